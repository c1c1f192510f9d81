package com.dorvavel.sxk.activity.authentication;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;

/**
 * Terminal merchant certification: what is asked for, then the form; the form closes this screen
 * when it is submitted.
 */
public class BrandAuthericationActiivty extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_brandauthentication);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_titlename)).setText("终端商家认证");
        findViewById(R.id.image_return_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_ojbkbtn).setOnClickListener(v -> MerchantCertificationActivity.startactivity(mContext));
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, BrandAuthericationActiivty.class));
    }
}
