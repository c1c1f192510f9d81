/*
 * A page of the company-info editor that shows and edits the contact details, annual inspection
 * date, region, address and description held in a CompanyInfoBean owned by the hosting
 * EditCompanyInfoActivity, then submits everything. The views are filled from that bean on resume
 * and the typed text is written back on pause, so the bean is the state this page shares with its
 * host. At start the page fetches the province-city-area tree and passes it through mHandler to a
 * worker thread, which flattens it into picker lists; the region picker opens only after that
 * thread reports back. Submission packs the bean's image files and its JSON into one multipart
 * request and, on success code 1, shows a blocking notice that closes the activity.
 */
package com.dorvavel.sxk.role.dealer.user.fargment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.AreaBean;
import com.dorvavel.sxk.bean.CityBean;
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
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanyInfoFiveFragment extends BaseFragment {

    @BindView(R.id.companyCheckTimeShow)
    TextView companyCheckTimeShow;
    @BindView(R.id.companyAreaShow)
    TextView companyAreaShow;//  所在地区

    @BindView(R.id.edtCompanyMobile)
    EditText edtCompanyMobile;

    @BindView(R.id.edtCompanyEmail)
    EditText edtCompanyEmail;

    @BindView(R.id.companyDetailAddressShow)
    EditText companyDetailAddressShow;

    @BindView(R.id.companyIntroduce)
    EditText companyIntroduce;


    private Dialog mWithDialog;

    /**
     * Stays false until the region lists are built, and selectCity ignores taps while it is false.
     */
    private boolean isLoaded = false;
    /**
     * What codes for mHandler: MSG_LOAD_DATA carries the fetched province list in obj, and
     * MSG_LOAD_SUCCESS has no payload.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Host activity whose CompanyInfoBean every step here reads and writes; it is set in onAttach.
     */
    private EditCompanyInfoActivity mEditCompanyInfoActivity;


    /**
     * Picker data kept index-aligned: options2Items.get(i) lists the city names of province i in
     * options1Items, and options3Items.get(i).get(c) lists the area names of city c in that
     * province.
     */
    private List<PeovinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//省市|---
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//省市区|---
    /**
     * Parser thread; once created it is never replaced, so only the first region response per
     * fragment instance gets parsed.
     */
    private Thread thread;
    /**
     * Last names chosen in the picker, which are also copied into the bean.
     */
    private String mProvinceName;
    private String mCityName;
    private String mAreaName;

    /**
     * Returns no view; this page's layout comes from the two-argument overload below.
     */
    @Override
    public View initView(Context context) {
        return null;
    }

    public static CompanyInfoFiveFragment getInstance() {
        CompanyInfoFiveFragment fragment = new CompanyInfoFiveFragment();
        return fragment;
    }

    private String arename = "";

    @Override
    public View initView(Context context, ViewGroup container) {
        // Inflated with attachToRoot false, so the container only supplies layout params and the
        // caller attaches the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_company_info_five, container, false);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is cast straight to the host type, so attaching this fragment to any other
        // activity throws ClassCastException here.
        mEditCompanyInfoActivity = (EditCompanyInfoActivity) mContext;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so values set elsewhere in the shared bean show up
        // here.
        setData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Typed values are kept in the bean so the refill on resume shows them again.
        mEditCompanyInfoActivity.getCompanyInfoBean().setTelphone(edtCompanyMobile.getText().toString().trim());
        mEditCompanyInfoActivity.getCompanyInfoBean().setEmail(edtCompanyEmail.getText().toString().trim());
        mEditCompanyInfoActivity.getCompanyInfoBean().setAddress(companyDetailAddressShow.getText().toString().trim());
        mEditCompanyInfoActivity.getCompanyInfoBean().setCompanyDesc(companyIntroduce.getText().toString().trim());
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the region fetch; the picker stays disabled until its result has been parsed.
        getCitylistdtata();
    }

    private void setData() {
        // Each view is overwritten only when its bean value is non-empty, so an empty value leaves
        // whatever text the view already shows.
        CompanyInfoBean companyInfoBean = mEditCompanyInfoActivity.getCompanyInfoBean();

        String telphone = companyInfoBean.getTelphone();
        if (!TextUtils.isEmpty(telphone)) {
            edtCompanyMobile.setText(telphone);
        }

        String email = companyInfoBean.getEmail();
        if (!TextUtils.isEmpty(email)) {
            edtCompanyEmail.setText(email);
        }

        String annualInspectionTimeStr = companyInfoBean.getAnnualInspectionTimeStr();
        if (!TextUtils.isEmpty(annualInspectionTimeStr)) {
            companyCheckTimeShow.setText(annualInspectionTimeStr);
        }


        String province = companyInfoBean.getProvince();
        String city = companyInfoBean.getCity();
        String area = companyInfoBean.getArea();
        // The region shows only when a province is set, as the three names joined without
        // separators.
        if (!TextUtils.isEmpty(province)) {
            companyAreaShow.setText(province + city + area);
        }


        String address = companyInfoBean.getAddress();
        if (!TextUtils.isEmpty(address)) {
            companyDetailAddressShow.setText(address);
        }

        String companyDesc = companyInfoBean.getCompanyDesc();
        if (!TextUtils.isEmpty(companyDesc)) {
            companyIntroduce.setText(companyDesc);
        }
    }


    /**
     * 选择年检时间
     */
    @OnClick(R.id.companyCheckTimeView)
    public void selectCheckTime(View view) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);

        final DatePicker picker = new DatePicker(mContext);
        dialog.setView(picker);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e(TAG, "selectDeadLine: " + picker.getYear() + ":" + picker.getMonth() + "1:" + picker.getDayOfMonth());
                // DatePicker months are zero-based, so a month index of 2 is written as 3; no zero
                // padding is added, which gives forms like year-3-5.
                String check = picker.getYear() + "-" + (picker.getMonth() + 1) + "-" + picker.getDayOfMonth();
                companyCheckTimeShow.setText(check);

                // Stored in the shared bean as well, so the choice outlives this dialog.
                mEditCompanyInfoActivity.getCompanyInfoBean().setAnnualInspectionTime(check);

            }
        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // The width is changed only after show(), when the dialog window exists; it becomes one
        // third of DisplayUtils.getDisplayWidth passed through UIUtils.dip2px.
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        Window dialogWindow = alertDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams d = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            d.width = UIUtils.dip2px(DisplayUtils.getDisplayWidth(mContext) / 3);
            dialogWindow.setAttributes(d);
        }
    }


    /**
     * 提交公司信息
     */
    @OnClick(R.id.submitAllCompanyInfo)
    public void submitCompanyInfo(View view) {
        // The current text is copied into the bean first, because onPause has not run yet and the
        // JSON part is built from the bean.
        mEditCompanyInfoActivity.getCompanyInfoBean().setTelphone(edtCompanyMobile.getText().toString().trim());
        mEditCompanyInfoActivity.getCompanyInfoBean().setEmail(edtCompanyEmail.getText().toString().trim());
        mEditCompanyInfoActivity.getCompanyInfoBean().setAddress(companyDetailAddressShow.getText().toString().trim());
        mEditCompanyInfoActivity.getCompanyInfoBean().setCompanyDesc(companyIntroduce.getText().toString().trim());

        sendRequest();
    }

    private void sendRequest() {
        // This loading dialog is dismissed in both the success and the error callback below.
        mWithDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
        mWithDialog.show();

        List<MultipartBody.Part> parts = new ArrayList<>();

        CompanyInfoBean companyInfoBean = mEditCompanyInfoActivity.getCompanyInfoBean();

        // Each file is sent as image/jpeg under a fixed form field, with .jpg appended to its own
        // name, so a file named logo.png goes out as logo.png.jpg.
        if (companyInfoBean.getYyzzImg() != null) {
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), companyInfoBean.getYyzzImg());
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("businesslicenseimg", companyInfoBean.getYyzzImg().getName() + ".jpg", body);
            parts.add(filePart);
        }


        if (companyInfoBean.getCompanyLogoFile() != null) {
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), companyInfoBean.getCompanyLogoFile());
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("logoimg", companyInfoBean.getCompanyLogoFile().getName() + ".jpg", body);
            parts.add(filePart);
        }

        // Null lists are skipped and empty lists add nothing; all files in a list share one field
        // name, so two company images plus a logo give three file parts.
        if (companyInfoBean.getCompanyImgs() != null) {
            List<File> companyImgs = companyInfoBean.getCompanyImgs();
            for (int i = 0; i < companyImgs.size(); i++) {
                RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), companyImgs.get(i));
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("banlaimg", companyImgs.get(i).getName() + ".jpg", body);
                parts.add(filePart);
            }
        }


        if (companyInfoBean.getRongyuImgs() != null) {
            List<File> rongyuImgs = companyInfoBean.getRongyuImgs();
            for (int i = 0; i < rongyuImgs.size(); i++) {
                RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), rongyuImgs.get(i));
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("ryzsimg", rongyuImgs.get(i).getName() + ".jpg", body);
                parts.add(filePart);
            }
        }


        if (companyInfoBean.getZzzsImgs() != null) {
            List<File> zzzsImgs = companyInfoBean.getZzzsImgs();
            for (int i = 0; i < zzzsImgs.size(); i++) {
                RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), zzzsImgs.get(i));
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("zzzsimg", zzzsImgs.get(i).getName() + ".jpg", body);
                parts.add(filePart);
            }
        }


        // The bean as JSON is always the last part, so a bean with no files still sends this
        // single entitystr part.
        parts.add(MultipartBody.Part.createFormData("entitystr", GsonUtils.toJson(mEditCompanyInfoActivity.getCompanyInfoBean())));


        Observable<StatusCode<Object>> observable = ApiUtils.getApi().saveCompanyInfo(parts)
                .compose(RxHelper.<StatusCode<Object>>getObservableTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        // Only code 1 counts as success; any other code shows the server message and leaves the
        // page open for another try.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>() {
            @Override
            protected void _onNext(StatusCode statusCode) {
                mWithDialog.dismiss();
                if (statusCode.getCode() == 1) {
                    waitDialog();

                } else {
                    ToastUtils.showShort(statusCode.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {

                ToastUtils.showShort(message);
                mWithDialog.dismiss();
            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * The notice cannot be cancelled, so the only way out is its button, which finishes the host
     * activity and this page with it.
     */
    private void waitDialog() {
        AlertView alertView = new AlertView("温馨提示", "公司信息上传成功,请耐心等待审核!", null, null,
                new String[]{"确定"},
                mContext, AlertView.Style.Alert,
                new OnItemClickListener() {

                    @Override
                    public void onItemClick(Object o, int position) {
                        mEditCompanyInfoActivity.finish();
                    }
                });
        alertView.setCancelable(false);
        alertView.show();
    }


    /**
     * 选择地点
     */
    @OnClick(R.id.companyAreaView)
    public void selectCity(View view) {
        // Taps before the region lists are ready do nothing, and the user gets no message.
        if (isLoaded) {
            showPickerView();
        }
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (TextUtils.isEmpty(options1Items.get(options1).getCitylist().get(options2).getArealist().get(options3).getAreaname())) {
                    return;
                }
                mProvinceName = options1Items.get(options1).getProvincename();
                mCityName = options1Items.get(options1).getCitylist().get(options2).getCityname();
                mAreaName = options1Items.get(options1).getCitylist().get(options2).getArealist().get(options3).getAreaname();

                // The names are joined without separators, in the same way setData shows them.
                companyAreaShow.setText(mProvinceName + mCityName + mAreaName);

                mEditCompanyInfoActivity.getCompanyInfoBean().setProvince(mProvinceName);
                mEditCompanyInfoActivity.getCompanyInfoBean().setCity(mCityName);
                mEditCompanyInfoActivity.getCompanyInfoBean().setArea(mAreaName);


            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void getCitylistdtata() {

        Observable<StatusCode<List<PeovinceBean>>> observable = ApiUtils.getApi().GetProvCityArea()
                .compose(RxHelper.<StatusCode<List<PeovinceBean>>>getObservableTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<PeovinceBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<PeovinceBean>> statusCode) {

                Log.e("message_pathlist", new Gson().toJson(statusCode));
                // The list is handed to mHandler rather than parsed here, and handleMessage
                // decides whether to start the parser thread.
                Message message = new Message();
                message.obj = statusCode.getData();
                message.what = MSG_LOAD_DATA;
                mHandler.sendMessage(message);
            }

            @Override
            protected void _onError(String message) {
                // On failure only a toast is shown; isLoaded stays false, so region taps keep
                // doing nothing.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    List<PeovinceBean> msg_code = (List<PeovinceBean>) msg.obj;
                    // A later MSG_LOAD_DATA is dropped entirely rather than queued.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(() -> {
                            // 子线程中解析省市区数据
                            initJsonData(msg_code);
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // isLoaded belongs to this instance, so it turns true only once this
                    // instance has finished parsing.
                    isLoaded = true;
                    break;
            }
        }
    };

    /**
     * Runs on the parser thread. For example, a province with cities A and B, holding areas a1, a2
     * and b1, adds [A, B] to options2Items and [[a1, a2], [b1]] to options3Items.
     */
    private void initJsonData(List<PeovinceBean> ppcode) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        List<PeovinceBean> datalist = ppcode;
        // options1Items now refers to the received list itself, so the picker and the selection
        // lookup both use that same object.
        options1Items = datalist;
        for (int i = 0; i < datalist.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < datalist.get(i).getCitylist().size(); c++) {//遍历该省份的所有城市
                String cityName = datalist.get(i).getCitylist().get(c).getCityname();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                for (int d = 0; d < datalist.get(i).getCitylist().get(c).getArealist().size(); d++) {//该城市对应地区所有数据
                    String AreaName = datalist.get(i).getCitylist().get(c).getArealist().get(d).getAreaname();

                    city_AreaList.add(AreaName);//添加该城市所有地区数据
                }
                // Adds a copy of the city's area names, giving one list per city inside one list
                // per province.
                province_AreaList.add(new ArrayList<>(city_AreaList));
            }

            // 添加城市数据
            options2Items.add(cityList);
            // 添加地区数据
            options3Items.add(province_AreaList);
        }

        // Sent only after all lists are filled; handleMessage then sets isLoaded on the main
        // thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

}
