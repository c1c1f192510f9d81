/*
 * Shows the detail screen for one property. It takes the house id from a deep link's houseId
 * parameter or from intent extras, fetches the detail on every resume and fills a ListView whose
 * rows are pre-inflated page views. initData registers with EventBus and builds the tab bar and
 * the image viewer; intview then inflates the pages, and intdata attaches their adapters. setData
 * later writes each response into those views and into the adapters' lists. Tab taps scroll the
 * list, and list scrolling moves the tab highlight back, while the action handlers share the
 * house, toggle its follow state, open a chat or a map app, or start the service or refund flow.
 */
package com.dorvavel.sxk.role.property.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.house.ChoiceServiceActivity;
import com.dorvavel.sxk.activity.house.ShareHouseDetailActivity;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.adpater.HouseBulidList_Adpater;
import com.dorvavel.sxk.adpater.HouserDetatilAdpater;
import com.dorvavel.sxk.adpater.HuXingAdpater;
import com.dorvavel.sxk.adpater.TemPlateRoomAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.ApartmentBean;
import com.dorvavel.sxk.bean.DistributorBean;
import com.dorvavel.sxk.bean.HouseDetailBean;
import com.dorvavel.sxk.bean.LngLat;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.bean.TemplateRoomListBean;
import com.dorvavel.sxk.custom.view.CooperationDetailDialog;
import com.dorvavel.sxk.custom.view.CustomDotIndexProvider;
import com.dorvavel.sxk.custom.view.CustomLoadingUIProvider;
import com.dorvavel.sxk.custom.view.MTabLayout;
import com.dorvavel.sxk.custom.view.MyGridView;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.listener.LoginEvent;
import com.dorvavel.sxk.until.CodeConvert;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * P端的楼盘详情
 */
