/*
 * Shows one design case fetched by the "caseId" intent extra: initData requests it, and on success
 * setCaseDetail fills the designer header, the house facts, an HTML body in a WebView, an image
 * banner and the follow button. exampleListBean holds the last loaded case and is shared with the
 * follow flow. btnProfile does nothing until that field is set. setCollect sends the opposite of
 * its follow flag and, on success, flips the flag locally and redraws everything through
 * setCaseDetail. A failed request dismisses the loading dialog and shows the error as a toast.
 */
package com.dorvavel.sxk.role.designer.index;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.XBaseActivity;
import com.dorvavel.sxk.bean.DesignerDetailBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.custom.view.CircleImageView;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.ToastUtils;
import com.dorvavel.sxk.until.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CaseDetailActivity extends XBaseActivity {
    /**
     * Last case returned by the server. It is null until the detail request succeeds, which is
     * what btnProfile checks before allowing a follow toggle.
     */
    private DesignerDetailBean.DesignerExampleListBean exampleListBean;

    @BindView(R.id.caseName)
    TextView caseName;
    @BindView(R.id.caseTitle)
    TextView caseTitle;
    @BindView(R.id.houseType)
    TextView houseType;
    @BindView(R.id.caseArea)
    TextView caseArea;
    @BindView(R.id.caseAddress)
    TextView caseAddress;
    @BindView(R.id.caseStyle)
    TextView caseStyle;
    @BindView(R.id.caseBudget)
    TextView caseBudget;
    @BindView(R.id.tv_titlename)
    TextView tv_titleName;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.caseFollowBtn)
    Button caseFollowBtn;
    @BindView(R.id.caseBanner)
    ConvenientBanner<String> caseBanner;
    @BindView(R.id.caseWebView)
    WebView caseWebView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_designer_case_detail;
    }

    @Override
    protected void initView() {
        tv_titleName.setText("案例详情");
        // Zero is a fully transparent color, so the layout behind the WebView shows through.
        caseWebView.setBackgroundColor(0);
        // Several settings below are set more than once. For each, only the last call counts, so
        // zoom support ends up off and pages load with LOAD_NO_CACHE.
        WebSettings settings = caseWebView.getSettings();
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //支持地理位置
        settings.setGeolocationEnabled(true);
        //设置DOM storage API
        settings.setDomStorageEnabled(true);
        //设置数据库开启
        settings.setDatabaseEnabled(true);
        //设置文本默认大小
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        //缩放至屏幕大小
        settings.setUseWideViewPort(true);
        //开启文件读取功能
        settings.setAllowFileAccess(true);
        //设置缩放支持
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    protected void initData() {
        // Passed to the request unchanged, even if the extra is absent.
        String caseId = getIntent().getStringExtra("caseId");
        getCaseDetail(caseId);
    }

    private void getCaseDetail(String caseId) {
        showLoadingDialog();
        Observable<StatusCode<DesignerDetailBean.DesignerExampleListBean>> stringObservable = ApiUtils.getApi().getDesignerExampleDetail(caseId)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(stringObservable, new ProgressSubscriber<DesignerDetailBean.DesignerExampleListBean>() {

            @Override
            protected void _onNext(StatusCode<DesignerDetailBean.DesignerExampleListBean> holiday) {
                dismissLoadingDialog();
                // Stored before rendering, because setCaseDetail reads the follow flag from this
                // field rather than from its argument.
                exampleListBean = holiday.getData();
                setCaseDetail(exampleListBean);
            }

            @Override
            protected void _onError(String error) {
                dismissLoadingDialog();
                ToastUtils.showLong(error);
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * follow is 1 to follow and 0 to unfollow, as chosen by btnProfile. exampleListBean must be
     * non-null here, since the case creator's id is read from it.
     */
    private void setCollect(int follow) {
        showLoadingDialog();
        Observable<StatusCode<Object>> stringObservable = ApiUtils.getApi().EditUserFollow(exampleListBean.getCreateUser(),6, follow)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(stringObservable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> holiday) {
                dismissLoadingDialog();
                // The response body is not read; success alone flips the local flag. For example,
                // true becomes false and the button switches back to "关注".
                exampleListBean.setFllow(!exampleListBean.getFllow());
                setCaseDetail(exampleListBean);
            }

            @Override
            protected void _onError(String error) {
                dismissLoadingDialog();
                ToastUtils.showShort(error);
            }

        }, "",  lifecycleSubject, false,true);
    }

    /**
     * Rebuilds every view from scratch, so it runs both after the first load and after each follow
     * toggle, resetting the banner pages each time.
     */
    private void setCaseDetail(DesignerDetailBean.DesignerExampleListBean data) {
        caseName.setText(data.getDesignerName());
        GlideUntils.loadImage(mContext, data.getDesignerIcon(), circleImageView, R.mipmap.head_default);
        caseTitle.setText(data.getTitle());
        // Each string resource holds a "{}" placeholder that String.replace swaps for the value.
        // Area and budget get unit suffixes first, so a house size of 120 is inserted as "120㎡"
        // and a budget of 30 as "30万".
        houseType.setText(getResources().getString(R.string.house_type).replace("{}", data.getHouseLayout()));
        caseArea.setText(getResources().getString(R.string.area).replace("{}", data.getHouseSize() + "㎡"));
        caseAddress.setText(getResources().getString(R.string.address).replace("{}", data.getHouseLocation()));
        caseStyle.setText(getResources().getString(R.string.house_style).replace("{}", data.getHouseStyle()));
        caseBudget.setText(getResources().getString(R.string.budget).replace("{}", data.getHouseBudget() + "万"));
        // Null or empty content leaves the WebView as it was. Otherwise the HTML is passed through
        // UIUtils.getNewData and loaded with no base URL.
        if (!TextUtils.isEmpty(data.getContent())) {
            caseWebView.loadDataWithBaseURL(null, UIUtils.getNewData(data.getContent(),mContext), "text/html", "UTF-8", null);
        }


        // ImageViewHolder::new acts as the holder factory, and each page shows one image URL from
        // data.getImages(). The two drawables form the page indicator dots.
        caseBanner.setPages(ImageViewHolder::new, data.getImages())
                .setPageIndicator(new int[]{
                        R.mipmap.image_baner_zhishi,
                        R.mipmap.image_banner_zhishi1})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true);
        // The button style mirrors the follow state. Following shows "取消关注" on a hollow
        // theme-colored button; not following shows "关注" on a filled button.
        if (exampleListBean.getFllow()) {
            caseFollowBtn.setText("取消关注");
            caseFollowBtn.setBackgroundResource(R.drawable.shape_designer_btn_hollow);
            caseFollowBtn.setTextColor(getResources().getColor(R.color.themeColor));
        } else {
            caseFollowBtn.setText("关注");
            caseFollowBtn.setBackgroundResource(R.drawable.shape_designer_btn);
            caseFollowBtn.setTextColor(getResources().getColor(R.color.withe));
        }
    }

    @OnClick(R.id.caseFollowBtn)
    public void btnProfile(View view) {
        if (exampleListBean == null) {
            return;
        }
        setCollect(exampleListBean.getFllow() ? 0 : 1);
    }

    @OnClick(R.id.image_return_back)
    public void back(View view) {
        finish();
    }

    /**
     * An inner class, so it can use the activity's mContext. createView inflates item_banner and
     * keeps its image view, and UpdateUI loads the page's URL into that view, so UpdateUI relies
     * on createView having run first for the same holder.
     */
    public class ImageViewHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
            imageView = view.findViewById(R.id.image);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            GlideUntils.loadImage(mContext, data, imageView);
        }
    }

}
