/*
 * Shows the withdraw screen with its layout and the "立即提现" title, and offers a static helper to
 * open it.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;

//立即提现
public class CashInActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_cashin);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("立即提现");
    }


    /**
     * Opens this screen from the given context with an explicit intent carrying no extras.
     */
    public static void startactivit(Context context) {
        Intent intent = new Intent(context, CashInActivity.class);
        context.startActivity(intent);
    }
}
