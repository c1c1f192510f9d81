/*
 * Shows one step of editing a company's details: enterprise type, registered address and capital,
 * registration authority, company size, business term and establishment date. It shares one
 * CompanyInfoBean held by the host EditCompanyInfoActivity. onResume copies non-empty bean values
 * into the views, and next() copies non-empty view values back before asking the host to show step
 * 3. Dates come from DatePickers wrapped in AlertDialogs, and the type comes from a single-choice
 * list whose index is kept in selectCompanyTypePosition. Three flags record which date pickers
 * were opened, and next() writes a date back only when its flag is set.
 */
package com.dorvavel.sxk.role.dealer.user.fargment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.role.dealer.bean.CompanyInfoBean;
import com.dorvavel.sxk.role.dealer.user.EditCompanyInfoActivity;
import com.dorvavel.sxk.until.DisplayUtils;
import com.dorvavel.sxk.until.ToastUtils;
import com.dorvavel.sxk.until.UIUtils;

public class CompanyInfoThreeFragment extends BaseFragment {
    @BindView(R.id.companyCreateTimeShow)
    TextView companyCreateTimeView;
    @BindView(R.id.companyTypeShow)
    TextView companyTypeShow;
    @BindView(R.id.edtCompanyAddress)
    EditText edtCompanyAddress; //注册地址
    @BindView(R.id.edtCompanyCreateMoney)
    EditText edtCompanyCreateMoney; //注册资金
    @BindView(R.id.edtCompanyOffice)
    EditText edtCompanyOffice; //登记机关
    @BindView(R.id.companySizeText)
    EditText companySizeText; //公司规模
    @BindView(R.id.companyDeadlineStart)
    TextView companyDeadlineStart; //营业期限-开始时间
    @BindView(R.id.companyDeadlineEnd)
    TextView companyDeadlineEnd; //营业期限-结束时间

    /**
     * Host activity, taken from mContext in onAttach; every read and write of company data goes
     * through its getCompanyInfoBean().
     */
    private EditCompanyInfoActivity mEditCompanyInfoActivity;
    /**
     * Set when the business-term start picker is opened, whether it is then confirmed or
     * cancelled; next() ignores the start text unless this is true.
     */
    private boolean isStartTime = false;
    /**
     * Same role as isStartTime, for the business-term end picker.
     */
    private boolean isEndTime = false;
    /**
     * Same role as isStartTime, for the establishment-date picker opened from selectCreateTime.
     */
    private boolean isTime = false;
    /**
     * Index into the type list in selectCompanyType, whose order matches the enterprise type codes
     * 0 to 3 in onResume. onResume loads it from the bean, a pick changes it, and next() always
     * stores it.
     */
    private int selectCompanyTypePosition = 0;

    public static CompanyInfoThreeFragment getInstance() {

        return new CompanyInfoThreeFragment();
    }

    @Override
    public View initView(Context context, ViewGroup container) {
        View viewRoot = LayoutInflater.from(mContext).inflate(R.layout.fragment_company_info_three, container, false);
        return viewRoot;
    }

