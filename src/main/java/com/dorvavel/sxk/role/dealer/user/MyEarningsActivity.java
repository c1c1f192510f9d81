/*
 * Shows the dealer's commission summary above two switchable record lists. During setup it creates
 * both record fragments once, puts the earnings fragment into the earningsContent container and
 * requests the commission totals. On success the totals fill three amount labels; on failure a
 * toast shows the error. The two tab labels share one click handler, which moves the underline
 * under the chosen tab, recolours both labels and swaps the container to the matching fragment. A
 * separate button opens WithdrawActivity, and the back control finishes the activity.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.datasource.CommissionDataSource;
import com.dorvavel.sxk.datasource.DataSourceCallBack;
import com.dorvavel.sxk.role.dealer.user.bean.CommAmountTotalBean;
import com.dorvavel.sxk.role.dealer.user.fargment.EarningsRecodeFragment;
import com.dorvavel.sxk.role.dealer.user.fargment.WithdrawRecodeFragment;
import com.dorvavel.sxk.until.ToastUtils;

public class MyEarningsActivity extends BaseActivity {

    @BindView(R.id.earningsContent)
    LinearLayout earningsContent;
    @BindView(R.id.earningsRecodeTv)
    TextView earningsRecodeTv;
    @BindView(R.id.withdrawRecodeTv)
    TextView withdrawRecodeTv;
    @BindView(R.id.underLine)
    View underLine;
    @BindView(R.id.content)
    ConstraintLayout content;
    @BindView(R.id.canUseMoney)
    TextView canUseMoneyTv;
    @BindView(R.id.addUpMoney)
    TextView addUpMoneyTv;
    @BindView(R.id.withdrawMoney)
    TextView withdrawMoneyTv;

    /**
     * Both fragments are created once in initData and reused on every tab switch, so each replace
     * swaps between the same two instances.
     */
    private WithdrawRecodeFragment mWithdrawFragment;
    private EarningsRecodeFragment mEarningsFragment;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_earnings);
    }

    @Override
    protected void initData() {
        mWithdrawFragment = new WithdrawRecodeFragment();
        mEarningsFragment = new EarningsRecodeFragment();
        // The earnings tab starts selected, but nothing here places the underline or sets the
        // label colours, so the starting tab's look relies on the layout until tabChange first
        // runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.earningsContent,mEarningsFragment).commit();
        getCommAmountTotal();
    }

    private void getCommAmountTotal() {
        // The loading dialog opened here is closed in both the success and the error callback, so
        // either outcome of the request dismisses it.
        showLoadingDialog();
        CommissionDataSource.getCommAmountTotal(lifecycleSubject, mContext, new DataSourceCallBack<CommAmountTotalBean>() {
            @Override
            public void success(CommAmountTotalBean data) {
                dismissLoadingDialog();
                // Each amount goes through Double.valueOf and the %.2f pattern, so 12.5 shows as
                // 12.50 and 7 as 7.00; String.format without a locale uses the device default,
                // which can change the decimal separator.
                canUseMoneyTv.setText(String.format("%.2f", Double.valueOf(data.getAmount())));
                addUpMoneyTv.setText(String.format("%.2f", Double.valueOf(data.getAmounttotal())));
                withdrawMoneyTv.setText(String.format("%.2f", Double.valueOf(data.getAmounting())));
            }

            @Override
            public void error(String errMsg) {
                dismissLoadingDialog();
                ToastUtils.showShort(errMsg);
            }
        });
    }

    @OnClick(R.id.earningsWithdraw)
    public void toWithdraw(View view) {
        startActivity(new Intent(this, WithdrawActivity.class));
    }

    @OnClick({R.id.earningsRecodeTv, R.id.withdrawRecodeTv})
    public void tabChange(View view) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Any id other than earningsRecodeTv takes the withdraw branch, which is correct only
        // because the two tab labels are the only views bound to this handler.
        if (view.getId() == R.id.earningsRecodeTv) {
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning first copies the current constraints of every child of content, so
            // reconnecting only the underline's start, top and end leaves the rest of the layout
            // unchanged when the set is applied.
            constraintSet.clone(content);
            constraintSet.connect(underLine.getId(), ConstraintSet.START, earningsRecodeTv.getId(), ConstraintSet.START);
            constraintSet.connect(underLine.getId(), ConstraintSet.TOP, earningsRecodeTv.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(underLine.getId(), ConstraintSet.END, earningsRecodeTv.getId(), ConstraintSet.END);
            constraintSet.applyTo(content);

            earningsRecodeTv.setTextColor(getResources().getColor(R.color.themeColor));
            withdrawRecodeTv.setTextColor(getResources().getColor(R.color.black));
            // replace removes whatever fragment the container holds, so tapping the already
            // selected tab again re-adds the same instance.
            fragmentManager.beginTransaction().replace(R.id.earningsContent, mEarningsFragment).commit();
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(content);
            constraintSet.connect(underLine.getId(), ConstraintSet.START, withdrawRecodeTv.getId(), ConstraintSet.START);
            constraintSet.connect(underLine.getId(), ConstraintSet.TOP, withdrawRecodeTv.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(underLine.getId(), ConstraintSet.END, withdrawRecodeTv.getId(), ConstraintSet.END);
            constraintSet.applyTo(content);

            withdrawRecodeTv.setTextColor(getResources().getColor(R.color.themeColor));
            earningsRecodeTv.setTextColor(getResources().getColor(R.color.black));
            fragmentManager.beginTransaction().replace(R.id.earningsContent, mWithdrawFragment).commit();
        }
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

}
