/*
 * Unchecked exception that carries the server's error text, built either from a plain string or
 * from a result code plus the StatusCode body. The code-based path logs the body as JSON and takes
 * the message from the body's getMsg(). For code 9999 it also starts the logout flow, guarded by
 * the RxHelper.outLogin flag shared with RxHelper.
 */
package com.dorvavel.sxk.http;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.event.LoginOutEvent;

import org.greenrobot.eventbus.EventBus;

public class ApiException extends RuntimeException {
    private static String message;

    /**
     * Passes a computed message up, so building this exception with code 9999 can post a
     * LoginOutEvent and send a broadcast.
     */
    public ApiException (int resultCode, StatusCode t) {
        this(getApiExceptionMessage(resultCode, t));
    }

    /**
     * 服务器返回的错误信息
     */

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * Every branch returns t.getMsg(); only code 9999 adds side effects.
     */
    private static String getApiExceptionMessage(int resultCode, StatusCode t) {
        String message;
        Gson gson = new Gson();
        String resultCodeStrStr = gson.toJson(t);
        Log.e("resultCode", resultCodeStrStr);
        switch (resultCode) {
            case 1:
                message = t.getMsg();
                break;
            case 9999:
                message = t.getMsg();
                // 未登录或token过期
                if (RxHelper.outLogin < 0) {
                    EventBus.getDefault().post(new LoginOutEvent());
                    // A non-negative outLogin makes later 9999 results skip the event and
                    // broadcast until the flag is set below zero again.
                    RxHelper.outLogin = 9999;
                    Intent intent = new Intent();
                    //设置Action
                    intent.setAction("com.dorvavel.sxk.PLACE_LOGIN_RECEIVER");
                    //发送广播
                    BaseApplication.getInstance().getBaseContext().sendBroadcast(intent);
                }
                break;
            default:
                message = t.getMsg();
                break;
        }
        return message;
    }

}
