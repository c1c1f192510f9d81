/*
 * Shows a title bar with a back arrow, plus the app's display name and version name. Both values
 * are read at runtime through AppUtils, so this screen needs no change when the version changes.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_aboutus);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_titlename)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_appname)).setText(AppUtils.getAppName());
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + AppUtils.getAppVersionName());
        findViewById(R.id.image_return_back).setOnClickListener(v -> finish());
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }
}
