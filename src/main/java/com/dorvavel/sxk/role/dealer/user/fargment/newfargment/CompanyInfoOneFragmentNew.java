/*
 * Runs the first page of a company-info form, reading and writing a CompanyInfoBean owned by the
 * host EditCompanyInfoActivity. initData registers on EventBus and requests the dealer-type list
 * that feeds the category dialog. onResume and CompanyInfoEvent both call setInfo to fill the
 * views from the bean, and isRemote decides how the stored category string becomes display text.
 * next and companySubmit both run checkParam and copy the fields into the bean. next then switches
 * the host to page 1, while companySubmit posts the whole bean as JSON and, on code 1, shows a
 * dialog that finishes the activity.
 */
package com.dorvavel.sxk.role.dealer.user.fargment.newfargment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.google.gson.Gson;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.DistributorTypeBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.custom.dialog.CompanyTypeDialog;
import com.dorvavel.sxk.event.CompanyInfoEvent;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.bean.CompanyInfoBean;
import com.dorvavel.sxk.role.dealer.user.EditCompanyInfoActivity;
import com.dorvavel.sxk.until.LoadingDialogUtils;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公司信息登记第一页
 */
public class CompanyInfoOneFragmentNew extends BaseFragment {

    private static int LOAD_IMAGE = 1;
    private boolean mSelectPic = false;
    @BindView(R.id.edtCompanyName)
    EditText edtCompanyName;
    @BindView(R.id.edtCompanyAddress)
    EditText edtCompanyAddress;
    @BindView(R.id.edtContactPerson)
    EditText edtContactPerson;
    @BindView(R.id.edtContactNumber)
    EditText edtContactNumber;
    @BindView(R.id.edtCompanyType)
    TextView edtCompanyType;
    @BindView(R.id.CarryBag)
    TextView CarryBag;
    @BindView(R.id.companyIntroduce)
    TextView companyIntroduce;
    @BindView(R.id.next)
    Button next;
    private Dialog mWithDialog;
    //公司名称
    private String companyName;
    //公司地址
    private String CompanyAddress;
    //联系人
    private String ContactPerson;
    //联系电话
    private String ContactNumber;
    //经营类型
    private String companyType;
    //是否拎包
    private int BagType = 2;
    //公司简介
    private String companyIntroduceValue;
    //判断是否是远程请求
    private boolean isRemote = false;
    //默认选择了哪个type
    private int selectCompanyTypePosition = 0;
    /**
     * Filled by the getDealerType response and handed to CompanyTypeDialog; it stays null until
     * that request succeeds.
     */
    private List<DistributorTypeBean> mDealerTypeList;
    /**
     * Maps category key to display name, as returned by the category dialog; the keys go into the
     * bean and the values go on screen.
     */
    private Map<String, String> mTypeMap;
    /**
     * Set in onAttach by a cast; every bean read and write goes through this host.
     */
    private EditCompanyInfoActivity mEditCompanyInfoActivity;
    private Handler mHandler;

    public static CompanyInfoOneFragmentNew getInstance() {
        return new CompanyInfoOneFragmentNew();
    }

    @Override
    public View initView(Context context, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // framework adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_company_info_1, container, false);
        return view;
    }

    @Override
    public View initView(Context mContext) {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // EventBus throws if the same subscriber registers twice, so the guard lets initData run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Started here so the category list is usually loaded before the user opens the type
        // dialog.
        getDealerType();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts mContext rather than the context argument; a host of any other type causes a
        // ClassCastException here.
        mEditCompanyInfoActivity = (EditCompanyInfoActivity) mContext;

    }

    @OnClick(R.id.next)
    public void next(View view) {
        // checkParam both validates and stores trimmed input in the fields that the block below
        // copies.
        if (checkParam() == false) return;
        {
            // Writing into the host's bean keeps these values when the host shows another page and
            // when setInfo refills views on resume.
            CompanyInfoBean companyInfoBean = mEditCompanyInfoActivity.getCompanyInfoBean();
            companyInfoBean.setCompanyName(companyName);
            companyInfoBean.setRegisteredAddress(CompanyAddress);
            companyInfoBean.setContacts(ContactPerson);
            companyInfoBean.setContactsMobilePhone(ContactNumber);
            companyInfoBean.setIsHandBag(BagType);
            companyInfoBean.setCompanyDesc(companyIntroduceValue);
        }
        // Index 1 is the page that follows this one in the host's showFragment.
        if (mContext instanceof EditCompanyInfoActivity) {
            ((EditCompanyInfoActivity) mContext).showFragment(1);
        }
    }

