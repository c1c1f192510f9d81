package com.dorvavel.sxk.until;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.base.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UIUtils {

    /**
     * True for a signed-in user. A guest is sent to LoginActivity with type as its "intent_type",
     * which picks the screen opened after login.
     */
    public static boolean IsLogin(Context context, int type) {
        if (BaseApplication.getmUser() != null && !TextUtils.isEmpty(BaseApplication.getToken())) {
            return true;
        }
        LoginActivity.startactivity(context, type);
        return false;
    }

    public static int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * Wraps an HTML fragment so a WebView shows it at device width with images scaled to fit.
     */
    public static String getNewData(String data, Context context) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (data == null ? "" : data) + "</body></html>";
    }

    /**
     * Milliseconds to "HH:mm" for today, otherwise "yyyy-MM-dd".
     */
    public static String getTimeString(long time) {
        String pattern = DateUtils.isToday(time) ? "HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
