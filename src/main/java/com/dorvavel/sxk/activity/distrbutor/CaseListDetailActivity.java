/*
 * Shows one dealer example. The id comes from the "intent_data" extra and getDetailData requests
 * it. setData then fills an image, a title, a tag and an HTML body rendered in a WebView.
 * initWebView runs before the request, so the WebView settings are in place before any content is
 * loaded. With an empty or missing id no request is made, and the screen keeps the layout's
 * default content.
 */
package com.dorvavel.sxk.activity.distrbutor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.ExternalDealerExampleBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CaseListDetailActivity extends BaseActivity {

    /**
     * Id sent to GetDealerExampleDetail; initData replaces it with the intent extra, which may be
     * null.
     */
    private String mDealerExampleid = "";

    @BindView(R.id.image_conetnt)
    ImageView image_conetnt;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.mwebview)
    WebView mwebview;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_caslistdetail);
    }

    @Override
    protected void initData() {
        super.initData();
        initWebView();
        mDealerExampleid = getIntent().getStringExtra("intent_data");
        if (!TextUtils.isEmpty(mDealerExampleid)) {
            getDetailData();
        }
    }

    /**
     * Configures the WebView once; the settings apply to the HTML that setData loads later.
     */
    private void initWebView() {
        //设置背景透明
        mwebview.setBackgroundColor(0);
        // Each setter keeps the value from its last call, so repeated settings below take the
        // later value.
        WebSettings settings = mwebview.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true); //support zoom
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true); //关键点  
        settings.setSupportZoom(true);   //是否可以缩放，默认true  
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置js可以直接打开窗口，如window.open()，默认false
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);    //设置缓存模式  
        settings.setGeolocationEnabled(true); // 启用地理定位  
        settings.setDomStorageEnabled(true);//开启DOM
        settings.setDatabaseEnabled(true); //开启 database storage API 功能
        // 设置字体大小
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        // 避免内容超出屏幕
        settings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        settings.setAllowFileAccess(true);// 设置可以访问文件
        settings.setSupportZoom(true); // 支持缩放，默认为true。
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setPluginState(WebSettings.PluginState.ON);    //支持插件
        // 自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // This runs after the LOAD_DEFAULT call above, so LOAD_NO_CACHE is the cache mode in
        // effect.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Each view is set only when its value is non-empty, so a missing value leaves the layout's
     * default image or text in place.
     */
    private void setData(ExternalDealerExampleBean bean) {
        if (!TextUtils.isEmpty(bean.getThumbnail())) {
            GlideUntils.loadImage(mContext,bean.getThumbnail(),image_conetnt);
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tv_titlename.setText(bean.getTitle());
        }
       if (!TextUtils.isEmpty(bean.getTag())) {
            tv_tag.setText(bean.getTag());
        }
        if (!TextUtils.isEmpty(bean.getContent())) {
            // The body is passed as an HTML string, not as a URL. With a null base URL, relative
            // paths inside it resolve against about:blank rather than against any server.
            mwebview.loadDataWithBaseURL(null, bean.getContent(), "text/html", "UTF-8", null);
        }
    }


    /**
     * 获取数据
     */
    private void getDetailData() {
        Observable observable = ApiUtils.getApi().GetDealerExampleDetail(mDealerExampleid)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ExternalDealerExampleBean>(mContext) {

            @Override
            protected void _onNext(StatusCode<ExternalDealerExampleBean> t) {
                Log.e("GetDealerExampleDetail:",new Gson().toJson(t.getData()));
                // A null payload is ignored, and the screen keeps whatever it showed before.
                if(t.getData()!=null){
                    setData(t.getData());
                }
            }

            @Override
            protected void _onError(String message) {
                // On failure the loading dialog is closed first, and then the message is shown as
                // a toast.
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.reurn_back)
    public void returnbackactivity() {
        finish();
    }


    /**
     * The key must match the one read in initData. CaseListActivity opens this screen with an
     * ExternalDealerExampleBean id.
     */
    public static void startactivity(Context context, String id) {
        Intent activity = new Intent(context, CaseListDetailActivity.class);
        activity.putExtra("intent_data",id );
        context.startActivity(activity);
    }
}