public class PropertyHouseDetailActivity extends BaseActivity {
    /**
     * Tab titles. Tabs 0 and 1 scroll the list to the row with the same index, while tab 2 jumps
     * to row 5 (see the tab listener in initData).
     */
    String[] title = {"简介", "详情", "装修进度"};
    LinearLayout lin_style, lin_title;
    TextView tv_housename;
    ConvenientBanner banner;
    TextView tv_developers, tv_houseprice;
    TextView tv_path, tv_delivertime;
    private ImageWatcherHelper iwHelper;
    TextView tv_delivertime1;
    /**
     * Rows of listHouseDetail, filled once by intview in the order view1, view3, view4, view7,
     * view5, view6. Row indexes used by the tabs and the scroll listener refer to this order.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * House id to load. initData sets it, and every getHouseDetail call reuses it, including the
     * reload after a follow change.
     */
    private String housId = "";
    TextView text_size1, text_size2, text_size3;
    TextView tv_text_type, tv_text_size, tv_koudian, tv_text_dj, tv_adllprice;
    TextView tv_houssize, tv_houseusersize;
    private MyGridView gridview_list;
    LinearLayout view4;
    WebView webView;
    private MyGridView yangbanj_list;
    private RecyclerView recyclerviewHouseDetail;
    private HouserDetatilAdpater mAdapter;
    private HuXingAdpater HuXingAdpater;
    MTabLayout mTabLayout;
    /**
     * Last loaded detail. It is null until the first successful response, which is why several
     * click handlers check it before use.
     */
    private HouseDetailBean mdata = null;
    /**
     * Each backing list is handed to its adapter once. setData clears and refills the same list
     * objects, so the adapters keep seeing them.
     */
    private List<ApartmentBean> listdata_huxing = new ArrayList<>();
    private List<TemplateRoomListBean> listdata_ybj = new ArrayList<>();
    private List<DistributorBean> lidata = new ArrayList<>();
    private TemPlateRoomAdpater YBAdapter;
    @BindView(R.id.list_housedetail)
    ListView listHouseDetail;
    @BindView(R.id.chatFllow)
    LinearLayout chatFlow;
    @BindView(R.id.ojbk_btn)
    Button ojbk_btn;
    @BindView(R.id.tv_rightdata)
    TextView tvRightData;
    @BindView(R.id.tv_titlename)
    TextView tvTitleName;
    @BindView(R.id.lin_bootom)
    RelativeLayout linBottom;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.image_follow)
    ImageView imageFollow;
    @BindView(R.id.houseDetailRefund)
    TextView houseDetailRefund;
    @BindView(R.id.lin_main)
    LinearLayout linMain;
    /**
     * Stays -1 when the intent carries no intent_type; a deep link sets LOOK_DETAIL_FOR_HOME
     * instead.
     */
    private int type = -1;//从不同的页面进入的楼盘

    @Override
    protected void initView() {
        setContentView(R.layout.activity_housdetail);
    }

    private HouseBulidList_Adpater mAdapterBuild = null;
    //从首页过来
    public static final int LOOK_DETAIL_FOR_HOME = 0x111;
    //从我的项目中过来
    public static final int LOOK_DETAIL_FOR_MY_PROJECT = 0x112;
    //从退款申请中过来
    public static final int REFUND=0x113;

    @Override
    protected void initData() {
        super.initData();
        Log.e("tag_id", "housedetail");
        // Paired with the unregister in onDestroy, so setFollow can receive LoginEvent posts while
        // this screen exists.
        EventBus.getDefault().register(this);
        tvTitleName.setText("楼盘名");
        // A non-null data Uri means the screen was opened from a link. For example, a query of
        // houseId=42 gives housId "42".
        Uri uri = getIntent().getData();
        if (uri != null) {
            //通过链接打开
            housId = uri.getQueryParameter("houseId");
            type = LOOK_DETAIL_FOR_HOME;
        } else {
            // These keys match the ones both startactivity overloads write. The one-argument
            // overload sets no intent_type, so type falls back to -1.
            housId = getIntent().getStringExtra("intent_data");
            type = getIntent().getIntExtra("intent_type", -1);
        }
        tvRightData.setVisibility(View.VISIBLE);
        tvRightData.setText("分享");
        // The tab callback first moves the highlight, then scrolls the list. The scroll listener
        // in initEvent keeps the highlight in sync afterwards.
        mTabLayout = new MTabLayout(mContext, title, (view, i) -> {
            mTabLayout.setSelectPosition(i);
            switch (i) {
                case 0:
                case 1:
                    listHouseDetail.setSelection(i);
                    break;
                case 2:
                    // Jumps to row 5, the last of the six rows in viewList, rather than to row 2.
                    listHouseDetail.setSelection(5);
                    break;
            }
        });
        linBottom.setVisibility(View.GONE);
        // Image loader for the full-screen viewer: Glide fetches the drawable for the requested
        // uri and hands it to the viewer's callback once it is ready.
        iwHelper = ImageWatcherHelper.with(this, (context, uri1, callback) -> {
            SimpleTarget<Drawable> target = Glide.with(context).load(uri1)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            callback.onResourceReady(drawable);
                        }
                    });
        })
                .setTranslucentStatus(ConvertUtils.dp2px(0))//设置需要考虑状态栏 size=dp
                .setErrorImageRes(R.mipmap.error_picture)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int mode) {

                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                    }
                })
                .setIndexProvider(new CustomDotIndexProvider())
                .setLoadingUIProvider(new CustomLoadingUIProvider());
        // Index 0 places the tab bar before any children linMain already has from the layout.
        linMain.addView(mTabLayout, 0);
        // intview must run first, because intdata attaches adapters to recyclerviewHouseDetail and
        // yangbanj_list, which only exist after intview inflates the pages.
        intview();
        intdata();
    }
    @OnClick(R.id.houseDetailRefund)
    public void toRefund(View view){
        // Needs mdata already loaded. Unlike ShowDialog, it passes a fixed last argument instead
        // of the house's isRunWater value.
        ChoiceServiceActivity.startActivity(mContext, mdata.getHouseId(), mdata.getPropertyUserId(), 4369);
    }
    /**
     * Copies one detail response into the cached page views and adapter lists. A null response
     * skips every update except setAdapterData.
     */
    private void setData(HouseDetailBean data) {
        if (data != null) {
            // Kept for the click handlers, which read ids, coordinates, content and follow state
            // from it.
            mdata = data;
            if(!TextUtils.isEmpty(mdata.getPropertyUserId())){
                // The response only updates isCanTalk.
                checkSendMessage(mdata.getPropertyUserId());
            }
            if (!TextUtils.isEmpty(data.getHouseName())) {
                tv_housename.setText(data.getHouseName());
                tvTitleName.setText(data.getHouseName());
            }
            if (!TextUtils.isEmpty(data.getHouseDevelopers())) {
                tv_developers.setText(data.getHouseDevelopers());
            }
            if (!TextUtils.isEmpty(data.getHousedelivertime())) {
                tv_delivertime.setVisibility(View.VISIBLE);
                tv_delivertime.setText("交付时间：" + data.getHousedelivertime());
            } else {
                tv_delivertime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty("" + data.getHouseprice())) {
                tv_houseprice.setText("¥" + data.getHouseprice() + "㎡");
            }
            if (!TextUtils.isEmpty(data.getHousepath())) {
                tv_path.setText(data.getHousepath());
            }
            if (!TextUtils.isEmpty(data.getMeettime())) {
                tv_delivertime1.setVisibility(View.VISIBLE);
                tv_delivertime1.setText("业主见面会时间：" + data.getMeettime());
            } else {
                tv_delivertime1.setVisibility(View.GONE);
            }
            // Tags are rebuilt on every load. onResume reloads the detail each time, so without
            // this clear the tags would pile up.
            lin_title.removeAllViews();
            if (lin_title != null) {
                // The early-decoration tag needs earlydecoration 1 and decorationSituation not 1.
                // For example, (1, 2) shows it beside the case-2 tag, while (1, 1) shows only the
                // case-1 tag.
                if (data.getEarlydecoration() == 1) {
                    if (data.getDecorationSituation() != 1) {
                        TextView tv = new TextView(mContext);
                        tv.setBackgroundResource(R.drawable.shape_biaoqian_red);
                        tv.setTextSize(ConvertUtils.dp2px(4));
                        tv.setTextColor(Color.parseColor("#FFED4A4A"));
                        tv.setText("提前装修");
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        param.setMargins(ConvertUtils.dp2px(10), 0, 0, 0);
                        tv.setLayoutParams(param);
                        lin_title.addView(tv);
                    }
                }
            }
            // One LayoutParams with a 10dp left margin serves the single situation tag added
            // below. Values other than 1, 2 and 3 add no tag.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(ConvertUtils.dp2px(10), 0, 0, 0);
            switch (data.getDecorationSituation()) {
                case 1:
                    TextView tv = new TextView(mContext);
                    tv.setBackgroundResource(R.drawable.shape_biaoqian_red);
                    tv.setTextSize(ConvertUtils.dp2px(4));
                    tv.setTextColor(Color.parseColor("#FFED4A4A"));
                    tv.setText("精装");
                    tv.setLayoutParams(param);
                    lin_title.addView(tv);
                    break;
                case 2:
                    TextView tv1 = new TextView(mContext);
                    tv1.setBackgroundResource(R.drawable.shape_biaoqian_red);
                    tv1.setTextSize(ConvertUtils.dp2px(4));
                    tv1.setTextColor(Color.parseColor("#FFED4A4A"));
                    tv1.setText("毛坯");
                    tv1.setLayoutParams(param);
                    lin_title.addView(tv1);
                    break;
                case 3:
                    TextView tv2 = new TextView(mContext);
                    tv2.setBackgroundResource(R.drawable.shape_biaoqian_red);
                    tv2.setTextSize(ConvertUtils.dp2px(4));
                    tv2.setTextColor(Color.parseColor("#FFED4A4A"));
                    tv2.setText("精装+毛坯");
                    tv2.setLayoutParams(param);
                    lin_title.addView(tv2);
                    break;
            }
            // Cleared on each load for the same reason as lin_title.
            lin_style.removeAllViews();
            if (!TextUtils.isEmpty(data.getHouseApartmentContent())) {
                String housestyle = data.getHouseApartmentContent();
                // Each Σ-separated part becomes its own row. "AΣB" gives two rows, and "AΣ" gives
                // one, because String.split drops trailing empty strings. Text without Σ becomes a
                // single row.
                if (housestyle.contains("Σ")) {
                    String[] arr = housestyle.split("Σ");
                    for (String str : arr) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_housestyle, null);
                        TextView tvStlye = view.findViewById(R.id.tv_stlye);
                        tvStlye.setText(str);
                        lin_style.addView(view);
                    }
                } else {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_housestyle, null);
                    TextView tvStlye = view.findViewById(R.id.tv_stlye);
                    tvStlye.setText(data.getHouseApartmentContent());
                    lin_style.addView(view);
                }
            }
            if (!TextUtils.isEmpty(data.getHouseDetailContent())) {
                // WebView settings are applied only when there is HTML to show. With empty
                // content, nothing is loaded and the WebView keeps its previous page.
                initWebView();
                // A null base URL makes the WebView use about:blank as the page's origin.
                webView.loadDataWithBaseURL(null, data.getHouseDetailContent(), "text/html", "UTF-8", null);
            }
            // The count comes from the same apartment list that refills listdata_huxing below, so
            // it matches the rows HuXingAdpater will show.
            tv_houssize.setText("主要户型（" + data.getApartmentList().size() + "）");
            tv_houseusersize.setText("户数：" + data.getHousesize());
            text_size1.setText("楼栋：" + data.getNumberbuildings());
            text_size2.setText("单元：" + data.getCellnumber());
            text_size3.setText("电梯：" + data.getElevatorqty());
            listdata_huxing.clear();
            listdata_huxing.addAll(data.getApartmentList());
            HuXingAdpater.notifyDataSetChanged();
            listdata_ybj.clear(); //样板间
            listdata_ybj.addAll(data.getTemplateRoomList());
            YBAdapter.notifyDataSetChanged();
            // Follow values 0 and 2 show the not-followed state, and any other value shows
            // followed. setFollowType and setFollow use the same split to choose the value to
            // send.
            if (data.getIsfollow() == 0 || data.getIsfollow() == 2) {
                tvFollow.setText("关注");
                tvFollow.setTextColor(Color.parseColor("#666666"));
                imageFollow.setImageResource(R.mipmap.image_goodscollection);
            } else {
                tvFollow.setText("已关注");
                tvFollow.setTextColor(Color.parseColor("#FF29CE7E"));
                imageFollow.setImageResource(R.mipmap.image_goodscollection_f);
            }
            // An empty banner list skips setBanner, so the banner keeps any pages it had before.
            if (mdata.getBannerimage().size() > 0) {
                setBanner(mdata.getBannerimage());
            }
        }
        // Runs even for a null response, so the list adapter exists after the first reply either
        // way.
        setAdapterData();
    }

    @OnClick(R.id.ojbk_btn)
    public void openShare(View view) {
        // Sharing needs a loaded detail for the link id, title, thumbnail and description.
        if (mdata == null) {
            return;
        }
        // Strips tags and newlines for the description. For example, "<p>Nice\n</p>" becomes
        // "Nice", and empty content gives "".
        String contentHtml = TextUtils.isEmpty(mdata.getHouseDetailContent()) ? "" : mdata.getHouseDetailContent().replaceAll("<[^>]*>|\n", "");
        // The share link ends in houseId= followed by the loaded house's id.
        UMWeb web = new UMWeb("http://203.0.113.10:8083/share.html?houseId=" + mdata.getHouseId());
        web.setTitle(mdata.getHouseName());//标题
        web.setThumb(new UMImage(mContext, mdata.getHouseImage()));  //缩略图
        web.setDescription(contentHtml);//描述
        // Opens the share panel limited to the four listed platforms. Every callback is empty, so
        // no result is shown to the user.
        new ShareAction((Activity) mContext).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setCallback(new UMShareListener() {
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
        }).open();
    }

    @OnClick(R.id.ojbk_btn)
    public void sharedata() {

    }

    //初始化控件
    private void intview() {
        // Each page is inflated without a parent. Its child views are cached in fields so setData
        // can fill them without further lookups.
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.view_house1, null);
        banner = view1.findViewById(R.id.id_cb);
        tv_housename = view1.findViewById(R.id.tv_housename);
        tv_developers = view1.findViewById(R.id.tv_developers);
        lin_style = view1.findViewById(R.id.lin_style);
        tv_houseprice = view1.findViewById(R.id.tv_houseprice);
        tv_delivertime = view1.findViewById(R.id.tv_delivertime);
        tv_path = view1.findViewById(R.id.tv_path);
        tv_delivertime1 = view1.findViewById(R.id.tv_delivertime1);
        lin_title = view1.findViewById(R.id.lin_title);
        //第二页
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.view_hous2, null);
        tv_text_type = view2.findViewById(R.id.tv_text_type);
        tv_text_size = view2.findViewById(R.id.tv_text_size);
        tv_koudian = view2.findViewById(R.id.tv_koudian);
        tv_text_dj = view2.findViewById(R.id.tv_text_dj);
        tv_adllprice = view2.findViewById(R.id.tv_adllprice);
        mAdapterBuild = new HouseBulidList_Adpater(mContext, lidata);
        gridview_list = view2.findViewById(R.id.gridview_list);
        gridview_list.setAdapter(mAdapterBuild);
        //第三页
        View view3 = LayoutInflater.from(mContext).inflate(R.layout.view_hous3, null);
        view4 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.view_hous4, null);
        webView = view4.findViewById(R.id.view_hous4_webview);
        //第五页
        View view5 = LayoutInflater.from(mContext).inflate(R.layout.view_hous5, null);
        tv_houssize = view5.findViewById(R.id.tv_houssize);
        recyclerviewHouseDetail = view5.findViewById(R.id.recyclerview_housedetail);
        View view6 = LayoutInflater.from(mContext).inflate(R.layout.view_hous6, null);
        yangbanj_list = view6.findViewById(R.id.yangbanj_list);
        View view7 = LayoutInflater.from(mContext).inflate(R.layout.view_house7, null);
        tv_houseusersize = view7.findViewById(R.id.tv_houseusersize);
        text_size1 = view7.findViewById(R.id.text_size1);
        text_size2 = view7.findViewById(R.id.text_size2);
        text_size3 = view7.findViewById(R.id.text_size3);

        // Adding a page here, or changing this order, shifts the row indexes used by the tab
        // listener and the scroll listener.
        viewList.add(view1);
        viewList.add(view3);
        viewList.add(view4);
        viewList.add(view7);
        viewList.add(view5);
        viewList.add(view6);

        // Before the detail has loaded, the dialog shows empty content.
        view1.findViewById(R.id.lin_cooperation).setOnClickListener(view -> {
            new CooperationDetailDialog.Builder(mContext).setTitle("合作详情").setContent(mdata != null ? mdata.getCooperationContent() : "").create().show();
        });

        view1.findViewById(R.id.lin_path).setOnClickListener(View -> {
            // Passes longitude before latitude, matching OpenMap's parameter order. mdata must
            // already be loaded.
            OpenMap(mdata.getLongitude(), mdata.getLatitude(), mdata.getHousepath());
        });
    }

    /**
     * The first call creates the row adapter over viewList and attaches it. Later calls only
     * notify it, because viewList keeps the same page views.
     */
    private void setAdapterData() {
        if (mAdapter == null) {
            mAdapter = new HouserDetatilAdpater(viewList);
            listHouseDetail.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    //初始化数据
    private void intdata() {
        // Horizontal layout, so the apartment types scroll sideways inside their row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewHouseDetail.setLayoutManager(linearLayoutManager);
        recyclerviewHouseDetail.setItemAnimator(new DefaultItemAnimator()); //增加删除动画
        HuXingAdpater = new HuXingAdpater(mContext, listdata_huxing);
        recyclerviewHouseDetail.setAdapter(HuXingAdpater);
        //样板间
        YBAdapter = new TemPlateRoomAdpater(mContext, listdata_ybj);
        yangbanj_list.setAdapter(YBAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Maps the first visible row back to a tab, so the highlight follows manual scrolling.
        listHouseDetail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // States 0, 1 and 2 are the idle, touch-scroll and fling constants of AbsListView,
                // so every scroll state change updates the tab.
                switch (scrollState) {
                    case 0:
                    case 1:
                    case 2:
                        int firstPositoin = view.getFirstVisiblePosition();
                        // Row 0 selects tab 0, row 1 selects tab 1, and rows 2 to 4 select tab 2.
                        // When row 5 is first visible, the highlight stays as it was.
                        switch (firstPositoin) {
                            case 0:
                                //简介
                                mTabLayout.setSelectPosition(0);
                                break;
                            case 1:
                                mTabLayout.setSelectPosition(1);
                                break;
                            case 2:
                            case 3:
                            case 4:
                                mTabLayout.setSelectPosition(2);
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Opens the detail screen for the template room at the tapped position, looked up in the
        // same list YBAdapter shows.
        YBAdapter.setListOnclicklister((view, i) ->
                ShareHouseDetailActivity.startactivity(mContext, listdata_ybj.get(i).getTemplateRoomId())
        );
        // Opens the image viewer only when the adapter has both image views and uris to show.
        HuXingAdpater.setLisrOnClickLister((view, i) -> {
            if (HuXingAdpater.getImagelist() != null && HuXingAdpater.getImagelist() != null &&
                    HuXingAdpater.getUrilist() != null && HuXingAdpater.getImagelist().size() > 0 &&
                    HuXingAdpater.getUrilist().size() > 0) {
                // The tapped position picks the start image. The viewer gets the whole image-view
                // list and uri list so it can page through all the apartment images.
                iwHelper.show((ImageView) HuXingAdpater.getImagelist().get(i), HuXingAdpater.getImagelist(), HuXingAdpater.getUrilist());
            }
        });
    }

    @OnClick(2131297233)
    public void ShowDialog() {
        if (mdata != null && getProject) {
            ChoiceServiceActivity.startActivity(mContext, mdata.getHouseId(), mdata.getPropertyUserId(), mdata.getIsRunWater());
        }
    }

    private boolean isCanTalk=false;
    private boolean getProject=true;
    private String propertyUserId="";
    /**
     * Asks the API whether a message can be sent to the given user and stores the answer in
     * isCanTalk. Errors only show a toast.
     */
    private void checkSendMessage(String userId) {
        Observable<StatusCode<Boolean>> observable = ApiUtils.getApi().CheckCanSendMsg(userId).
                compose(RxHelper.getObservableTransformer()).
                doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Boolean>(mContext) {
            @Override
            protected void _onNext(StatusCode<Boolean> booleanStatusCode) {
                isCanTalk=booleanStatusCode.getData();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
    /**
     * Shows the loading dialog before the request. Both callbacks dismiss it; success passes the
     * data to setData, and failure shows the message as a toast.
     */
    private void getHouseDetail(String houseId) {
        showLoadingDialog();
        Observable<StatusCode<HouseDetailBean>> observable = ApiUtils.getApi().propertyGetHouseDetail(houseId).
                compose(RxHelper.getObservableTransformer()).
                doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<HouseDetailBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<HouseDetailBean> houseDetailBeanStatusCode) {
                dismissLoadingDialog();
                setData(houseDetailBeanStatusCode.getData());
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    //开始界面
    public static void startactivity(Context context, String id) {
        // Starts the screen with only a house id, so type stays -1.
        Intent intent = new Intent(context, PropertyHouseDetailActivity.class);
        intent.putExtra("intent_data", id);
        context.startActivity(intent);
    }

    //带入口类型启动
    public static void startactivity(Context context, String id, int isFollow) {
        // The third argument is stored under intent_type, which initData reads back into type.
        Intent intent = new Intent(context, PropertyHouseDetailActivity.class);
        intent.putExtra("intent_data", id);
        intent.putExtra("intent_type", isFollow);
        context.startActivity(intent);
    }

    //返回
    @OnClick(R.id.lin_returnback)
    public void returnbackactivity() {
        finish();
    }

    /**
     * Banner的ViewHolder
     */
    public class ImageViewHolder implements Holder<String> {
        private ImageView imageView;
        private View mhandeview;

        @Override
        public View createView(Context context) {
            mhandeview = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
            return mhandeview;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            imageView = mhandeview.findViewById(R.id.image);
            // Loads the page's image url into the cached ImageView.
            GlideUntils.loadImage(mContext, data, imageView);
        }
    }

    //轮播图
    private void setBanner(List<String> list) {
        // Each page gets a fresh ImageViewHolder. The two indicator drawables are passed as a
        // pair, and the indicator is centered horizontally and made visible.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new ImageViewHolder();
            }
        }, list).setPageIndicator(new int[]{R.mipmap.image_baner_zhishi, R.mipmap.image_banner_zhishi1}).
                setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPointViewVisible(true);  //设置指示器的位置
    }

    //im聊天
    @OnClick(2131297058)
    public void callphone() {
        // Opens a private chat with the house's property user, with an empty title. It needs mdata
        // loaded and skips an empty user id.
        if(!TextUtils.isEmpty(mdata.getPropertyUserId())){
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, mdata.getPropertyUserId(), "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can finish flows it started from this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Where a setting is set twice, the later call wins. Zoom support ends disabled, the cache
     * mode ends as LOAD_NO_CACHE, and file access stays off.
     */
    private void initWebView() {
        // Colour 0 is fully transparent, so the page background shows through.
        webView.setBackgroundColor(0);
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /*
     * 设置是否收藏    关注类型:3楼盘  是否收藏：0否1是
     */
    private void setIsFollow(int isfollow) {
        // Sends the new follow value with follow type 3, then reloads the whole detail on success
        // so the follow label and icon come from the server.
        showLoadingDialog();
        Observable<StatusCode<Object>> observable = ApiUtils.getApi().EditUserFollow(mdata.getHouseId(), 3, isfollow).
                compose(RxHelper.getObservableTransformer()).
                doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                dismissLoadingDialog();
                // Reloading through setData also rebuilds the tags, style rows and lists, not just
                // the follow state.
                getHouseDetail(housId);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    //收藏
    @OnClick(R.id.tv_follow)
    public void setFollowType() {
        if (!TextUtils.isEmpty(BaseApplication.getToken())) {
            if (mdata != null) {
                // A stored 0 or 2 maps to 1. Any other value sends 0.
                setIsFollow(mdata.getIsfollow() == 0 || mdata.getIsfollow() == 2 ? 1 : 0);
            }
        } else {
            // ACTIVITY_SETFOLLOWHOUSE must match the LoginEvent type checked in setFollow, so the
            // follow toggle resumes after login.
            LoginActivity.startactivity(mContext, LoginActivity.ACTIVITY_SETFOLLOWHOUSE);
        }
    }

    //登录后收藏
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFollow(LoginEvent loginEvent) {
        // Only the follow-house login type resumes the toggle. Any other LoginEvent is ignored, as
        // are events that arrive before a detail has loaded.
        if (loginEvent.getType() == LoginActivity.ACTIVITY_SETFOLLOWHOUSE) {
            if (mdata != null) {
                setIsFollow(mdata.getIsfollow() == 0 || mdata.getIsfollow() == 2 ? 1 : 0);
            }
        }
    }

    /**
     * Opens the house location in the first installed map app out of three, checked by package
     * name. If none is installed, nothing happens.
     */
    private void OpenMap(double longitude,double latitude,String poiname){
        try {
            // Only poiname can make this check fail, since a double always converts to a non-empty
            // string.
            if(!TextUtils.isEmpty(latitude+"")&&!TextUtils.isEmpty(longitude+"") && !TextUtils.isEmpty(poiname)){
                if(isInstalled("com.autonavi.minimap")){
                    StringBuilder stringBuilder = new StringBuilder();
                    // Builds a view-map URI carrying latitude, longitude and the place name, then
                    // targets that app's package directly.
                    stringBuilder.append("androidamap://viewMap?sourceApplication=").append("amap");
                    stringBuilder.append("&lat=").append(latitude);
                    stringBuilder.append("&lon=").append(longitude);
                    stringBuilder.append("&poiname=").append(poiname);
                    stringBuilder.append("&dev=").append(0);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
                    Log.e("测试",stringBuilder.toString());
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                }else if(isInstalled("com.baidu.BaiduMap")){
                    // Coordinates are converted with CodeConvert.bd_encrypt before the marker URI
                    // is built. The latitude-named getter comes first in the location.
                    LngLat lngLat = CodeConvert.bd_encrypt(new LngLat(longitude,latitude));
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/marker?location=" + lngLat.getLantitude() + "," + lngLat.getLongitude()+
                            "&title="+poiname+"&coord_type= bd09ll"+"&traffic=on&src="+getPackageName()));
                    startActivity(intent);
                }else if(isInstalled("com.tencent.map")) {
                    // This marker URI lists latitude before longitude and appends the place name
                    // as the title.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("qqmap://map/marker?marker=" +latitude + "," + longitude + ";title=" + poiname + "&referer=YOUR_TENCENT_MAP_KEY"));
                    startActivity(intent);
                }
            }else{
                if(TextUtils.isEmpty(poiname)){
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Scans every installed package and logs each name. It returns true on the first exact match
     * and false when the list is null or has no match.
     */
    private boolean isInstalled(String name){
        PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if(packageInfos!=null){
            for(PackageInfo packageInfo:packageInfos){
                Log.e("message"+"packages:",packageInfo.packageName);
                if(packageInfo.packageName.equals(name)){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner pages auto-advance every 3000 ms while the screen is in the foreground.
        banner.startTurning(3000);
        // Fetches the detail on every resume, which also refreshes follow state after returning
        // from other screens.
        getHouseDetail(housId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the auto-advance started in onResume.
        banner.stopTurning();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData.
        EventBus.getDefault().unregister(this);
    }
}