    @Override
    public View initView(Context context) {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless mContext is an EditCompanyInfoActivity, so the fragment
        // can only be hosted by that activity.
        mEditCompanyInfoActivity = (EditCompanyInfoActivity) mContext;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this step reloads the views from the bean; an
        // empty bean value leaves whatever text the view already holds.
        CompanyInfoBean companyInfoBean = mEditCompanyInfoActivity.getCompanyInfoBean();
        // The code is taken as it is; a value outside 0 to 3 matches no case below, so the label
        // keeps its text while the index still holds that code.
        selectCompanyTypePosition = companyInfoBean.getEnterpriseType();
        switch (companyInfoBean.getEnterpriseType()) {
            case 0:
                companyTypeShow.setText("有限责任制");
                break;
            case 1:
                companyTypeShow.setText("股份有限制");
                break;
            case 2:
                companyTypeShow.setText("个人独资");
                break;
            case 3:
                companyTypeShow.setText("合伙");
                break;
        }
        String registeredAddress = companyInfoBean.getRegisteredAddress();
        if (!TextUtils.isEmpty(registeredAddress)) {
            edtCompanyAddress.setText(registeredAddress);
        }
        String registeredCapital = companyInfoBean.getRegisteredCapital();
        if (!TextUtils.isEmpty(registeredCapital)) {
            edtCompanyCreateMoney.setText(registeredCapital);
        }
        String businessStartTerm = companyInfoBean.getBusinessStartTerm();
        if (!TextUtils.isEmpty(businessStartTerm)) {
            companyDeadlineStart.setText(businessStartTerm);
        }
        String businessEndTerm = companyInfoBean.getBusinessEndTerm();
        if (!TextUtils.isEmpty(businessEndTerm)) {
            companyDeadlineEnd.setText(businessEndTerm);
        }
        String establishTimeStr = companyInfoBean.getEstablishTimeStr();
        if (!TextUtils.isEmpty(establishTimeStr)) {
            companyCreateTimeView.setText(establishTimeStr);
        }
        String registrationAuthority = companyInfoBean.getRegistrationAuthority();
        if (!TextUtils.isEmpty(registrationAuthority)) {
            edtCompanyOffice.setText(registrationAuthority);
        }
        String companySize = companyInfoBean.getCompanySize();
        if (!TextUtils.isEmpty(companySize)) {
            companySizeText.setText(companySize);
        }
    }

    @OnClick(R.id.next)
    public void next(View view) {
        // The type is stored every time, but the text fields below are written only when
        // non-empty, so clearing a field never erases a value already in the bean.
        mEditCompanyInfoActivity.getCompanyInfoBean().setEnterpriseType(selectCompanyTypePosition);
        String address = edtCompanyAddress.getText().toString().trim();
        if (!TextUtils.isEmpty(address)) {
            mEditCompanyInfoActivity.getCompanyInfoBean().setRegisteredAddress(address);
        }
        String createMoney = edtCompanyCreateMoney.getText().toString().trim();
        if (!TextUtils.isEmpty(createMoney)) {
            mEditCompanyInfoActivity.getCompanyInfoBean().setRegisteredCapital(createMoney);
        }
        String deadlineStart = companyDeadlineStart.getText().toString().trim();
        // A date shown only because onResume loaded it is blanked here unless its picker was
        // opened in this fragment instance, and the bean then keeps its earlier value for that
        // field.
        if (!isStartTime)
            deadlineStart = "";
        if (!TextUtils.isEmpty(deadlineStart)) {
            mEditCompanyInfoActivity.getCompanyInfoBean().setBusinessStartTerm(deadlineStart);
        }
        String deadlineEnd= companyDeadlineEnd.getText().toString().trim();
        if (!isEndTime)
            deadlineEnd = "";
        if (!TextUtils.isEmpty(deadlineEnd)) {
            mEditCompanyInfoActivity.getCompanyInfoBean().setBusinessEndTerm(deadlineEnd);
        }
        // The establishment date is read from the view bound to companyCreateTimeShow and stored
        // with setEstablishTime, while onResume loads it from getEstablishTimeStr.
        String createTime = companyCreateTimeView.getText().toString().trim();
        if (!isTime)
            createTime = "";
        if (!TextUtils.isEmpty(createTime)) {
            mEditCompanyInfoActivity.getCompanyInfoBean().setEstablishTime(createTime);
        }
        String createOffice = edtCompanyOffice.getText().toString().trim();
        if (!TextUtils.isEmpty(createOffice)) {
            mEditCompanyInfoActivity.getCompanyInfoBean().setRegistrationAuthority(createOffice);
        }
        String companySize = companySizeText.getText().toString().trim();
        if (!TextUtils.isEmpty(companySize)) {
            mEditCompanyInfoActivity.getCompanyInfoBean().setCompanySize(companySize);
        }
        // Step index 3 is passed to the host; the instanceof check guards only this call, since
        // the bean writes above already relied on the cast made in onAttach.
        if (mContext instanceof EditCompanyInfoActivity) {
            ((EditCompanyInfoActivity) mContext).showFragment(3);
        }
    }

