/*
 * Lets the user pick which certification to begin. The dealer row opens the company-info editor
 * and the merchant row opens the terminal-merchant certification screen. Either choice closes this
 * chooser, so back from the next screen does not land on it again.
 */
package com.dorvavel.sxk.activity.authentication;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.role.dealer.user.EditCompanyInfoActivity;

/**
 * Picks the kind of certification: dealer (the company-info wizard) or terminal merchant.
 */
public class ChoiceAuthenticationTypeActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choiceauthentication);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_titlename)).setText("选择认证类型");
        findViewById(R.id.image_return_back).setOnClickListener(v -> finish());
        findViewById(R.id.lin_dealer).setOnClickListener(v -> {
            startActivity(new Intent(mContext, EditCompanyInfoActivity.class));
            // finish() right after startActivity takes the chooser off the back stack. Back from
            // the chosen flow then returns to whatever screen opened the chooser.
            finish();
        });
        findViewById(R.id.lin_merchant).setOnClickListener(v -> {
            BrandAuthericationActiivty.startactivity(mContext);
            finish();
        });
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, ChoiceAuthenticationTypeActivity.class));
    }
}