    /**
     * Checks fields in a fixed order (name, address, contact, phone, category, bag, intro) and
     * stops at the first empty one with a toast. Fields read before the failure are already
     * stored, and later ones keep their old values; companyType is not read from a view but set by
     * setViewDealerType or setInfo.
     */
    private boolean checkParam() {
        companyName = edtCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showShort("请输入公司名称!");
            return false;
        }
        CompanyAddress = edtCompanyAddress.getText().toString().trim();
        if (TextUtils.isEmpty(CompanyAddress)) {
            ToastUtils.showShort("请输入公司地址!");
            return false;
        }
        ContactPerson = edtContactPerson.getText().toString().trim();
        if (TextUtils.isEmpty(ContactPerson)) {
            ToastUtils.showShort("请输联系人!");
            return false;
        }
        ContactNumber = edtContactNumber.getText().toString().trim();
        if (TextUtils.isEmpty(ContactNumber)) {
            ToastUtils.showShort("请输入联系方式!");
            return false;
        }
        if (TextUtils.isEmpty(companyType)) {
            ToastUtils.showShort("请选择经营类别!");
            return false;
        }
        // 2 means "not chosen"; selectCarrBag and setInfo only ever assign 0 or 1.
        if (BagType == 2) {
            ToastUtils.showShort("请选择是否拎包!");
            return false;
        }
        companyIntroduceValue = companyIntroduce.getText().toString().trim();
        if (TextUtils.isEmpty(companyIntroduceValue)) {
            ToastUtils.showShort("请输入公司介绍!");
            return false;
        }
        return true;
    }

    @OnClick(R.id.CarryBag)
    public void selectCarrBag(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        String[] str = {"是", "否"};
        // The checked row comes from selectCompanyTypePosition, which starts at 0 and is written
        // only by this dialog, so reopening highlights the last pick.
        builder.setSingleChoiceItems(str, selectCompanyTypePosition, (dialog, which) -> {
            CarryBag.setText(str[which]);
            selectCompanyTypePosition = which;
            // 选项 0 为"是", 对应 isHandBag 1
            BagType = which == 0 ? 1 : 0;
            // Written straight into the bean so the next setInfo shows the same choice.
            mEditCompanyInfoActivity.getCompanyInfoBean().setIsHandBag(BagType);
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        dialog.show();
        // Gravity and margins are applied after show(); together they pin the dialog to the bottom
        // edge with no offset.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.horizontalMargin = 0.0f;
        layoutParams.verticalMargin = 0.0f;
        window.setAttributes(layoutParams);
    }

    /**
     * 经营类别弹框
     */
    @OnClick(R.id.edtCompanyType)
    public void selectType(View view) {
        CompanyTypeDialog dialog = new CompanyTypeDialog();
        dialog.setDealerType(mDealerTypeList);
        // Each dismissal replaces mTypeMap with the dialog's map, so the previous selection is
        // discarded rather than merged.
        dialog.setDialogDismissClickListener((dialog1, typeMap) -> {
            mTypeMap = typeMap;
            setViewDealerType();
        });
        dialog.show(getFragmentManager(), "companyType");
    }

    private void setViewDealerType() {
        // Cleared so that a later setInfo decodes the bean's category keys through mTypeMap.
        isRemote = false;
        // An empty selection restores the grey placeholder and clears both the bean category and
        // companyType, so checkParam then rejects the form.
        if (mTypeMap == null || mTypeMap.size() == 0) {
            edtCompanyType.setTextColor(Color.parseColor("#999999"));
            edtCompanyType.setText("经营类型");
            mEditCompanyInfoActivity.getCompanyInfoBean().setCompanyCategory(null);
            companyType = null;
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();
        Set<Map.Entry<String, String>> entries = mTypeMap.entrySet();
        // Example: a map of {"3":"A","7":"B"} yields "A,B" for display and "3Σ7" for the bean, in
        // the map's iteration order.
        for (Map.Entry<String, String> entry : entries) {
            stringBuilder.append(entry.getValue());
            stringBuilder.append(",");
            stringBuilder1.append(entry.getKey());
            stringBuilder1.append("Σ");
        }
        // Drops the trailing separator; the map is non-empty here, so each builder has one to
        // find.
        stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        stringBuilder1.deleteCharAt(stringBuilder1.lastIndexOf("Σ"));
        edtCompanyType.setText(stringBuilder.toString());
        edtCompanyType.setTextColor(Color.parseColor("#333333"));
        mEditCompanyInfoActivity.getCompanyInfoBean().setCompanyCategory(stringBuilder1.toString());
        companyType = stringBuilder1.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the views from the bean on every resume, so values saved by next or the bag
        // dialog reappear after switching pages.
        setInfo();
    }

    private void setInfo() {
        CompanyInfoBean companyInfo = mEditCompanyInfoActivity.getCompanyInfoBean();
        //公司名称
        if (!TextUtils.isEmpty(companyInfo.getCompanyName())) {
            edtCompanyName.setText(companyInfo.getCompanyName());
        }
        //经营类别
        //由于经营类别这里后台返回的时候和本地返回的不一样,所以
        //这里要做判断
        if (isRemote) {
            if (!TextUtils.isEmpty(companyInfo.getCompanyCategoryNameStr())) {
                String[] result = companyInfo.getCompanyCategoryNameStr().split("Σ");
                StringBuilder builder = new StringBuilder();
                for (String typeStr : result) {
                    builder.append(typeStr);
                    builder.append(",");
                }
                builder.deleteCharAt(builder.lastIndexOf(","));
                edtCompanyType.setText(builder.toString());
                // Here companyType holds display text, whereas setViewDealerType stores keys;
                // checkParam only tests it for emptiness.
                companyType = builder.toString();
            }
        } else {
            if (!TextUtils.isEmpty(companyInfo.getCompanyCategory())) {
                // Local mode holds keys such as "3Σ7", which become "A,B" through mTypeMap
                // lookups.
                String[] result = companyInfo.getCompanyCategory().split("Σ");
                StringBuilder builder = new StringBuilder();
                for (String typeStr : result) {
                    builder.append(mTypeMap.get(typeStr));
                    builder.append(",");
                }
                builder.deleteCharAt(builder.lastIndexOf(","));
                edtCompanyType.setText(builder.toString());
                companyType = builder.toString();
            }
        }
        //机构地址
        if (!TextUtils.isEmpty(companyInfo.getRegisteredAddress())) {
            edtCompanyAddress.setText(companyInfo.getRegisteredAddress());
        }
        //联系人
        if (!TextUtils.isEmpty(companyInfo.getContacts())) {
            edtContactPerson.setText(companyInfo.getContacts());
        }
        //联系方式
        if (!TextUtils.isEmpty(companyInfo.getContactsMobilePhone())) {
            edtContactNumber.setText(companyInfo.getContactsMobilePhone());
        }
        //是否拎包
        if (companyInfo.getIsHandBag() == 0) {
            CarryBag.setText("否");
            BagType = 0;
        } else {
            CarryBag.setText("是");
            BagType = 1;
        }
        //公司简介
        if (!TextUtils.isEmpty(companyInfo.getCompanyDesc())) {
            companyIntroduce.setText(companyInfo.getCompanyDesc());
        }

    }

    private void getDealerType() {
        Observable observable = ApiUtils.getApi().GetDistributorTypeSelect()
                .compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DistributorTypeBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<DistributorTypeBean>> listStatusCode) {
                // Replaces the list wholesale; a type dialog opened before this arrives is given
                // null.
                mDealerTypeList = listStatusCode.getData();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.companySubmit)
    public void companySubmit(View view) {
        // Same validation and bean copy as next, so submitting from this page saves what is
        // currently typed.
        if (checkParam() == false) return;
        {
            CompanyInfoBean companyInfoBean = mEditCompanyInfoActivity.getCompanyInfoBean();
            companyInfoBean.setCompanyName(companyName);
            companyInfoBean.setRegisteredAddress(CompanyAddress);
            companyInfoBean.setContacts(ContactPerson);
            companyInfoBean.setContactsMobilePhone(ContactNumber);
            companyInfoBean.setIsHandBag(BagType);
            companyInfoBean.setCompanyDesc(companyIntroduceValue);
        }
        Gson gson = new Gson();
        // Serializes the entire host bean, including fields set on other pages, not just this
        // page's values.
        String entityStr = gson.toJson(mEditCompanyInfoActivity.getCompanyInfoBean());
        submitCompanyInfo(entityStr);
    }

    private void submitCompanyInfo(String entityStr) {
        // Shown before the request and dismissed in both the success and error callbacks.
        mWithDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
        mWithDialog.show();
        List<MultipartBody.Part> list = new ArrayList<>();
        // The whole JSON goes in one multipart form field named "entitystr".
        list.add(MultipartBody.Part.createFormData("entitystr", entityStr));
        Observable observable = ApiUtils.getApi().saveCompanyInfo(list)
                .compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<StatusCode<Object>>() {
            @Override
            protected void _onNext(StatusCode statusCode) {
                mWithDialog.dismiss();
                // Code 1 means success and leads to the wait dialog; any other code shows the
                // server's message.
                if (statusCode.getCode() == 1) {
                    waitDialog();
                } else {
                    ToastUtils.showLong(statusCode.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                mWithDialog.dismiss();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 等待审核弹框
     */
    private void waitDialog() {
        AlertView alertView = new AlertView("温馨提示", "公司信息上传成功,请耐心等待审核!",
                null, null, new String[]{
                "确定"}, mContext, com.bigkoo.alertview.AlertView.Style.Alert, (o, position) -> {
            mEditCompanyInfoActivity.finish();
        });
        // Not cancelable, so the only way out is the single button, which finishes the host
        // activity.
        alertView.setCancelable(false);
        alertView.show();
    }

    /**
     * 公司信息更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCompanyInfoUpdate(CompanyInfoEvent event) {
        // Switches setInfo to treat the bean's category name string as ready-made text instead of
        // keys to look up.
        isRemote = true;
        setInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
