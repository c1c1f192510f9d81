/*
 * Account settings menu. Each row opens another screen: password change, phone change or
 * third-party binding. The current phone number comes from the session user.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;

/**
 * Account settings: change password, change phone, bind third-party accounts.
 */
public class AccountSeting extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_accountseting);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_titlename)).setText("账号设置");
        findViewById(R.id.image_return_back).setOnClickListener(v -> finish());
        // SendCodeActivity is opened in its UPDATE_PASSWORD mode rather than a password screen
        // being opened directly.
        findViewById(R.id.lin_updatepassword).setOnClickListener(v ->
                SendCodeActivity.startactiviy(mContext, SendCodeActivity.UPDATE_PASSWORD));
        findViewById(R.id.lin_updatephone).setOnClickListener(v -> UpdatePhoneActivity1.startactivity(mContext));
        findViewById(R.id.lin_bandingthread).setOnClickListener(v -> BandingThreadActivity.startactivity(mContext));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApplication.getmUser() != null) {
            ((TextView) findViewById(R.id.tv_phone)).setText(BaseApplication.getmUser().getMobile());
        }
    }

    public static void startactivty(Context context) {
        context.startActivity(new Intent(context, AccountSeting.class));
    }
}
