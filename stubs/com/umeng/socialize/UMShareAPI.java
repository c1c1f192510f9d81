// Stand-in for Umeng sign-in (not served here): there is no QQ/WeChat/Alipay on this host.
// getPlatformInfo answers with the identity set in the system properties sxk.umeng.identity (the
// uid), sxk.umeng.name, sxk.umeng.iconurl and sxk.umeng.gender, or cancels when none is set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String uid = System.getProperty("sxk.umeng.identity");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (uid == null || uid.isEmpty()) {
                listener.onCancel(platform, 2);
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("uid", uid);
            data.put("openid", uid);
            data.put("name", System.getProperty("sxk.umeng.name", "用户" + uid));
            data.put("iconurl", System.getProperty("sxk.umeng.iconurl", ""));
            data.put("gender", System.getProperty("sxk.umeng.gender", ""));
            listener.onComplete(platform, 2, data);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
