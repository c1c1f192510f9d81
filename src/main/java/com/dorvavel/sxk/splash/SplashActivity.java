/*
 * Uses BaseActivity's hooks: initView sets the layout and initEvent wires tv_start. Finishing
 * after starting login removes the splash from the back stack, so pressing back does not return to
 * it.
 */
package com.dorvavel.sxk.splash;

import com.blankj.utilcode.util.SPUtils;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.base.BaseActivity;

/**
 * First-run screen: "立即体验" clears isFirstOpen and goes on to login.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_start).setOnClickListener(v -> {
            SPUtils.getInstance().put("isFirstOpen", false);
            LoginActivity.startactivity(mContext);
            finish();
        });
    }
}
