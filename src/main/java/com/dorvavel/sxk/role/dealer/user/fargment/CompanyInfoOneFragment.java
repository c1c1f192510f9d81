/*
 * Runs the first page of a dealer company-info form, where the user enters the company name,
 * dealer category, registration code and legal representative and picks a license image. All of
 * these go into the CompanyInfoBean owned by the host EditCompanyInfoActivity, so other pages and
 * this one share the same state. initData registers for EventBus, creates the image handler and
 * fetches the category list; onResume and each CompanyInfoEvent refill the views from the bean
 * through setInfo. "next" validates, copies the text into the bean and moves the host to page 1,
 * while companySubmit validates, serializes the whole bean to JSON and uploads it with the image.
 * A remote license URL is downloaded on a worker thread and handed back to the main thread through
 * OneFragmentHandler.
 */
package com.dorvavel.sxk.role.dealer.user.fargment;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.base.WeakHandler;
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
import com.dorvavel.sxk.until.GlideEngine;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.LoadingDialogUtils;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyInfoOneFragment extends BaseFragment implements OnResultCallbackListener<LocalMedia> {

    @BindView(R.id.next)
    Button next;
    @BindView(R.id.edtCompanyName)
    EditText edtCompanyName;
    @BindView(R.id.edtCompanyType)
    TextView edtCompanyType;
    @BindView(R.id.edtCompanyCode)
    EditText edtCompanyCode;
    @BindView(R.id.edtCompanyLegalPerson)
    EditText edtCompanyLegalPerson;
    @BindView(R.id.tvHintPicLicense)
    TextView tvHintPicLicense;
    @BindView(R.id.tvHintPicLicenseShow)
    ImageView tvHintPicLicenseShow;

    /**
     * Host activity, cast from mContext in onAttach; every bean read and write goes through it, so
     * hosting this fragment in any other activity fails with a ClassCastException at attach time.
     */
    private EditCompanyInfoActivity mEditCompanyInfoActivity;

    /**
     * These hold the trimmed text that checkParam last read; next and companySubmit copy them into
     * the bean only after checkParam returns true.
     */
    private String companyName;
    private String companyType;
    private String companyContact;
    private String companyCode;
    private String companyLegalPerson;
    /**
     * Selected categories from CompanyTypeDialog as key to display name; setViewDealerType joins
     * the keys into the bean, and the local branch of setInfo looks display names up here by key.
     */
    private Map<String, String> mTypeMap;
    /**
     * Stays null until getDealerType succeeds, so a dialog opened before then receives null.
     */
    private List<DistributorTypeBean> mDealerTypeList;
    private Dialog mWithDialog;

    /**
     * Message "what" code shared by handlerImageFile and OneFragmentHandler.
     */
    private static int LOAD_IMAGE = 1;
    /**
     * Set once the user picks a picture; from then on setInfo stops replacing the image with the
     * remote license download.
     */
    private boolean mSelectPic = false;
    /**
     * Set by CompanyInfoEvent; it makes setInfo read CompanyCategoryNameStr and the business
     * license URL list instead of the local category keys.
     */
    private boolean isRemote = false;

    private Handler mHandler;

    public static CompanyInfoOneFragment getInstance() {
        CompanyInfoOneFragment fragment = new CompanyInfoOneFragment();
        return fragment;
    }

    @Override
    public View initView(Context context, ViewGroup parent) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_company_info,parent,false);
    }

    @Override
    protected void initData() {
        super.initData();
        // EventBus throws if a subscriber registers twice, hence the check before registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Created before getDealerType or any later download can post to it.
        mHandler = new OneFragmentHandler(this);
        getDealerType();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mEditCompanyInfoActivity = (EditCompanyInfoActivity) mContext;
    }

    @Override
    public View initView(Context context) {
        return null;
    }

    @OnClick({R.id.next})
    public void next(View view) {
        // checkParam also stores the trimmed values copied below.
        if (!checkParam())
            return;
        CompanyInfoBean infoBean = mEditCompanyInfoActivity.getCompanyInfoBean();
        infoBean.setCompanyName(companyName);
        infoBean.setRegistrationNumber(companyCode);
        infoBean.setLegalRepresentative(companyLegalPerson);
        if (mContext instanceof EditCompanyInfoActivity) {
            ((EditCompanyInfoActivity) mContext).showFragment(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refilling on every resume shows values saved to the shared bean while another page was
        // visible.
        setInfo();
    }

    /**
     * Copies the bean into the views; a null or empty bean value leaves the view's current text
     * unchanged.
     */
    private void setInfo() {
        CompanyInfoBean infoBean = mEditCompanyInfoActivity.getCompanyInfoBean();
        if (!TextUtils.isEmpty(infoBean.getCompanyName())) {
            edtCompanyName.setText(infoBean.getCompanyName());
        }

        if (isRemote) {
            if (!TextUtils.isEmpty(infoBean.getCompanyCategoryNameStr())) {
                // Remote category names are Σ-separated; for example "RetailΣWholesale" splits to
                // two names, becomes "Retail,Wholesale,", and deleting the last comma leaves
                // "Retail,Wholesale".
                String[] split = infoBean.getCompanyCategoryNameStr().split("\u03a3");
                StringBuilder sb = new StringBuilder();
                for (String s : split) {
                    sb.append(s);
                    sb.append(",");
                }
                sb.deleteCharAt(sb.lastIndexOf(","));
                edtCompanyType.setText(sb.toString());
            }
        } else {
            // The local value holds category keys, so each key is turned into its name through
            // mTypeMap, which setViewDealerType filled when the keys were chosen.
            if (!TextUtils.isEmpty(infoBean.getCompanyCategory())) {
                String[] split = infoBean.getCompanyCategory().split("\u03a3");
                StringBuilder sb = new StringBuilder();
                for (String s : split) {
                    sb.append(mTypeMap.get(s));
                    sb.append(",");
                }
                sb.deleteCharAt(sb.lastIndexOf(","));
                edtCompanyType.setText(sb.toString());
            }
        }

        if (!TextUtils.isEmpty(infoBean.getRegistrationNumber())) {
            edtCompanyCode.setText(infoBean.getRegistrationNumber());
        }
        if (!TextUtils.isEmpty(infoBean.getLegalRepresentative())) {
            edtCompanyLegalPerson.setText(infoBean.getLegalRepresentative());
        }
        // Shows a license file already held in the bean, or the hint when there is none.
        if (infoBean.getYyzzImg() != null) {
            Glide.with(this).load(infoBean.getYyzzImg()).into(tvHintPicLicenseShow);
            tvHintPicLicenseShow.setVisibility(View.VISIBLE);
            tvHintPicLicense.setVisibility(View.INVISIBLE);
        } else {
            tvHintPicLicense.setVisibility(View.VISIBLE);
            tvHintPicLicenseShow.setVisibility(View.GONE);
        }

        // With remote data and no local pick, the first license URL is downloaded; otherwise
        // setYyzzImage re-applies the bean's file or shows the hint for null.
        if (isRemote && !mSelectPic) {
            List<String> businessLicenseUrl = infoBean.getBusinessLicenseUrl();
            if (businessLicenseUrl != null && businessLicenseUrl.size() > 0) {
                String imgUrl = businessLicenseUrl.get(0);
                handlerImageFile(imgUrl);
                tvHintPicLicenseShow.setVisibility(View.VISIBLE);
                tvHintPicLicense.setVisibility(View.INVISIBLE);
            }
        } else {
            setYyzzImage(infoBean.getYyzzImg());
        }

    }

    /**
     * Downloads the image to a File on a new thread, stores it in the bean from that thread, then
     * posts it to mHandler so the ImageView is loaded on the handler's thread.
     */
    private void handlerImageFile(String imgUrl) {
        new Thread(() -> {
            File file = GlideUntils.loadImageAsFile(mContext, imgUrl);
            CompanyInfoBean companyInfoBean = mEditCompanyInfoActivity.getCompanyInfoBean();
            companyInfoBean.setYyzzImg(file);
            Message message = Message.obtain();
            message.what = LOAD_IMAGE;
            message.obj = file;
            mHandler.sendMessage(message);
        }).start();
    }

    //检查参数
    private boolean checkParam() {
        // Checks run in form order and stop at the first failure with a toast; trimming makes
        // whitespace-only input count as empty.
        companyName = edtCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showShort("请输入公司名称!");
            return false;
        } else if (TextUtils.isEmpty(mEditCompanyInfoActivity.getCompanyInfoBean().getCompanyCategory())) {
            ToastUtils.showShort("请选择经销商类型!");
            return false;
        }

        companyCode = edtCompanyCode.getText().toString().trim();
        if (TextUtils.isEmpty(companyCode)) {
            ToastUtils.showShort("请输入统一社会信用代码!");
            return false;
        }
        companyLegalPerson = edtCompanyLegalPerson.getText().toString().trim();
        if (TextUtils.isEmpty(companyLegalPerson)) {
            ToastUtils.showShort("请输入法人代表!");
            return false;
        }
        // The image must be in the bean already, put there by setYyzzImage or by a remote
        // download.
        if (mEditCompanyInfoActivity.getCompanyInfoBean().getYyzzImg() == null) {
            ToastUtils.showShort("请选择营业执照!");
            return false;
        }
        return true;
    }

    //提交公司信息
    private void submitCompanyInfo(String entityStr) {
        // Sends two multipart parts: the license file as image/jpeg and the bean as JSON under
        // "entitystr".
        mWithDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
        mWithDialog.show();
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("image/jpeg"), mEditCompanyInfoActivity.getCompanyInfoBean().getYyzzImg());
        // ".jpg" is always appended, so a file "abc.png" is uploaded as "abc.png.jpg".
        parts.add(MultipartBody.Part.createFormData("businesslicenseimg",
                mEditCompanyInfoActivity.getCompanyInfoBean().getYyzzImg().getName() + ".jpg", requestBody));
        parts.add(MultipartBody.Part.createFormData("entitystr", entityStr));
        Observable observable = ApiUtils.getApi()
                .saveCompanyInfo(parts)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        // The loading dialog is dismissed on both success and error; only code 1 counts as
        // success, any other code shows the server message.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<StatusCode<Object>>() {
            @Override
            protected void _onNext(StatusCode statusCode) {
                mWithDialog.dismiss();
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

    private void waitDialog() {
        // The alert cannot be cancelled, so its only button, which finishes the host activity, is
        // the way out.
        final AlertView mAlertViewExt = new AlertView("温馨提示", "公司信息上传成功,请耐心等待审核!", null, null, new String[]{"确定"}, mContext, AlertView.Style.Alert, (o, position) -> {
            mEditCompanyInfoActivity.finish();
        });
        mAlertViewExt.setCancelable(false);
        mAlertViewExt.show();
    }

    //获取经销商类型
    private void getDealerType() {

        // Loads the category list that selectType passes to the dialog.
        Observable observable =
                ApiUtils.getApi().GetDistributorTypeSelect()
                        .compose(RxHelper.getObservableTransformer())
                        .doOnSubscribe(disposable -> {
                        })
                        .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable,
                new ProgressSubscriber<List<DistributorTypeBean>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<List<DistributorTypeBean>> statusCode) {
                        // Kept as returned; nothing else is done until the user opens the category
                        // dialog.
                        mDealerTypeList = statusCode.getData();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShort(message);
                    }
                }, "", this.lifecycleSubject, false, true);
    }

    @OnClick(R.id.companySubmit)
    public void companySubmit(View view) {
        if (!checkParam())
            return;
        // Same validation and copy as next, but the bean is then submitted instead of moving
        // pages.
        CompanyInfoBean infoBean = mEditCompanyInfoActivity.getCompanyInfoBean();
        infoBean.setCompanyName(companyName);
        infoBean.setRegistrationNumber(companyCode);
        infoBean.setLegalRepresentative(companyLegalPerson);
        // Serializes the whole shared bean, including fields set on other pages.
        String entityJsonStr = new Gson().toJson(mEditCompanyInfoActivity.getCompanyInfoBean());
        submitCompanyInfo(entityJsonStr);

    }

    @OnClick(R.id.edtCompanyType)
    public void selectType(View view) {
        CompanyTypeDialog companyTypeDialog = new CompanyTypeDialog();
        companyTypeDialog.setDealerType(mDealerTypeList);
        // The dismiss callback replaces mTypeMap with the dialog's selection and redraws the
        // category text.
        companyTypeDialog.setDialogDismissClickListener((dialog, dealerTypeMap) -> {
            mTypeMap = dealerTypeMap;
            setViewDealerType();
        });
        companyTypeDialog.show(getFragmentManager(), "companyType");
    }

    @OnClick({R.id.tvHintPicLicense, R.id.tvHintPicLicenseShow})
    public void picSelect() {
        // Opens the gallery with camera allowed and at most one image; the result comes back to
        // onResult or onCancel.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .maxSelectNum(1)
                .isOriginalImageControl(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(this);
    }

    private void setViewDealerType() {
        // An empty or null selection restores the grey hint and clears the bean's category, so
        // checkParam then blocks submission.
        if (mTypeMap == null || mTypeMap.size() == 0) {
            edtCompanyType.setTextColor(Color.parseColor("#999999"));
            edtCompanyType.setText("经销商类型");
            mEditCompanyInfoActivity.getCompanyInfoBean()
                    .setCompanyCategory(null);
            return;
        }

        // Builds display text and stored keys in one pass; for example {"1":"A","2":"B"} gives
        // "A,B" shown and "1Σ2" stored, in the map's iteration order.
        StringBuilder valueBuilder = new StringBuilder();
        StringBuilder keyBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry :
                mTypeMap.entrySet()) {
            valueBuilder.append(entry.getValue());
            valueBuilder.append(",");

            keyBuilder.append(entry.getKey());
            keyBuilder.append("\u03a3");
        }

        valueBuilder.deleteCharAt(valueBuilder.lastIndexOf(","));
        keyBuilder.deleteCharAt(keyBuilder.lastIndexOf("\u03a3"));
        edtCompanyType.setText(valueBuilder.toString());
        edtCompanyType.setTextColor(Color.parseColor("#333333"));
        mEditCompanyInfoActivity.getCompanyInfoBean()
                .setCompanyCategory(keyBuilder.toString());
    }

    /**
     * Non-null files are stored in the bean and shown; null only shows the hint and leaves the
     * bean unchanged.
     */
    private void setYyzzImage(File file) {
        if (file != null) {
            tvHintPicLicense.setVisibility(View.INVISIBLE);
            tvHintPicLicenseShow.setVisibility(View.VISIBLE);
            mEditCompanyInfoActivity.getCompanyInfoBean().setYyzzImg(file);
            Glide.with(this).load(file).into(tvHintPicLicenseShow);
        } else {
            tvHintPicLicense.setVisibility(View.VISIBLE);
            tvHintPicLicenseShow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Only logs each result's paths and flags.
        for (LocalMedia media : result) {
            Log.i(TAG, "是否压缩:" + media.isCompressed());
            Log.i(TAG, "压缩:" + media.getCompressPath());
            Log.i(TAG, "原图:" + media.getPath());
            Log.i(TAG, "是否裁剪:" + media.isCut());
            Log.i(TAG, "裁剪:" + media.getCutPath());
            Log.i(TAG, "是否开启原图:" + media.isOriginal());
            Log.i(TAG, "原图路径:" + media.getOriginalPath());
            Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
            Log.i(TAG, "Size: " + media.getSize());
        }
        // Set before the path check, so even a result with no usable path stops later remote
        // downloads.
        mSelectPic = true;
        // Path preference is AndroidQToPath, then original path, then path; if all three are empty
        // the current image is kept.
        if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
            setYyzzImage(new File(result.get(0).getAndroidQToPath()));
        } else if (!TextUtils.isEmpty(result.get(0).getOriginalPath())) {
            setYyzzImage(new File(result.get(0).getOriginalPath()));
        } else if (!TextUtils.isEmpty(result.get(0).getPath())) {
            setYyzzImage(new File(result.get(0).getPath()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCompanyInfoUpdate(CompanyInfoEvent companyInfoEvent) {
        // Switches setInfo to the remote fields before refilling the views.
        isRemote = true;
        setInfo();
    }


    /**
     * Receives the downloaded file on the thread mHandler was created on and loads it into the
     * license view.
     */
    private static class OneFragmentHandler extends WeakHandler<CompanyInfoOneFragment> {

        public OneFragmentHandler(CompanyInfoOneFragment referent) {
            super(referent);
        }

        @Override
        protected void handleMessage(CompanyInfoOneFragment strongReference, Message msg) {
            if (msg.what == LOAD_IMAGE) {
                File file = (File) msg.obj;
                GlideUntils.loadImage(strongReference.mContext, strongReference.tvHintPicLicenseShow, file);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }
}
