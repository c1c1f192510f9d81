/*
 * Reacts to the PLACE_LOGIN_RECEIVER broadcast by showing an alert. Confirming the alert wipes the
 * saved token and user from SPUtils and BaseApplication, closes the activities through
 * ActivityUtils and opens LoginActivity. The AlertView is kept on the receiver, so repeated
 * broadcasts reuse one dialog.
 */
package com.dorvavel.sxk.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bigkoo.alertview.AlertView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.http.ApiUtils;

/**
 * 登录过期
 */
public class PlaceLoginReceiver extends BroadcastReceiver {
    public static final String PLACE_LOGIN_RECEIVER = "com.dorvavel.sxk.PLACE_LOGIN_RECEIVER";
    private static final String TAG = PlaceLoginReceiver.class.getName();
    AlertView alertView;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, so only broadcasts sent with exactly this action string show
        // the dialog.
        if (PLACE_LOGIN_RECEIVER.equals(intent.getAction())) {
            warnNoteClassDialog(context);
        }
    }
    /**
     * 弹出警告
     */
    private void warnNoteClassDialog(Context context) {
        // The dialog is built only once; later calls reuse it and its handler, which keep the
        // Context from the first broadcast.
        if (alertView == null) {
            alertView = new AlertView("提示", "登录已过期或用户已在其他地方登录!", null, null, new String[]{"退出", "重新登录"},
                    context, AlertView.Style.Alert, (o, position) -> {
                // The button position is not read, so both buttons run this same sequence;
                // persisted values are emptied before the activities close and the login screen
                // starts.
                SPUtils.getInstance().put("savetoken", "");
                SPUtils.getInstance().put("saceuser", "");
                BaseApplication.setmUser(null);
                BaseApplication.setToken("");
                ActivityUtils.finishAllActivities();
                LoginActivity.startactivity(context);
                ApiUtils.setApi();
            });
        }

        alertView.show();
    }
}
