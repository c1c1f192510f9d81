/*
 * Dealer promotion menu: sets its layout, writes the title into tv_titlename, and sends three
 * click targets to GeneralizeShareActivity, to MyEarningsActivity or to finishing the screen.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;

public class MyGeneralizeActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_generalize);
    }

    @Override
    protected void initData() {
        // The title view is looked up directly rather than bound, so a missing id here fails at
        // setText with a NullPointerException.
        TextView tvTitlename = findViewById(R.id.tv_titlename);
        tvTitlename.setText("我的推广");
    }

    @OnClick(R.id.generalizeBusinessCard)
    public void myCard(View view){
        startActivity(new Intent(this,GeneralizeShareActivity.class));
    }

    @OnClick(R.id.earnings)
    public void myEarnings(View view){
        startActivity(new Intent(this,MyEarningsActivity.class));
    }

    @OnClick(R.id.image_return_back)
    public void back(View view){
        finish();
    }
}
