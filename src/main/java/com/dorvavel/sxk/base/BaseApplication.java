package com.dorvavel.sxk.base;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.umeng.socialize.UMShareAPI;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.config.RongConfig;
import com.dorvavel.sxk.contans.Contans;
import com.dorvavel.sxk.http.Api;

import cn.jpush.android.api.JPushInterface;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The application: holds the session (user and token, restored from what login saved) and sets up
 * the cache, chat, push and share SDKs.
 */
public class BaseApplication extends Application {
    private static final String TAG = BaseApplication.class.getSimpleName();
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
        RongConfig.getInstance().init(this);
        token = SPUtils.getInstance().getString(Contans.SAVE_TOKEN);
        mUser = null;
        setmUser(getmUser());

        JPushInterface.setDebugMode(!Api.isRelease);
        JPushInterface.init(this);

        UMShareAPI.get(this);
    }

    /**
     * The session user. Callers store a changed user under SAVE_USER and set null: the next read
     * loads it again from there (empty when logged out).
     */
    public static LoginUser getmUser() {
        if (mUser == null && instance != null) {
            String user = SPUtils.getInstance().getString(Contans.SAVE_USER);
            mUser = TextUtils.isEmpty(user) ? null : new Gson().fromJson(user, LoginUser.class);
        }
        return mUser;
    }

    /**
     * Sets the session user and connects the chat with the user's token, when there is one.
     */
    public static void setmUser(LoginUser user) {
        mUser = user;
        if (user != null && !TextUtils.isEmpty(user.getRongYunToken())) {
            RongIM.connect(user.getRongYunToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                    Log.e(TAG, "rong connected: " + userId);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e(TAG, "rong connect error: " + errorCode);
                }

                @Override
                public void onTokenIncorrect() {
                    Log.e(TAG, "rong token incorrect");
                }
            });
        }
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        BaseApplication.token = token;
    }
}
