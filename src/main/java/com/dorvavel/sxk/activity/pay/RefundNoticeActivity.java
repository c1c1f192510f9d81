/*
 * Shows the state of a refund request from a status code and an optional remark passed as extras.
 * initData reads both extras, and setViewData maps the status to titles and body text. Either of
 * the two buttons closes the screen. The two starters differ only in whether a remark is given;
 * the shorter one passes an empty remark.
 */
package com.dorvavel.sxk.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;

/**
 * 退款提示
 * 根据订单的状态显示内容：
 * 2、3、5 审核中
 * 4 和 7 驳回
 * 6 退款成功
 */
public class RefundNoticeActivity extends BaseActivity {

    /**
     * Public, non-final extra keys; callers that build their own Intent must use these same keys.
     */
    public static String STATUS = "status";
    public static String REMARK = "remark";

    private int mStatus;
    private String mRemark;

    @BindView(R.id.refundNoticeTitle)
    TextView refundNoticeTitle;
    @BindView(R.id.refundNotice)
    TextView refundNotice;
    @BindView(R.id.refundOk)
    Button refundBtn;

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_refund_notice);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // A missing status defaults to 0, which matches no branch, so the layout's default text
        // stays.
        mStatus = intent.getIntExtra(STATUS, 0);

        mRemark = intent.getStringExtra(REMARK);

        setViewData();

    }

    private void setViewData() {
        // The branches are separate ifs over disjoint values, so at most one applies.
        if (mStatus == 2 || mStatus == 3 || mStatus == 5) {
            refundNoticeTitle.setText("审核中");
            tv_titlename.setText("审核中");
            refundNotice.setText("您的退款申请正在审核中。");
        }

        if (mStatus == 4 || mStatus == 7) {
            refundNoticeTitle.setText("已驳回");
            // For rejected states the remark becomes the body; with the short starter it is an
            // empty string.
            refundNotice.setText(mRemark);
            tv_titlename.setText("已驳回");
        }

        // Status 6 changes only the toolbar title; the notice title and body keep their layout
        // text.
        if (mStatus == 6) {
            tv_titlename.setText("退款成功");
        }
    }

    /**
     * The confirm button and the back arrow share this handler.
     */
    @OnClick({R.id.refundOk, R.id.image_return_back})
    public void back(View view) {
        finish();
    }

    public static void startActivity(Context context, int status, String remark) {
        Intent intent = new Intent(context, RefundNoticeActivity.class);
        intent.putExtra(STATUS, status);
        intent.putExtra(REMARK, remark);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int status) {
        Intent intent = new Intent(context, RefundNoticeActivity.class);
        intent.putExtra(STATUS, status);
        intent.putExtra(REMARK, "");
        context.startActivity(intent);
    }


}
