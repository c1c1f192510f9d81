/*
 * Shows the detail page for one find item. It reads an id and an integer type from the launch
 * intent, fetches the item by that id, and renders a title, an HTML body in a WebView, either an
 * image banner or a video player, and the comment and praise counts. setdata is the one method
 * that writes an item into the views and into mdata. It runs after the first load, after a
 * successful praise toggle, and whenever a FindListBean is posted over EventBus. Share and comment
 * read mdata, so they do nothing until a load has succeeded. Types 1 and 2 switch the page into
 * video mode, and the lifecycle callbacks pause, resume and release the player and the banner's
 * auto-paging.
 */
package com.dorvavel.sxk.activity.find;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.FindListBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.custom.view.AddCommentDialog;
import com.dorvavel.sxk.http.Api;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.ToastUtils;
import com.dorvavel.sxk.until.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindDetailActivity extends BaseActivity {


    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.mwebview)
    WebView mwebview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.id_cb)
    ConvenientBanner banner;

    /**
     * The latest rendered item, or null until a detail response with data arrives. Share and the
     * comment dialog check it for null before they use it.
     */
    private FindListBean mdata = null;
    /**
     * Item id from the "intent_data" extra. It is sent with both the detail and praise requests,
     * and it is copied onto every item passed to setdata when it is non-empty.
     */
    private String findid = "";


    @BindView(R.id.tv_commentcount)
    TextView tv_commentcount;
    @BindView(R.id.tv_zansize)
    TextView tv_zansize;
    @BindView(R.id.image_zan)
    ImageView image_zan;
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.tv_rightdata)
    TextView tv_rightdata;
    @BindView(R.id.rl_cb)
    RelativeLayout rl_cb;
    private AddCommentDialog mdialog = null;
    /**
     * Item type from "intent_type", or -1 when the extra is absent. The values 1 and 2 select
     * video handling in getImageUrl and setdata.
     */
    private int indextype = -1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_finddetail);
    }

    @Override
    protected void initData() {
        super.initData();
        // Stays registered until onDestroy, and while registered any posted FindListBean
        // re-renders the page through updateevent.
        EventBus.getDefault().register(this);
        tv_titlename.setText("详情");
        // Both extras are read before getfinddetail runs, because the request sends findid and the
        // response handling branches on indextype.
        findid = getIntent().getStringExtra("intent_data");
        indextype = getIntent().getIntExtra("intent_type", -1);
        tv_rightdata.setText("分享");
        initWebView();
        getfinddetail();
    }

    @OnClick({R.id.tv_rightdata})
    public void openShare(View view) {
        // 数据尚未加载完成时不分享
        if (mdata == null) {
            return;
        }

        // Removes HTML tags and newlines for the share description, so "<p>Hi\n</p>" becomes "Hi".
        // A null content gives an empty description.
        String contentstr = mdata.getContent() == null ? "" : mdata.getContent().replaceAll("<[^>]*>|\n", "");

        UMWeb web = new UMWeb("http://203.0.113.10:8083/share.html");//链接地址
        web.setTitle(mdata.getTitle());//标题
        // An empty result leaves the share card without a thumbnail.
        String imageurl = getImageUrl();
        if (!TextUtils.isEmpty(imageurl)) {
            UMImage thumb = new UMImage(mContext, imageurl);
            web.setThumb(thumb);  //缩略图
        }
        web.setDescription(contentstr);//描述


        // The panel offers four share targets, and all four callbacks are empty, so the user sees
        // no share outcome from this code.
        ShareAction shareAction = new ShareAction((Activity) mContext);
        shareAction.withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();
    }

    /**
     * Chooses the share thumbnail URL. For types 1 and 2 it uses the video image, prefixed with
     * the server base URL when the item's address does not start with "http". For other types it
     * uses the first banner image, always prefixed. It returns "" when the source is missing. For
     * example, type -1 with images ["a.jpg","b.jpg"] yields base + "a.jpg". It is called only
     * after openShare has checked mdata for null.
     */
    private String getImageUrl() {
        String imageurl = "";
        if (indextype == 2 || indextype == 1) {
            if (!TextUtils.isEmpty(mdata.getAddress())) {
                String shareurl = mdata.getAddress();
                if (!shareurl.startsWith("http")) {
                    // The base URL comes from the system property sxk.api.url, and when that is
                    // unset Api.isRelease chooses one of two fallback servers.
                    imageurl = System.getProperty("sxk.api.url", Api.isRelease ? "http://203.0.113.10:8085/" : "http://203.0.113.10:8087/");
                    imageurl = imageurl + mdata.getVideoImage();
                } else {
                    imageurl = mdata.getVideoImage();
                }
            }
        } else {
            List<String> list = mdata.getImageUrl();
            if (list != null && list.size() > 0) {
                imageurl = System.getProperty("sxk.api.url", Api.isRelease ? "http://203.0.113.10:8085/" : "http://203.0.113.10:8087/");
                imageurl += list.get(0);
            }
        }
        return imageurl;
    }

    /**
     * banner
     */
    public class ImageViewHolder implements Holder<String> {
        private ImageView imageView;
        private View mhandeview;

        /**
         * Inflates the page layout with no parent and keeps it in mhandeview, so UpdateUI on the
         * same holder depends on createView having run first. The factory in setdata returns a new
         * holder on each call.
         */
        @Override
        public View createView(Context context) {
            mhandeview = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
            return mhandeview;
        }

        /**
         * data is the image URL for this page, and it is loaded into the image view of the layout
         * stored by createView.
         */
        @Override
        public void UpdateUI(Context context, final int position, String data) {

            imageView = mhandeview.findViewById(R.id.image);
            GlideUntils.loadImage(mContext, data, imageView);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After EventBus is unregistered, the player and the orientation listener are released.
        // orientationUtils stays null unless setdata has run for type 1 or 2.
        EventBus.getDefault().unregister(this);
        if (detailPlayer != null) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * isPlay becomes true once a video is prepared, and isPause follows onPause and onResume.
     * Together they decide whether onConfigurationChanged passes rotation to the player.
     */
    private boolean isPlay = false;
    private boolean isPause = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Rotation reaches the player only while a prepared video exists and the activity is
            // not paused. In every other state the configuration change is ignored here.
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * 初始化视频
     */

    GSYVideoOptionBuilder gsyVideoOption;

    /**
     * The player is configured only once, guarded by the gsyVideoOption null check. Later setdata
     * calls, after a praise or an EventBus update, re-show the player but keep the first URL and
     * thumbnail.
     */
    private void initvideopalyer(String videourl, String thimearl) {
        detailPlayer.getTitleTextView().setVisibility(View.GONE);//隐藏标题栏
        detailPlayer.getBackButton().setVisibility(View.GONE);//隐藏返回键
        detailPlayer.setVisibility(View.VISIBLE);//设置容器是否显示
        if (gsyVideoOption == null) {
            gsyVideoOption = new GSYVideoOptionBuilder();
            // The thumbnail is loaded into a standalone ImageView that the player uses as its
            // cover.
            ImageView imageView = new ImageView(this);
            GlideUntils.loadImage(mContext, thimearl, imageView);
            gsyVideoOption
                    .setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setUrl(videourl)
                    .setCacheWithPlay(false)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        // Rotation handling stays disabled until playback is prepared. setdata
                        // creates orientationUtils right after this builder is configured.
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            orientationUtils.setEnable(true);
                            isPlay = true;
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                            Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                            if (orientationUtils != null) {
                                orientationUtils.backToProtVideo();
                            }
                        }
                    }).setLockClickListener((view, lock) -> {
                // Locking the player turns rotation handling off, and unlocking turns it back on.
                if (orientationUtils != null) {
                    //配合onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }).build(detailPlayer);

            // Replaces the player's fullscreen action with an ACTION_VIEW intent for an external
            // app. The MIME type is looked up from the URL extension, so ".mp4" gives "video/mp4"
            // and an unknown extension gives null. If no app accepts the intent, the click only
            // logs an error.
            detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String extension = MimeTypeMap.getFileExtensionFromUrl(videourl);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(videourl), mimeType);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Debuger.printfError("no activity for video " + videourl);
                    }
                }
            });

        }
    }

    /**
     * Settings are applied in order, so later calls override earlier ones. Zoom support ends
     * disabled, and the cache mode ends as LOAD_NO_CACHE in place of the LOAD_DEFAULT set above.
     */
    private void initWebView() {
        mwebview.setBackgroundColor(0); // 设置背景色
        WebSettings settings = mwebview.getSettings();//获取webview的设置属性
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);// 设置支持缩放，设置此属性，默认WebView加载页面就会拥有放大缩小的按钮
        settings.setJavaScriptEnabled(true);// 如果访问的页面中有Javascript，则webview必须设置支持Javascript
        settings.setUseWideViewPort(true);
        //支持缩放
        //此设置仅对使用{@link #setBuiltInZoomControls}的时候有效
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//使用JS打开新窗口
        // 设置webview是否使用缓存 , LOAD_CACHE_ELSE_NETWORK 只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        // LOAD_CACHE_ONLY不使用网络，只读取本地缓存数据
        // LOAD_NO_CACHE不使用缓存，只从网络获取数据
        //LOAD_DEFAULT根据cache-control决定是否从网络上取数据
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式,
        settings.setGeolocationEnabled(true);//设置是否启用地理定位。
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Page text is scaled to the LARGEST preset.
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Stores and renders an item, and ignores null. The media area rl_cb is shown with the banner
     * when images exist. Without images, it is shown with the player only when the type is 1 or 2
     * and the address is non-empty. In every other case it is hidden.
     */
    private void setdata(FindListBean data) {
        if (data != null) {
            mdata = data;
            // This gives mdata the id the page was opened with, even if the response carries a
            // different id or none.
            if (!TextUtils.isEmpty(findid)) {
                mdata.setId(findid);
            }
            if (!TextUtils.isEmpty(data.getTitle())) {
                tv_title.setText(data.getTitle());
            }

            // The content is rewritten by UIUtils.getNewData and loaded as HTML with a null base
            // URL. Empty content leaves whatever the WebView already shows.
            if (!TextUtils.isEmpty(data.getContent())) {
                // WebView加载web资源
                mwebview.loadDataWithBaseURL(null, UIUtils.getNewData(data.getContent(), mContext), "text/html", "UTF-8", null);
            }
            if (data.getImageUrl() != null && data.getImageUrl().size() > 0) {
                rl_cb.setVisibility(View.VISIBLE);
                // Page indicators are centred and visible, and auto-paging starts in onResume.
                banner.setPages(() -> new ImageViewHolder(), data.getImageUrl())
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPointViewVisible(true);


            } else {
                if (!TextUtils.isEmpty(data.getAddress())) {
                    if (indextype == 2 || indextype == 1) {
                        rl_cb.setVisibility(View.VISIBLE);
                        detailPlayer.setVisibility(View.VISIBLE);
                        banner.setVisibility(View.GONE);
                    } else {
                        rl_cb.setVisibility(View.GONE);
                    }

                } else {
                    rl_cb.setVisibility(View.GONE);
                }
            }
            // When canPraise is true, image_zan is shown and a successful tap adds one praise.
            // When it is false, image_zangreen is shown and a tap removes one (see updatezandata).
            if (mdata.isCanPraise()) {
                image_zan.setImageResource(R.mipmap.image_zan);
            } else {
                image_zan.setImageResource(R.mipmap.image_zangreen);
            }
            if (indextype == 2 || indextype == 1) {
                if (!TextUtils.isEmpty(data.getAddress())) {
                    String shareurl = data.getAddress();
                    // A relative address gets the base URL prepended, so "v/1.mp4" becomes base +
                    // "v/1.mp4". Addresses starting with "http" are used unchanged.
                    if (!shareurl.startsWith("http")) {
                        shareurl = System.getProperty("sxk.api.url", Api.isRelease ? "http://203.0.113.10:8085/" : "http://203.0.113.10:8087/");
                        shareurl = shareurl + data.getAddress();
                    }
                    initvideopalyer(shareurl, data.getVideoImage());

                }
                // Created once and left disabled, and the player's onPrepared callback enables it.
                if (orientationUtils == null) {
                    orientationUtils = new OrientationUtils(this, detailPlayer);
                    orientationUtils.setEnable(false);
                }
            }
            tv_commentcount.setText(mdata.getCommentCount() + "");
            tv_zansize.setText(mdata.getPraiseCount() + "");
        }
    }

    private OrientationUtils orientationUtils;

    @OnClick({R.id.lin_zan})
    public void linzan() {
        updatezandata();
    }

    /**
     * Loads the item for findid behind a loading dialog, which is dismissed on both success and
     * error. A response with null data leaves the views blank and mdata null.
     */
    private void getfinddetail() {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().GetConsultationInfo(findid).compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<FindListBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<FindListBean> result) {
                dismissLoadingDialog();
                if (result.getData() != null) {
                    setdata(result.getData());
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick({R.id.image_return_back})
    public void returnbackactivity() {
        finish();
    }

    /**
     * Both comment views open the same dialog. It is built lazily once mdata exists, with the
     * mdata present at that moment, and is then reused. A tap before loading does nothing.
     */
    @OnClick({R.id.lin_comment, R.id.tv_comment})
    public void ShowComment() {
        if (mdialog == null && mdata != null) {
            mdialog = new AddCommentDialog.Builder(this).setLifecycleSubject(lifecycleSubject).setmData(mdata).create();
        }
        if (mdialog != null) {
            // A dialog that is already showing is dismissed and shown again.
            if (mdialog.isShowing()) {
                mdialog.dismiss();
            }
            mdialog.show();
        }
    }

    /**
     * Delivered on the main thread, so setdata can touch views here, and a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateevent(FindListBean data) {
        if (data != null) {
            setdata(data);
        }
    }

    /**
     * Sends the praise request for findid and, on success, updates the local state without
     * reloading. For example, count 5 with canPraise true becomes 6 with canPraise false, and a
     * second successful tap returns it to 5 and true.
     */
    private void updatezandata() {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().SaveConsultationRelation(findid, 2).compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> result) {
                dismissLoadingDialog();
                if (mdata != null) {
                    if (mdata.isCanPraise()) {
                        mdata.setPraiseCount(mdata.getPraiseCount() + 1);
                    } else {
                        mdata.setPraiseCount(mdata.getPraiseCount() - 1);
                    }
                    mdata.setCanPraise(!mdata.isCanPraise());
                    // Re-renders the counts and icon. The player and orientationUtils are not
                    // rebuilt, because each is created only once.
                    setdata(mdata);
                }

            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * The extra keys here must match the keys read in initData.
     */
    public static void startactivity(Context mContext, String findid, int type) {
        Intent intent = new Intent(mContext, FindDetailActivity.class);
        intent.putExtra("intent_data", findid);
        intent.putExtra("intent_type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the video and restarts banner paging every 3000 ms, then clears isPause so
        // rotation can reach the player again.
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        //开始自动翻页
        banner.startTurning(3000);
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        banner.stopTurning();
        // Pauses the video and sets isPause, which blocks rotation handling until onResume.
        detailPlayer.getCurrentPlayer().onVideoPause();
        isPause = true;

    }

    @Override
    public void onBackPressed() {
        // Back first returns the video to portrait. If the player was in window fullscreen,
        // leaving it consumes the press; otherwise the activity handles back as usual.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed to UMShareAPI so that shares completed in another app report
        // back to it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
