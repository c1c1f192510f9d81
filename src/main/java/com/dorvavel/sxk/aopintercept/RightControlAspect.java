package com.dorvavel.sxk.aopintercept;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.custom.dialog.RightControlDialogUtils;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice of the @RightControl methods (woven by hand into their hosts). A guest is asked to
 * log in, a normal user (type 0) to become a dealer and a dealer without a company to complete it;
 * any other user goes on to the method.
 */
public class RightControlAspect {
    private static final RightControlAspect INSTANCE = new RightControlAspect();

    public static RightControlAspect aspectOf() {
        return INSTANCE;
    }

    public Object controlAround(ProceedingJoinPoint joinPoint) throws Throwable {
        Object host = joinPoint.getThis();
        Context context = host instanceof Fragment ? ((Fragment) host).getContext()
                : host instanceof Context ? (Context) host : null;
        LoginUser user = BaseApplication.getmUser();
        if (user == null || TextUtils.isEmpty(BaseApplication.getToken())) {
            RightControlDialogUtils.noLoginDialog(context);
            return null;
        }
        if (user.getType() != null && user.getType() == 0) {
            RightControlDialogUtils.buyVipDialog(context);
            return null;
        }
        if (user.getType() != null && user.getType() == 2 && TextUtils.isEmpty(user.getCompanyID())) {
            RightControlDialogUtils.completeCompanyInfo(context);
            return null;
        }
        return joinPoint.proceed();
    }
}
