/*
 * Shows a static help screen: it sets the title text and closes when the back icon is tapped.
 */
package com.dorvavel.sxk.activity.house;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;

public class HelpCheckInActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_help_check_in);
    }

    @Override
    protected void initData() {
        super.initData();
        // The title is set in code rather than in the layout.
        tv_titlename.setText("八招搞定拎包");
    }

    @OnClick(R.id.image_return_back)
    public void returnBackActivity(){
       finish();
    }

    /**
     * Static entry point that opens this screen with no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, HelpCheckInActivity.class));
    }
}
