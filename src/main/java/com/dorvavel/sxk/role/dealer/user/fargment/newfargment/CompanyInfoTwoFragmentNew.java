/*
 * Second step of editing a dealer's company profile. It shows and collects the company logo, the
 * business-license image, specialty styles, price range, service area, opening hours, registration
 * code and legal representative. Every value lives in the CompanyInfoBean owned by the host
 * EditCompanyInfoActivity. showData reads the bean on each resume and on each CompanyInfoEvent,
 * while the picker callback, the three dialogs and next write back into it. Remote image URLs are
 * downloaded on background threads and handed back to the main thread through TwoHandler, and
 * multi-value fields are stored joined with Σ but displayed joined with commas.
 */
package com.dorvavel.sxk.role.dealer.user.fargment.newfargment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.base.WeakHandler;
import com.dorvavel.sxk.custom.dialog.CompanyStyleDialog;
import com.dorvavel.sxk.event.CompanyInfoEvent;
import com.dorvavel.sxk.role.dealer.bean.CompanyInfoBean;
import com.dorvavel.sxk.role.dealer.user.EditCompanyInfoActivity;
import com.dorvavel.sxk.until.GlideEngine;
import com.dorvavel.sxk.until.GlideUntils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyInfoTwoFragmentNew extends BaseFragment implements OnResultCallbackListener<LocalMedia> {
    /**
     * Message code posted by both download threads; TwoHandler reacts to it by redisplaying the
     * logo file that is held in the bean.
     */
    private static final int LOAD_IMAGE = 0x1234;

    /**
     * Brings download results back to the handler's thread; the fragment reference is kept by
     * WeakHandler and passed into handleMessage as its first argument.
     */
    private static class TwoHandler extends WeakHandler<CompanyInfoTwoFragmentNew> {
        public TwoHandler(CompanyInfoTwoFragmentNew twoFragmentNew) {
            super(twoFragmentNew);
        }

        @Override
        protected void handleMessage(CompanyInfoTwoFragmentNew companyInfoTwoFragment, Message msg) {
            switch (msg.what) {
                case LOAD_IMAGE:
                    // msg.obj is not read here: the logo file is taken from the bean, which
                    // getImageFile fills before posting.
                    companyInfoTwoFragment.setYyzzImage(companyInfoTwoFragment.mEditCompanyInfoActivity.getCompanyInfoBean().getCompanyLogoFile());
                    break;
            }
        }
    }

    @BindView(R.id.companyLogo)
    TextView companyLogo;

    @BindView(R.id.companyLogoIv)
    ImageView companyLogoIv;

    @BindView(R.id.companyStyleShow)
    TextView companyStyleShow;

    @BindView(R.id.companyPriceShow)
    TextView companyPriceShow;

    @BindView(R.id.companyServerAreaShow)
    TextView companyServerAreaShow;

    @BindView(R.id.companyOpenTimeEdit)
    EditText companyOpenTimeEdit;

    //企业代码
    @BindView(R.id.edtCompanyCode)
    EditText edtCompanyCode;

    //法人代表
    @BindView(R.id.edtCompanyLegalPerson)
    EditText edtCompanyLegalPerson;

    //系统营业执照————公司营业执照
    @BindView(R.id.tvHintPicLicense)
    TextView tvHintPicLicense;

    //证
    @BindView(R.id.tvHintPicLicenseShow)
    ImageView tvHintPicLicenseShow;

    /**
     * Host activity; its CompanyInfoBean is the single store that every read and write in this
     * fragment goes through.
     */
    private EditCompanyInfoActivity mEditCompanyInfoActivity;

    /**
     * Created in initData; both download threads post to it, so initData must run before showData
     * starts a download.
     */
    private Handler mHandler;
    /**
     * 判断用户是否选择了图片————公司营业图
     */
    private boolean mSelectPic = false;

    private boolean mSelectPic_1 = false;

    /**
     * Factory with no arguments; all data comes from the host activity's bean rather than from
     * fragment arguments.
     */
    public static CompanyInfoTwoFragmentNew getInstance() {
        CompanyInfoTwoFragmentNew companyInfoTwoFragment = new CompanyInfoTwoFragmentNew();
        return companyInfoTwoFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast from mContext; if the host is not an EditCompanyInfoActivity this throws
        // ClassCastException, and every later getCompanyInfoBean call depends on it.
        mEditCompanyInfoActivity = (EditCompanyInfoActivity) mContext;
    }

    @Override
    public View initView(Context context) {
        // This overload builds no view; the layout is inflated by the ViewGroup overload below.
        return null;
    }

    @Override
    public View initView(Context context, ViewGroup viewGroup) {
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // adds the view.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_company_info_2, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes from the bean each time the fragment returns, so values set on other steps or
        // by downloads show up here.
        showData();
    }

    @Override
    protected void initData() {
        super.initData();
        mHandler = new TwoHandler(this);
    }

    /**
     * Makes the logo URL download happen at most once per fragment instance; after that, showData
     * uses the logo File cached in the bean.
     */
    private boolean mLoadNetworkImg = true;

    /**
     * Set by eventCompanyInfoUpdate and never cleared; once true, showData downloads the first
     * business-license URL instead of showing the local license file.
     */
    private boolean isRemote = false;

    private void showData() {

        CompanyInfoBean companyInfoBean = mEditCompanyInfoActivity.getCompanyInfoBean();

        String companyLogoUrl = companyInfoBean.getCompanyLogoUrl();
        // Example: on the first resume with a URL, getImageFile starts and the flag clears; on
        // later resumes the else branch shows the downloaded file, or nothing if the download has
        // not stored it yet.
        if (!TextUtils.isEmpty(companyLogoUrl) && mLoadNetworkImg) {
            mLoadNetworkImg = false;
            getImageFile(companyLogoUrl);
        } else {
            if (companyInfoBean.getCompanyLogoFile() != null) {
                setYyzzImage(companyInfoBean.getCompanyLogoFile());
            }
        }
        String businessTime = companyInfoBean.getBusinessTime();
        if (!TextUtils.isEmpty(businessTime)) {
            companyOpenTimeEdit.setText(businessTime);
        }
        String style = companyInfoBean.getStyle();
        if (!TextUtils.isEmpty(style)) {
            // Stored values separate items with Σ, and the label uses commas, so "AΣB" is
            // displayed as "A,B"; the same rule applies to price and service area below.
            if (style.contains("Σ")) {
                companyStyleShow.setText(style.replace("Σ", ","));
            } else {
                companyStyleShow.setText(style);
            }
        }
        String undertakePrice = companyInfoBean.getUndertakePrice();
        if (!TextUtils.isEmpty(undertakePrice)) {
            if (undertakePrice.contains("Σ")) {
                companyPriceShow.setText(undertakePrice.replace("Σ", ","));
            } else {
                companyPriceShow.setText(undertakePrice);
            }
        }
        String serviceArea = companyInfoBean.getServiceArea();
        if (!TextUtils.isEmpty(serviceArea)) {
            if (serviceArea.contains("Σ")) {
                companyServerAreaShow.setText(serviceArea.replace("Σ", ","));
            } else {
                companyServerAreaShow.setText(serviceArea);
            }
        }
        //系统营业执照
        if (companyInfoBean.getYyzzImg() != null) {
            // Shows the license file already in the bean; the block after it may set these same
            // two views again.
            Glide.with(this).load(companyInfoBean.getYyzzImg()).into(tvHintPicLicenseShow);
            tvHintPicLicenseShow.setVisibility(View.VISIBLE);
            tvHintPicLicense.setVisibility(View.INVISIBLE);
        } else {
            tvHintPicLicense.setVisibility(View.VISIBLE);
            tvHintPicLicenseShow.setVisibility(View.GONE);
        }
        //公司营业执照
        if (isRemote && !mSelectPic) {
            //这是从服务器获取的信息
            List<String> companyUrlList = companyInfoBean.getBusinessLicenseUrl();
            // Only the first URL is used, and the views switch to image mode before the download
            // finishes.
            if (companyUrlList != null && companyUrlList.size() > 0) {
                String companyLicenseFirstUrl = companyUrlList.get(0);
                handlerImageFile(companyLicenseFirstUrl);
                tvHintPicLicenseShow.setVisibility(View.VISIBLE);
                tvHintPicLicense.setVisibility(View.INVISIBLE);
            }
        } else {

            // Local case: setYyzzImage_1 repeats the visibility choice made above and writes the
            // same file back to the bean.
            setYyzzImage_1(companyInfoBean.getYyzzImg());
        }
    }

    /**
     * Tells onResult which slot a picked image fills: true for the logo, false for the business
     * license; each click handler sets it just before opening the picker.
     */
    private boolean isLogo = true;

    @OnClick({R.id.tvHintPicLicense, R.id.tvHintPicLicenseShow})
    public void picSelect() {
        isLogo = false;
        // Single-image gallery with a camera option; the result comes back to onResult because
        // this fragment is passed as the listener.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .maxSelectNum(1)
                .isOriginalImageControl(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(this);
    }

    /**
     * Loads the URL into a File with GlideUntils.loadImageAsFile off the main thread, stores it in
     * the bean as the license image, then posts LOAD_IMAGE carrying the file in obj.
     */
    private void handlerImageFile(String companyIconFirstUrl) {
        new Thread(() -> {
            File yyzzImgFile = GlideUntils.loadImageAsFile(mContext, companyIconFirstUrl);
            mEditCompanyInfoActivity.getCompanyInfoBean().setYyzzImg(yyzzImgFile);

            Message msg = Message.obtain();
            msg.what = LOAD_IMAGE;
            msg.obj = yyzzImgFile;
            mHandler.sendMessage(msg);
        }).start();
    }

    /**
     * With a file, it stores the file in the bean and shows it in the license image view; with
     * null, it shows the license prompt text and collapses the image view with GONE.
     */
    private void setYyzzImage_1(File file) {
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

    /**
     * Logo counterpart of handlerImageFile: the file is saved into the bean before the message is
     * sent, so TwoHandler finds it there when it runs.
     */
    private void getImageFile(String logoUrl) {
        new Thread(() -> {
            File file = GlideUntils.loadImageAsFile(mContext, logoUrl);
            mEditCompanyInfoActivity.getCompanyInfoBean().setCompanyLogoFile(file);

            Message msg = Message.obtain();
            msg.what = LOAD_IMAGE;
            mHandler.sendMessage(msg);
        }).start();
    }

    @OnClick({R.id.companyLogo, R.id.companyLogoIv})
    public void selectCompanyLogo() {
        isLogo = true;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .maxSelectNum(1)
                .isOriginalImageControl(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(this);
    }

    /**
     * Copies only non-empty trimmed text into the bean, so clearing a field keeps its earlier
     * value; it then calls showFragment(2) on the host.
     */
    @OnClick(R.id.next)
    public void next(View view) {
        CompanyInfoBean companyInfoBean = mEditCompanyInfoActivity.getCompanyInfoBean();

        String openTime = companyOpenTimeEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(openTime)) {
            companyInfoBean.setBusinessTime(openTime);
        }

        String edtCompanyCodeStr = edtCompanyCode.getText().toString().trim();
        if (!TextUtils.isEmpty(edtCompanyCodeStr)) {
            companyInfoBean.setRegistrationNumber(edtCompanyCodeStr);
        }
        String edtCompanyLegalPersonStr = edtCompanyLegalPerson.getText().toString().trim();
        if (!TextUtils.isEmpty(edtCompanyLegalPersonStr)) {
            companyInfoBean.setLegalRepresentative(edtCompanyLegalPersonStr);
        }

        if (mContext instanceof EditCompanyInfoActivity) {
            ((EditCompanyInfoActivity) mContext).showFragment(2);
        }
    }

    /**
     * 专长风格
     */
    @OnClick(R.id.companyStyleShow)
    public void companyStyleShow() {

        CompanyStyleDialog companyStyleDialog = new CompanyStyleDialog();
        companyStyleDialog.setTextHint("点此输入专长风格");
        companyStyleDialog.setTitle("专长风格");
        // On dismiss, the chosen items are joined twice, with commas for the label and with Σ for
        // the bean; for example, [A, B] gives the label "A,B" and stores "AΣB". A null or empty
        // list only resets the label to its prompt and leaves the bean value unchanged.
        companyStyleDialog.setDialogDismissClickListener((dialog, list) -> {
            if (list != null && list.size() > 0) {
                StringBuilder strings = new StringBuilder();
                StringBuilder stringsData = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    strings.append(list.get(i));
                    strings.append(",");

                    stringsData.append(list.get(i));
                    stringsData.append("Σ");
                }
                // Removes the trailing separator the loop added; the list is non-empty here, so
                // each builder ends with one.
                strings.deleteCharAt(strings.lastIndexOf(","));
                stringsData.deleteCharAt(stringsData.lastIndexOf("Σ"));
                // set data
                mEditCompanyInfoActivity.getCompanyInfoBean().setStyle(stringsData.toString());
                companyStyleShow.setText(strings.toString());
            } else {
                companyStyleShow.setText("请填写专长风格");
            }
        });
        String style = mEditCompanyInfoActivity.getCompanyInfoBean().getStyle();
        if (!TextUtils.isEmpty(style)) {
            // Preloads the dialog with the stored items split on Σ; the ArrayList copy gives a
            // resizable list instead of the fixed-size Arrays.asList view.
            companyStyleDialog.setDealerStyle(new ArrayList<>(Arrays.asList(style.split("Σ"))));
        }
        companyStyleDialog.show(getFragmentManager(), "style");
    }

    /**
     * 承接价位
     */
    @OnClick(R.id.companyPriceShow)
    public void companyPriceShow() {
        CompanyStyleDialog companyStyleDialog = new CompanyStyleDialog();
        companyStyleDialog.setTextHint("点此输入承接价位");
        companyStyleDialog.setTitle("承接价位");
        // Same join as companyStyleShow, but the Σ form goes to undertakePrice and the comma form
        // to companyPriceShow.
        companyStyleDialog.setDialogDismissClickListener((dialog, list) -> {
            if (list != null && list.size() > 0) {
                StringBuilder strings = new StringBuilder();
                StringBuilder stringsData = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    strings.append(list.get(i));
                    strings.append(",");
                    stringsData.append(list.get(i));
                    stringsData.append("Σ");
                }
                strings.deleteCharAt(strings.lastIndexOf(","));
                stringsData.deleteCharAt(stringsData.lastIndexOf("Σ"));
                mEditCompanyInfoActivity.getCompanyInfoBean().setUndertakePrice(stringsData.toString());
                companyPriceShow.setText(strings.toString());
            } else {
                companyPriceShow.setText("请填写承接价位");
            }
        });

        String undertakePrice = mEditCompanyInfoActivity.getCompanyInfoBean().getUndertakePrice();
        if (!TextUtils.isEmpty(undertakePrice)) {
            companyStyleDialog.setDealerStyle(new ArrayList<>(Arrays.asList(undertakePrice.split("Σ"))));
        }
        companyStyleDialog.show(getFragmentManager(), "price");
    }

    /**
     * 服务区域
     */
    @OnClick(R.id.companyServerAreaShow)
    public void companyServerAreaShow() {
        CompanyStyleDialog companyServerAreaStyleDialog = new CompanyStyleDialog();
        companyServerAreaStyleDialog.setTextHint("点此输入服务区域");
        companyServerAreaStyleDialog.setTitle("服务区域");
        // Same join again, storing the Σ form as serviceArea.
        companyServerAreaStyleDialog.setDialogDismissClickListener((dialog, list) -> {
            if (list != null && list.size() > 0) {
                StringBuilder strings = new StringBuilder();
                StringBuilder stringsData = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    strings.append(list.get(i));
                    strings.append(",");

                    stringsData.append(list.get(i));
                    stringsData.append("Σ");
                }
                strings.deleteCharAt(strings.lastIndexOf(","));
                stringsData.deleteCharAt(stringsData.lastIndexOf("Σ"));
                mEditCompanyInfoActivity.getCompanyInfoBean().setServiceArea(stringsData.toString());
                companyServerAreaShow.setText(strings.toString());
            } else {
                companyServerAreaShow.setText("请填写服务区域");
            }
        });

        String serviceArea = mEditCompanyInfoActivity.getCompanyInfoBean().getServiceArea();
        if (!TextUtils.isEmpty(serviceArea)) {
            companyServerAreaStyleDialog.setDealerStyle(new ArrayList<>(Arrays.asList(serviceArea.split("Σ"))));
        }
        companyServerAreaStyleDialog.show(getFragmentManager(), "server");
    }

    /**
     * Cancelling the picker changes nothing, so the previous image and bean value stay.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Uses only index 0, since the picker allows one image, and takes the first non-empty path in
     * this order: the Android Q copy path, then the original path, then the plain path. If all
     * three are empty, nothing changes; isLogo sends the file to the logo or license slot.
     */
    @Override
    public void onResult(List<LocalMedia> result) {
        if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath())) {
            File file = new File(result.get(0).getAndroidQToPath());
            if (isLogo) {
                setYyzzImage(file);
            } else {
                setYyzzImage_1(file);
            }
        } else if (!TextUtils.isEmpty(result.get(0).getOriginalPath())) {
            File file = new File(result.get(0).getOriginalPath());
            if (isLogo) {
                setYyzzImage(file);
            } else {
                setYyzzImage_1(file);
            }

        } else if (!TextUtils.isEmpty(result.get(0).getPath())) {
            File file = new File(result.get(0).getPath());
            if (isLogo) {
                setYyzzImage(file);
            } else {
                setYyzzImage_1(file);
            }
        }
    }

    /**
     * Fills the logo slot: with a file, it stores it as the bean's logo file and shows it in
     * companyLogoIv; with null, it shows the companyLogo prompt and collapses the image view.
     */
    private void setYyzzImage(File yyzzImg) {
        if (yyzzImg != null) {
            companyLogo.setVisibility(View.INVISIBLE);
            companyLogoIv.setVisibility(View.VISIBLE);
            mEditCompanyInfoActivity.getCompanyInfoBean().setCompanyLogoFile(yyzzImg);

            Glide.with(this).load(yyzzImg).into(companyLogoIv);
        } else {
            companyLogo.setVisibility(View.VISIBLE);
            companyLogoIv.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread; it marks the data as coming from the server so showData downloads
     * the license image, then redraws everything from the bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCompanyInfoUpdate(CompanyInfoEvent companyInfoEvent) {
        isRemote = true;
        showData();
    }

}
