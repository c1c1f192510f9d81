/*
 * Static helpers that each show a two-button AlertView prompt for a blocked action, returning at
 * once when context is null. Button position 0 is cancel and does nothing. Any other position runs
 * the helper's action: clearing the session and opening login, opening DealerVipActivity, or
 * copying a back-office address to the clipboard.
 */
package com.dorvavel.sxk.custom.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.bigkoo.alertview.AlertView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorvavel.sxk.activity.MainActivity;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.role.dealer.user.DealerVipActivity;

/**
 * 权限控制Dialog
 */
public class RightControlDialogUtils {
    /**
     * 未登录Dialog
     *
     * @param context 上下文
     */
    public static void noLoginDialog(final Context context) {
        if (context == null) return;
        new AlertView("温馨提示", "该功能需要登录后才能使用!",
                null, null, new String[]{"取消", "去登录"}, context,
                AlertView.Style.Alert,
                (o, position) -> {
                    // The default case catches position 1 and any other non-zero index.
                    switch (position) {
                        case 0:
                            break;
                        default://去登录
                            // Clears the persisted token and user, then the in-memory copies,
                            // before opening login and finishing MainActivity. ApiUtils.setApi()
                            // runs only after the token has been emptied.
                            SPUtils.getInstance().put("savetoken", "");
                            SPUtils.getInstance().put("saceuser", "");
                            BaseApplication.setmUser(null);
                            BaseApplication.setToken("");
                            LoginActivity.startactivity(context);
                            ActivityUtils.finishActivity(MainActivity.class);
                            ApiUtils.setApi();
                            break;
                    }
                }).show();
    }

    /**
     * 未购买会员
     *
     * @param context 上下文
     */
    public static void buyVipDialog(final Context context) {
        if (context == null) return;
        new AlertView("温馨提示", "该功能需要经销商认证后才能使用",
                null, null, new String[]{"取消", "成为经销商"}, context,
                AlertView.Style.Alert,
                (o, position) -> {
                    switch (position) {
                        case 0:
                            break;
                        default://经销商认证
                            // The intent carries no FLAG_ACTIVITY_NEW_TASK, so this needs an
                            // Activity context to start.
                            context.startActivity(new Intent(context, DealerVipActivity.class));
                            break;
                    }
                }).show();
    }

    /**
     * 未完善公司信息
     */
    public static void completeCompanyInfo(Context context) {
        if (context == null) return;
        new AlertView("温馨提示", "缺少公司信息,请到示例公司后台系统(admin.company.example)完善信息",
                null, null, new String[]{"取消", "复制"}, context,
                AlertView.Style.Alert,
                (o, position) -> {
                    switch (position) {
                        case 0:
                            break;
                        default://复制
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("xsk_url", "http://admin.company.example");
                            // If the clipboard service is unavailable, nothing is copied and the
                            // user gets no feedback.
                            if (clipboard != null) {
                                clipboard.setPrimaryClip(clip);
                            }
                            break;
                    }
                }).show();
    }
}
