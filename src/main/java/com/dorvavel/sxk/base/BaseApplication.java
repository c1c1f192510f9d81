package com.dorvavel.sxk.base;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.config.RongConfig;
import com.dorvavel.sxk.contans.Contans;
import com.dorvavel.sxk.http.Api;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: holds the session (user and token, restored from what login saved) and sets up
 * the cache, chat, push and share SDKs.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static LoginUser mUser;
    private static String token;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        Hawk.init(this).setEncryption(new NoEncryption()).build();
        token = SPUtils.getInstance().getString(Contans.SAVE_TOKEN);
        String user = SPUtils.getInstance().getString(Contans.SAVE_USER);
        mUser = TextUtils.isEmpty(user) ? null : new Gson().fromJson(user, LoginUser.class);

        RongConfig.getInstance().init(this);
        connectRong();

        JPushInterface.setDebugMode(!Api.isRelease);
        JPushInterface.init(this);

        UMShareAPI.get(this);
        PlatformConfig.setWeixin(Contans.WEIXIN_APP_ID, "WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("QQ_APP_ID", "QQ_APP_KEY");
    }

    /**
     * Connects the chat with the session user's token, when there is one.
     */
    private static void connectRong() {
        if (mUser != null && !TextUtils.isEmpty(mUser.getRongYunToken())) {
            RongIM.connect(mUser.getRongYunToken(), null);
        }
    }

    public static LoginUser getmUser() {
        return mUser;
    }

    public static void setmUser(LoginUser user) {
        mUser = user;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        BaseApplication.token = token;
    }
}