    @OnClick(R.id.companyDeadlineStart)
    public void companyDeadlineStart(View view) {
        // The flag is raised before the dialog opens, so it stays true whether the user confirms
        // or cancels.
        isStartTime = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        DatePicker datePicker = new DatePicker(mContext);
        builder.setView(datePicker);
        builder.setPositiveButton("确定", (dialog, which) -> {
            Log.e(TAG, "selectDeadLine: " + datePicker.getYear() + ":" + datePicker.getMonth() + "1:" + datePicker.getDayOfMonth());
            // DatePicker months are zero-based, hence the +1, and no zero padding is added, so
            // month index 2 and day 5 give text ending in -3-5.
            companyDeadlineStart.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        /* 通过window获取弹窗的布局参数，然后改变其宽度 */
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is a third of the DisplayUtils width value, passed through UIUtils.dip2px; for
            // a value of 1080, 360 is what gets converted.
            params.width = UIUtils.dip2px(DisplayUtils.getDisplayWidth(mContext) / 3);
            window.setAttributes(params);
        }
    }

    @OnClick(R.id.companyDeadlineEnd)
    public void companyDeadlineEnd(View view) {
        // Same flow as companyDeadlineStart, raising isEndTime and writing the picked date into
        // companyDeadlineEnd.
        isEndTime = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        DatePicker datePicker = new DatePicker(mContext);
        builder.setView(datePicker);
        builder.setPositiveButton("确定", (dialog, which) -> {
            Log.e(TAG, "selectDeadLine: " + datePicker.getYear() + ":" + datePicker.getMonth() + "1:" + datePicker.getDayOfMonth());
            companyDeadlineEnd.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        /* 通过window获取弹窗的布局参数，然后改变其宽度 */
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = UIUtils.dip2px(DisplayUtils.getDisplayWidth(mContext) / 3);
            window.setAttributes(params);
        }
    }

    @OnClick(R.id.companyCreateTimeView)
    public void selectCreateTime(View view) {
        // Opened by a click on the companyCreateTimeView id, while the picked date goes to the
        // field bound to companyCreateTimeShow, formatted as in the deadline pickers.
        isTime = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        DatePicker datePicker = new DatePicker(mContext);
        builder.setView(datePicker);
        builder.setPositiveButton("确定", (dialog, which) -> {
            Log.e(TAG, "selectDeadLine: " + datePicker.getYear() + ":" + datePicker.getMonth() + "1:" + datePicker.getDayOfMonth());
            companyCreateTimeView.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        /* 通过window获取弹窗的布局参数，然后改变其宽度 */
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = UIUtils.dip2px(DisplayUtils.getDisplayWidth(mContext) / 3);
            window.setAttributes(params);
        }
    }

    @OnClick(R.id.companyTypeView)
    public void selectCompanyType(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The order must match the codes 0 to 3 used in onResume, because the tapped index is
        // saved as the enterprise type code.
        String[] sexTypes = new String[]{"有限责任", "股份有限", "个人独资", "合伙"};
        // The current index pre-checks an item; a tap updates the label and the index at once and
        // dismisses the dialog, so there is no confirm step, and closing without a tap keeps the
        // old choice.
        builder.setSingleChoiceItems(sexTypes, selectCompanyTypePosition, (dialog, which) -> {
            companyTypeShow.setText(sexTypes[which]);
            selectCompanyTypePosition = which;
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        // The window is fetched before show() and used after it; bottom gravity and zero margins
        // place the list at the bottom of the screen.
        Window window = dialog.getWindow();
        dialog.show();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.horizontalMargin = 0;
        params.verticalMargin = 0;
        window.setAttributes(params);
    }

    private void selectPickerN() {
        DatePickerDialog picker = new DatePickerDialog(mContext);
        picker.setOnDismissListener(dialog -> {
            ToastUtils.showShort("取消---");
        });
        picker.setOnCancelListener(dialog -> {
            ToastUtils.showShort("取消");
        });
        picker.show();
    }
}
