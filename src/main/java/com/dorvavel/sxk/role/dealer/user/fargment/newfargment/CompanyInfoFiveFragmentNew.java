/*
 * Edits one page of company details held in the host EditCompanyInfoActivity's shared
 * CompanyInfoBean, and submits the whole bean. The page's text fields are refilled from the bean
 * on each resume and written back to it on pause and before submit. initData fetches a province,
 * city and area list. The handler hands it to a worker thread that flattens it into three
 * index-aligned lists for the region picker, then flags it loaded through the handler. Submitting
 * builds a multipart request of the bean's image files plus the bean as JSON, and on a server code
 * of 1 shows a blocking alert whose button finishes the host activity.
 */
package com.dorvavel.sxk.role.dealer.user.fargment.newfargment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.PeovinceBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.bean.CompanyInfoBean;
import com.dorvavel.sxk.role.dealer.user.EditCompanyInfoActivity;
import com.dorvavel.sxk.until.DisplayUtils;
import com.dorvavel.sxk.until.LoadingDialogUtils;
import com.dorvavel.sxk.until.ToastUtils;
import com.dorvavel.sxk.until.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanyInfoFiveFragmentNew extends BaseFragment {


    /**
     * Factory that takes no arguments; every field starts at its default.
     */
    public static CompanyInfoFiveFragmentNew getInstance() {
        return new CompanyInfoFiveFragmentNew();
    }

    @BindView(R.id.companyCheckTimeShow)
    TextView companyCheckTimeShow;

    @BindView(R.id.companyAreaShow)
    TextView companyAreaShow;

    @BindView(R.id.edtCompanyMobile)
    EditText edtCompanyMobile;

    @BindView(R.id.edtCompanyEmail)
    EditText edtCompanyEmail;

    @BindView(R.id.companyDetailAddressShow)
    EditText companyDetailAddressShow;

    @BindView(R.id.serviceScope)
    EditText serviceScope;

    /**
     * Loading dialog made anew for each submit and dismissed in both result callbacks.
     */
    private Dialog mWithDialog;
    /**
     * Set in onAttach; every read and write of the shared bean goes through it.
     */
    private EditCompanyInfoActivity mEditCompanyInfoActivity;

    /**
     * isLoaded belongs to this instance and becomes true once this instance has parsed the region
     * list.
     */
    private boolean isLoaded = false;
    /**
     * Holds the region beans themselves, replaced by the fetched list during parsing, so picker
     * indices map straight back to bean objects.
     */
    private List<PeovinceBean> options1Items = new ArrayList<>();
    /**
     * City names, indexed [province][city], in the same order as options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names, indexed [province][city][area], in the same order as the other two lists.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private String mProvinceName;
    private String mCityName;
    private String mAreaName;

    /**
     * Worker for the region parsing; once created it is reused as the guard, so a later load
     * message starts no second parse.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private String arename = "";
    /**
     * A Handler made with no Looper argument is bound to the thread that constructs the fragment.
     * Region data and the loaded flag therefore pass through that thread's message queue.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The object comes from getCitylistdtata, which sets it to the response data.
                    final List<PeovinceBean> obb = (List<PeovinceBean>) msg.obj;
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(() -> {
                            // 子线程中解析省市区数据
                            initJsonData(obb);
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Set only after initJsonData has filled all three lists, so selectCity never
                    // opens the picker on half-built data.
                    isLoaded = true;
                    break;
            }
        }
    };

    @Override
    public View initView(Context context, ViewGroup container) {
        // Inflated against the container without attaching, leaving attachment to the fragment
        // machinery.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_company_info_5, container, false);
    }

    @Override
    public View initView(Context context) {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an EditCompanyInfoActivity, or this cast throws ClassCastException.
        mEditCompanyInfoActivity = (EditCompanyInfoActivity) mContext;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so values saved in onPause or picked on other pages reappear.
        setData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Typed values are kept in the bean so the refill on resume shows them again.
        mEditCompanyInfoActivity.getCompanyInfoBean().setTelphone(edtCompanyMobile.getText().toString().trim());
        mEditCompanyInfoActivity.getCompanyInfoBean().setEmail(edtCompanyEmail.getText().toString().trim());
        mEditCompanyInfoActivity.getCompanyInfoBean().setAddress(companyDetailAddressShow.getText().toString().trim());
        mEditCompanyInfoActivity.getCompanyInfoBean().setBusinessScope(serviceScope.getText().toString().trim());
    }

    @Override
    protected void initData() {
        super.initData();
        // Region loading starts here, so area taps do nothing until the response is parsed.
        getCitylistdtata();
    }

    /**
     * Only non-empty bean values overwrite a view, so an empty bean field leaves whatever the view
     * already shows. The area label is set only when a province is present.
     */
    private void setData() {
        CompanyInfoBean companyInfoBean = mEditCompanyInfoActivity.getCompanyInfoBean();
        String companyMobile = companyInfoBean.getTelphone();
        if (!TextUtils.isEmpty(companyMobile)) {
            edtCompanyMobile.setText(companyMobile);
        }
        String companyEmail = companyInfoBean.getEmail();
        if (!TextUtils.isEmpty(companyEmail)) {
            edtCompanyEmail.setText(companyEmail);
        }
        String checkTime = companyInfoBean.getAnnualInspectionTimeStr();
        if (!TextUtils.isEmpty(checkTime)) {
            companyCheckTimeShow.setText(checkTime);
        }
        String company_province = companyInfoBean.getProvince();
        String company_city = companyInfoBean.getCity();
        String company_area = companyInfoBean.getArea();
        if (!TextUtils.isEmpty(company_province)) {
            companyAreaShow.setText(company_province + company_city + company_area);
        }
        String company_address = companyInfoBean.getAddress();
        if (!TextUtils.isEmpty(company_address)) {
            companyDetailAddressShow.setText(company_address);
        }
        String business_scope = companyInfoBean.getBusinessScope();
        if (!TextUtils.isEmpty(business_scope)) {
            serviceScope.setText(business_scope);
        }
    }

    @OnClick(R.id.companyCheckTimeView)
    public void selectCheckTime(View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final DatePicker picker = new DatePicker(mContext);
        builder.setView(picker);
        builder.setPositiveButton("确定", (dialog, which) -> {
            Log.e(TAG, "selectDeadLine: " + picker.getYear() + ":" + picker.getMonth() + "1:" + picker.getDayOfMonth());
            // DatePicker months are zero-based, hence the +1; month index 4 and day 9 give "-5-9"
            // after the year, with no zero padding.
            String check_time = picker.getYear() + "-" + (picker.getMonth() + 1) + "-" + picker.getDayOfMonth();
            companyCheckTimeShow.setText(check_time);
            mEditCompanyInfoActivity.getCompanyInfoBean().setAnnualInspectionTime(check_time);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The window exists only after show, so the width is adjusted afterwards: one third of
        // getDisplayWidth, in integer division, passed through dip2px.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = UIUtils.dip2px(DisplayUtils.getDisplayWidth(mContext) / 3);    //宽度
            dialogWindow.setAttributes(lp);
        }
    }

    @OnClick(R.id.submitAllCompanyInfo)
    public void submitCompanyInfo(View view) {
        // The text fields are copied into the bean first, because the entitystr part serializes
        // the whole bean.
        mEditCompanyInfoActivity.getCompanyInfoBean().setTelphone(edtCompanyMobile.getText().toString().trim());
        mEditCompanyInfoActivity.getCompanyInfoBean().setEmail(edtCompanyEmail.getText().toString().trim());
        mEditCompanyInfoActivity.getCompanyInfoBean().setAddress(companyDetailAddressShow.getText().toString().trim());
        mEditCompanyInfoActivity.getCompanyInfoBean().setBusinessScope(serviceScope.getText().toString().trim());

        sendRequest();

    }

    private void sendRequest() {
        // The dialog is shown before the parts are built; it is dismissed in _onNext or _onError.
        mWithDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
        mWithDialog.show();
        List<MultipartBody.Part> parts = new ArrayList<>();
        CompanyInfoBean companyInfoBean = mEditCompanyInfoActivity.getCompanyInfoBean();
        // Each image field is optional and a null skips it. List fields add one part per file
        // under a shared form name. Every file is sent as image/jpeg, named after the file with
        // ".jpg" appended.
        if (companyInfoBean.getYyzzImg() != null) {
            RequestBody yyzz_requBody = RequestBody.create(MediaType.parse("image/jpeg"), companyInfoBean.getYyzzImg());
            parts.add(MultipartBody.Part.createFormData("businesslicenseimg", companyInfoBean.getYyzzImg().getName() + ".jpg", yyzz_requBody));
        }
        if (companyInfoBean.getCompanyLogoFile() != null) {
            RequestBody logo_file_requBody = RequestBody.create(MediaType.parse("image/jpeg"), companyInfoBean.getCompanyLogoFile());
            parts.add(MultipartBody.Part.createFormData("logoimg", companyInfoBean.getCompanyLogoFile().getName() + ".jpg", logo_file_requBody));

        }

        if (companyInfoBean.getCompanyImgs() != null) {
            List<File> companyImgs = companyInfoBean.getCompanyImgs();
            for (int i = 0; i < companyImgs.size(); i++) {
                RequestBody RequestCompany = RequestBody.create(MediaType.parse("image/jpeg"), companyImgs.get(i));
                parts.add(MultipartBody.Part.createFormData("banlaimg", companyImgs.get(i).getName() + ".jpg", RequestCompany));
            }

        }

        if (companyInfoBean.getRongyuImgs() != null) {
            List<File> rongyuImgs = companyInfoBean.getRongyuImgs();
            for (int i = 0; i < rongyuImgs.size(); i++) {
                RequestBody RequestCompany = RequestBody.create(MediaType.parse("image/jpeg"), rongyuImgs.get(i));
                parts.add(MultipartBody.Part.createFormData("ryzsimg", rongyuImgs.get(i).getName() + ".jpg", RequestCompany));
            }

        }

        if (companyInfoBean.getZzzsImgs() != null) {
            List<File> zzzsImgs = companyInfoBean.getZzzsImgs();
            for (int i = 0; i < zzzsImgs.size(); i++) {
                RequestBody RequestCompany = RequestBody.create(MediaType.parse("image/jpeg"), zzzsImgs.get(i));
                parts.add(MultipartBody.Part.createFormData("zzzsimg", zzzsImgs.get(i).getName() + ".jpg", RequestCompany));
            }
        }

        // The bean's JSON is added after all file parts, as one form field.
        parts.add(MultipartBody.Part.createFormData("entitystr", GsonUtils.toJson(mEditCompanyInfoActivity.getCompanyInfoBean())));


        Observable observable = ApiUtils.getApi().saveCompanyInfo(parts)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>() {

            @Override
            protected void _onNext(StatusCode t) {
                mWithDialog.dismiss();
                // Only code 1 counts as accepted; any other code shows the server message and
                // keeps the page open for another try.
                if (t.getCode() == 1) {
                    waitDialog();
                } else {
                    ToastUtils.showShort(t.getMessage());
                }

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
                mWithDialog.dismiss();
            }
        }, "", lifecycleSubject, false, true);


    }

    private void waitDialog() {
        // The alert cannot be cancelled, so its only button, which finishes the host activity, is
        // the sole way out.
        AlertView alertView = new AlertView("温馨提示", "公司信息上传成功,请耐心等待审核!", null, null, new String[]{"确定"}, mContext, AlertView.Style.Alert, (o, position) -> {
            mEditCompanyInfoActivity.finish();
        });
        alertView.setCancelable(false);
        alertView.show();
    }

    @OnClick(R.id.companyAreaView)
    public void selectCity(View view) {
        // Taps before the region list is parsed are ignored without feedback.
        if (isLoaded) {
            showPickerView();
        }
    }


    private void showPickerView() {// 弹出城市选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (TextUtils.isEmpty(options1Items.get(options1).getCitylist().get(options2).getArealist().get(options3).getAreaname()))
                return;
            mProvinceName = options1Items.get(options1).getProvincename();
            mCityName = options1Items.get(options1).getCitylist().get(options2).getCityname();
            mAreaName = options1Items.get(options1).getCitylist().get(options2).getArealist().get(options3).getAreaname();
            companyAreaShow.setText(mProvinceName + mCityName + mAreaName);

            // Stored on the shared bean so the next setData shows it and the submitted JSON
            // carries it.
            mEditCompanyInfoActivity.getCompanyInfoBean().setProvince(mProvinceName);
            mEditCompanyInfoActivity.getCompanyInfoBean().setCity(mCityName);
            mEditCompanyInfoActivity.getCompanyInfoBean().setArea(mAreaName);

        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The three lists must stay index-aligned, as initJsonData builds them, or the picker's
        // columns mismatch.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void getCitylistdtata() {
        Observable observable = ApiUtils.getApi().GetProvCityArea()
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<PeovinceBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<PeovinceBean>> t) {
                Log.e("message_pathlist", new Gson().toJson(t));
                // Parsing is handed to the handler, which starts the worker thread, rather than
                // done in this callback.
                Message message = new Message();
                message.obj = t.getData();
                message.what = MSG_LOAD_DATA;
                mHandler.sendMessage(message);

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * Runs on the worker thread. It clears the lists, adopts data itself as options1Items, and
     * rebuilds the name lists in the same order; for example, two provinces whose first has three
     * cities give options2Items.get(0) three names and options3Items.get(0) three area lists.
     */
    private void initJsonData(List<PeovinceBean> data) {//解析数据
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        this.options1Items = data;
        for (int i = 0; i < data.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < data.get(i).getCitylist().size(); c++) {//遍历该省份的所有城市
                String CityName = data.get(i).getCitylist().get(c).getCityname();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                for (int d = 0; d < data.get(i).getCitylist().get(c).getArealist().size(); d++) {//该城市对应地区所有数据
                    String AreaName = data.get(i).getCitylist().get(c).getArealist().get(d).getAreaname();
                    City_AreaList.add(AreaName);//添加该城市所有地区数据
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Completion is posted back through the handler so isLoaded changes on the handler's
        // thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }
}
