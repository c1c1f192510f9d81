/*
 * Shows a coupon screen that only sets its title and closes on the back button; startactivity
 * opens it with no extras.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;

/**
 * @ClassName: MyCouponActivity
 * @Description: 我的优惠券
 */
public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @Override
    protected void initView() {
        // Sets the layout in which the binding class looks up tv_titlename and the back button.
        setContentView(R.layout.activity_mycoupon);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("优惠券");
    }

    /**
     * Ends this screen, returning to whichever screen launched it.
     */
    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        this.finish();
    }

    public static void startactivity(Context mcontext) {
        Intent intent = new Intent(mcontext, MyCouponActivity.class);
        mcontext.startActivity(intent);
    }
}
