/*
 * Only sets activity_withdraw as its layout; it has no data loading or click handling.
 */
package com.dorvavel.sxk.role.dealer.user;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;

public class WithdrawActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_withdraw);
    }
}
