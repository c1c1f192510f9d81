/*
 * Shows one housing project's detail page. It reads a house id from a deep-link query or from
 * intent extras, fetches the detail on every resume, and fills a ListView whose rows are views
 * inflated once and kept in viewlist. A four-tab bar and the list's scroll listener keep each
 * other in step by row index. The bottom bar's follow, phone, chat and service-choice actions all
 * work on the last loaded HouseDetailBean in mdata, and most of them do nothing until it is set;
 * chat and service choice may first pass a dealer VIP count check. Following while logged out goes
 * through login and is replayed from an EventBus LoginEvent.
 */
package com.dorvavel.sxk.activity.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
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
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.bean.NewHousesBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.bean.TemplateRoomListBean;
import com.dorvavel.sxk.custom.view.CooperationDetailDialog;
import com.dorvavel.sxk.custom.view.CustomDotIndexProvider;
import com.dorvavel.sxk.custom.view.CustomLoadingUIProvider;
import com.dorvavel.sxk.custom.view.MTabLayout;
import com.dorvavel.sxk.custom.view.MyGridView;
import com.dorvavel.sxk.datasource.DataSourceCallBack;
import com.dorvavel.sxk.datasource.DealerDataSource;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.listener.LoginEvent;
import com.dorvavel.sxk.role.dealer.user.EditCompanyInfoActivity;
import com.dorvavel.sxk.rong.message.BuildingMsg;
import com.dorvavel.sxk.until.CodeConvert;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseDetailActivity extends BaseActivity {

    /**
     * Values of the "from" extra; either one hides the bottom action bar in initData, and that
     * check comes last, so it wins over every other visibility rule there.
     */
    public static final String FROM_CHAT = "from_chat";
    public static final String FROM_PROPERTY_DETAIL = "from_property_detail";
    /**
     * Static, so it holds the cooperation text of the most recently loaded detail across all
     * instances; setdata overwrites it on each successful load.
     */
    public static String cooperationContent = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_housdetail);
    }

    @OnClick(R.id.ojbk_btn)
    public void ShowDialog() {
        choiceService();
    }

    private void choiceService() {
        // A logged-in user opened with buildType 2 goes straight to service choice. Everyone else
        // must first pass the dealer VIP count check with "1", and sees its error text if it
        // fails. Nothing happens before the detail has loaded.
        if (mdata != null && BaseApplication.getmUser() != null && buildType == 2) {
            ChoiceServiceActivity.startActivity(mContext, mdata.getHouseId(), mdata.getPropertyUserId(), mdata.getIsRunWater());
        } else if (mdata != null && getproject) {
            DealerDataSource.checkDealerVipCount("1", new DataSourceCallBack<Integer>() {
                @Override
                public void success(Integer integer) {
                    // Reads mdata when the check returns, not when it started, so a reload that
                    // finished in between is picked up.
                    ChoiceServiceActivity.startActivity(mContext, mdata.getHouseId(), mdata.getPropertyUserId(), mdata.getIsRunWater());
                }

                @Override
                public void error(String s) {
                    ToastUtils.showShort(s);
                }
            }, lifecycleSubject, mContext);
        }

    }

    /**
     * Extra key for the caller tag read into mFrom; only startActivity(Context, String, String)
     * sets it.
     */
    private static final String FROM = "from";
    private String hous_id = "";
    /**
     * Found by intview in the inflated row views rather than bound by ButterKnife, so they are
     * null until intview has run.
     */
    TextView tv_housename, tv_developers, tv_houseprice, tv_delivertime, tv_path,
            tv_delivertime1, tv_house_number, tv_text_size, tv_text_type, tv_koudian, tv_houseusersize, tv_text_dj, tv_adllprice, tv_houssize,
            tv_Finance, tv_business_docking, tv_admin_logistics,
            tv_teacher, tv_park, text_size1, text_size2, text_size3, tv_yy_time_1, tv_yy_time_2, tv_yy_time_3, tv_yy_time_4, tv_yy_time_5, tv_yy_time_6, tv_yy_time_7, tv_yy_time_8,
            tv_yy_time_9, tv_yy_time_10, tv_yy_time_11, tv_yy_time_12, tv_yy_time_13, tv_project_manager;
    List<TextView> tv_yy_time_list;
    @BindView(R.id.tv_rightdata)
    TextView tv_rightdata;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.list_housedetail)
    ListView list_housedetail;
    //顶部tab
    MTabLayout mTabLayout;
    private RecyclerView recyclerview_housedetail;
    private MyGridView yangbanj_list;
    /**
     * Last detail returned by the server; null until the first load succeeds, and most click
     * handlers return early or skip their work while it is null.
     */
    private HouseDetailBean mdata = null;

    @BindView(R.id.image_follow)
    ImageView image_follow;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    ImageView iv_lingbao;

    @BindView(R.id.lin_bootom)
    RelativeLayout lin_bootom;
    //头部标签
    String[] title = {"简介", "详情", "户型", "装修进度"};
    /**
     * Row views of list_housedetail in display order, built by intview; setdata may remove the
     * operation process row, which shifts every later index that the tab and scroll handlers rely
     * on.
     */
    private List<View> viewlist = new ArrayList<>();

    private HouserDetatilAdpater madpater;

    /**
     * Backing list shared with its adapter; setdata clears and refills it, and the template room
     * list below, on each load so repeated resumes do not stack duplicate items.
     */
    private List<ApartmentBean> listdata_huxing = new ArrayList<>();
    private HuXingAdpater HuXingAdpater;

    private List<TemplateRoomListBean> listdata_ybj = new ArrayList<TemplateRoomListBean>();
    private TemPlateRoomAdpater YB_adpater;
    /**
     * Opening mode, taken from the intent_type extra or set to LOOK_DETAILFORHOME for a deep link;
     * stays -1 when neither applies.
     */
    private int type = -1;

    private HouseBulidList_Adpater madpater_build = null;
    private MyGridView gridview_list;
    private List<DistributorBean> lidata = new ArrayList<>();

    /**
     * From the buildType extra; the value 2 lets the chat and service-choice actions skip the
     * dealer VIP count check.
     */
    private int buildType = 0;
    private int position = 0;

    private String mFrom = "";
    @BindView(R.id.lin_main)
    LinearLayout lin_main;
    LinearLayout ll_house_yylc;
    private ImageWatcherHelper iwHelper;
    private boolean isCanTalk = false;
    private String propertyUserId = "";

    //banner图片
    ConvenientBanner banner;
    /**
     * Assigned only here in this class, so the second branch of choiceService depends only on
     * mdata being loaded.
     */
    private boolean getproject = true;
    @BindView(R.id.chatFllow)
    LinearLayout chatFllow;

    @BindView(R.id.houseDetailRefund)
    TextView houseDetailRefund;
    LinearLayout view4;
    @BindView(R.id.ojbk_btn)
    Button ojbk_btn;

    /**
     * intent_type values: LOOK_DETAILFORHOME shows the bottom bar and REFUND shows the refund
     * entry and relabels the main button; LOOK_DETAULFORMYPROJECT has no case in initData, so it
     * keeps the layout defaults.
     */
    public static final int LOOK_DETAILFORHOME = 273;
    public static final int LOOK_DETAULFORMYPROJECT = 274;
    public static final int REFUND = 275;

    @Override
    protected void initData() {
        super.initData();
        Log.e("tag_id", "housedetail");
        // Registered here and unregistered in onDestroy; this lets setFollow receive the
        // LoginEvent posted after a login that was started from this page.
        EventBus.getDefault().register(this);
        tv_titlename.setText("楼盘名");
        // A deep link carries the id as the houseId query parameter and always opens in
        // LOOK_DETAILFORHOME mode; buildType and mFrom then keep their defaults, 0 and the empty
        // string.
        Uri uri = getIntent().getData();
        if (uri != null) {
            hous_id = uri.getQueryParameter("houseId");
            type = LOOK_DETAILFORHOME;
        } else {
            // Missing extras give a null id, type -1, buildType 0 and a null mFrom; a null mFrom
            // does no harm because the checks below call equals on the constants.
            hous_id = getIntent().getStringExtra("intent_data");
            type = getIntent().getIntExtra("intent_type", -1);
            buildType = getIntent().getIntExtra("buildType", 0);
            mFrom = getIntent().getStringExtra(FROM);
        }
        tv_rightdata.setVisibility(View.VISIBLE);
        tv_rightdata.setText("分享");
        // Tab positions map to list rows 0, 1, 4 and 5 by index, and setSelection jumps there;
        // which views sit at those rows depends on whether setdata removed the operation process
        // row.
        mTabLayout = new MTabLayout(mContext, title, (view, position) -> {
            mTabLayout.setSelectPosition(position);
            switch (position) {
                case 0:
                    list_housedetail.setSelection(position);
                    break;
                case 1:
                    list_housedetail.setSelection(position);
                    break;
                case 2:
                    list_housedetail.setSelection(4);
                    break;
                case 3:
                    list_housedetail.setSelection(5);
                    break;
            }
        });
        // Runs before the user checks below, which can override the visibility it sets.
        switch (type) {
            case LOOK_DETAILFORHOME:
                lin_bootom.setVisibility(View.VISIBLE);
                break;
            case REFUND:
                houseDetailRefund.setVisibility(View.VISIBLE);
                ojbk_btn.setText("继续服务");
                chatFllow.setVisibility(View.GONE);
                break;
        }
        // User type 99 or 0 hides the bar, and a type 0 user opened with buildType 2 gets it back.
        // For example type 0, buildType 2 and a null mFrom ends VISIBLE, while the same user with
        // mFrom FROM_CHAT ends GONE.
        LoginUser user = BaseApplication.getmUser();
        if (user != null) {
            if (user.getType() == 99 || user.getType() == 0)
                lin_bootom.setVisibility(View.GONE);
        }
        if (user != null && user.getType() == 0) {
            if (buildType == 2)
                lin_bootom.setVisibility(View.VISIBLE);
        }
        if (FROM_CHAT.equals(mFrom) || FROM_PROPERTY_DETAIL.equals(mFrom)) {
            lin_bootom.setVisibility(View.GONE);
        }
        // Image viewer for floor plan pictures: Glide loads each requested URI and passes the
        // drawable to the viewer's callback, with error_picture set as the error image and the
        // custom dot index and loading UI providers.
        iwHelper = ImageWatcherHelper.with(this, (context, imageUri, callback) -> {
            Glide.with(context)
                    .load(imageUri)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            callback.onResourceReady(resource);
                        }
                    });
        }).setTranslucentStatus(0)
                .setErrorImageRes(R.mipmap.error_picture)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView imageView, int i, Uri uri, float v, int i1) {
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int i, Uri uri, int i1) {
                    }
                })
                .setIndexProvider(new CustomDotIndexProvider())
                .setLoadingUIProvider(new CustomLoadingUIProvider());
        // The tab bar goes into lin_main at index 0, above the list; intview must run before
        // intdata because intdata uses the RecyclerView and grid that intview finds.
        lin_main.addView(mTabLayout, 0);
        intview();
        intdata();
    }

    @OnClick(R.id.houseDetailRefund)
    public void toRefund(View view) {
        if (mdata == null) {
            return;
        }
        // Passes the constant 0x1111 in the slot where choiceService passes getIsRunWater().
        ChoiceServiceActivity.startActivity(mContext, mdata.getHouseId(),
                mdata.getPropertyUserId(), 0x1111);
    }

    //设置数据
    private void setdata(HouseDetailBean mdata) {
        // A null detail skips all filling but still reaches SetAdpaterData, so the list adapter is
        // attached even when a load returns no data.
        if (mdata != null) {
            cooperationContent = mdata.getCooperationContent();
            this.mdata = mdata;
            if (!TextUtils.isEmpty(mdata.getPropertyUserId())) {
                checkSendMessage(mdata.getPropertyUserId());
            }
            if (!TextUtils.isEmpty(mdata.getHouseName())) {
                tv_housename.setText(mdata.getHouseName());
                tv_titlename.setText(mdata.getHouseName());
            }
            if (!TextUtils.isEmpty(mdata.getHouseDevelopers())) {
                tv_developers.setText("开发商: " + mdata.getHouseDevelopers());
            }
            // The delivery and meeting time views are hidden when the value is empty, so a reload
            // never leaves an old time showing.
            if (!TextUtils.isEmpty(mdata.getHousedelivertime())) {
                tv_delivertime.setVisibility(View.VISIBLE);
                tv_delivertime.setText("交付时间：" + mdata.getHousedelivertime());
            } else {
                tv_delivertime.setVisibility(View.GONE);
            }
            // Concatenating with "" never gives an empty string, so the price line is always
            // written with the ¥ prefix and /㎡ suffix.
            if (!TextUtils.isEmpty(mdata.getHouseprice() + "")) {
                tv_houseprice.setText("¥" + mdata.getHouseprice() + "/㎡");
            }
            if (!TextUtils.isEmpty(mdata.getHousepath())) {
                tv_path.setText(mdata.getHousepath());
            }
            if (!TextUtils.isEmpty(mdata.getMeettime())) {
                tv_delivertime1.setVisibility(View.VISIBLE);
                tv_delivertime1.setText("业主见面会时间：" + mdata.getMeettime());
            } else {
                tv_delivertime1.setVisibility(View.GONE);
            }
            // Cleared first because this method runs on every resume; without the clear the tags
            // would pile up with each reload.
            lin_title.removeAllViews();
            //是否提前装修
            if (lin_title != null) {
                // The early decoration tag needs the flag 1 and a delivery state other than 1, so
                // flag 1 with state 3 shows two tags, early decoration and then 精装+毛坯, while flag
                // 1 with state 1 shows only 精装.
                if (mdata.getEarlydecoration() == 1) {//提前装修
                    if (mdata.getDecorationSituation() != 1) {
                        TextView tv = new TextView(mContext);
                        tv.setBackgroundResource(R.drawable.shape_biaoqian_red);
                        tv.setTextSize(ConvertUtils.dp2px(5 - 1));
                        tv.setTextColor(Color.parseColor("#FFED4A4A"));
                        tv.setText("提前装修");
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(ConvertUtils.dp2px(10), 0, 0, 0);
                        tv.setLayoutParams(params);
                        lin_title.addView(tv);
                    }
                }
                // One params object serves whichever tag the switch adds; at most one tag is
                // added, and state 0 or any unknown value adds none.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(ConvertUtils.dp2px(10), 0, 0, 0);
                //楼盘交付情况 0无 1精装 2毛坯 3精装+毛坯
                switch (mdata.getDecorationSituation()) {
                    case 0:
                        break;
                    case 1: //精装
                        TextView tv1 = new TextView(mContext);
                        tv1.setBackgroundResource(R.drawable.shape_biaoqian_red);
                        tv1.setTextSize(ConvertUtils.dp2px(5 - 1));
                        tv1.setTextColor(Color.parseColor("#FFED4A4A"));
                        tv1.setText("精装");
                        tv1.setLayoutParams(params);
                        lin_title.addView(tv1);
                        break;
                    case 2: //毛坯
                        TextView tv2 = new TextView(mContext);
                        tv2.setBackgroundResource(R.drawable.shape_biaoqian_red);
                        tv2.setTextSize(ConvertUtils.dp2px(5 - 1));
                        tv2.setTextColor(Color.parseColor("#FFED4A4A"));
                        tv2.setText("毛坯");
                        tv2.setLayoutParams(params);
                        lin_title.addView(tv2);
                        break;
                    case 3: //精装+毛坯
                        TextView tv3 = new TextView(mContext);
                        tv3.setBackgroundResource(R.drawable.shape_biaoqian_red);
                        tv3.setTextSize(ConvertUtils.dp2px(5 - 1));
                        tv3.setTextColor(Color.parseColor("#FFED4A4A"));
                        tv3.setText("精装+毛坯");
                        tv3.setLayoutParams(params);
                        lin_title.addView(tv3);
                        break;
                }
            }
            // Cleared for the same reason as lin_title, since labels are inflated again on every
            // load.
            lin_style.removeAllViews();
            if (!TextUtils.isEmpty(mdata.getHouselabel())) {
                String houselabel = mdata.getHouselabel();
                // Labels are separated by Σ: "aΣb" gives two chips, a and b, and a label without Σ
                // gives one chip; split drops trailing empty pieces, so "aΣ" gives only a.
                if (houselabel.contains("Σ")) {
                    String[] str = houselabel.split("Σ");
                    for (String str_s : str
                    ) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_housestyle, null);
                        TextView tv_stlye = view.findViewById(R.id.tv_stlye);
                        tv_stlye.setText(str_s);
                        lin_style.addView(view);
                    }
                } else {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_housestyle, null);
                    TextView tv_stlye = view.findViewById(R.id.tv_stlye);
                    tv_stlye.setText(houselabel);
                    lin_style.addView(view);
                }
            }
            // The WebView is configured only when there is HTML to show, then loaded as UTF-8
            // text/html with a null base URL.
            if (!TextUtils.isEmpty(mdata.getHouseDetailContent())) {
                initWebView();
                webView.loadDataWithBaseURL(null, mdata.getHouseDetailContent(), "text/html", "UTF-8", null);
            }
            // getApartmentList and getTemplateRoomList are used without null checks, so each
            // detail is expected to carry both lists, even if empty.
            tv_houssize.setText("主要户型（" + mdata.getApartmentList().size() + "）");
            tv_house_number.setText(mdata.getHousesize() + "");
            text_size1.setText("楼栋：" + mdata.getNumberbuildings());
            text_size2.setText("单元：" + mdata.getCellnumber());
            text_size3.setText("电梯：" + mdata.getElevatorqty());
            listdata_huxing.clear();
            listdata_huxing.addAll(mdata.getApartmentList());
            HuXingAdpater.notifyDataSetChanged();
            listdata_ybj.clear();
            listdata_ybj.addAll(mdata.getTemplateRoomList());
            YB_adpater.notifyDataSetChanged();
            // isfollow 0 and 2 both count as not followed, and any other value shows the followed
            // state; setFollowType uses the same split to choose the value it sends.
            if (mdata.getIsfollow() == 0 || mdata.getIsfollow() == 2) {
                tv_follow.setText("意向");
                tv_follow.setTextColor(Color.parseColor("#666666"));
                image_follow.setImageResource(R.mipmap.image_hous_collection_1);
            } else {
                tv_follow.setText("已关注");
                tv_follow.setTextColor(Color.parseColor("#FF29CE7E"));
                image_follow.setImageResource(R.mipmap.image_goodscollection_f);
            }

            // Banner pages are set only when there are images; with an empty list the banner keeps
            // whatever pages it had.
            if (mdata.getBannerimage().size() > 0) {
                setBanner(mdata.getBannerimage());
            }
            // A non-empty list is read at indices 0 to 12, one per time view, so it must hold at
            // least 13 entries.
            if (mdata.getOperationProcessTimes().size() > 0) {
                List<String> list = mdata.getOperationProcessTimes();
                tv_yy_time_1.setText(list.get(0));
                tv_yy_time_2.setText(list.get(1));
                tv_yy_time_3.setText(list.get(2));
                tv_yy_time_4.setText(list.get(3));
                tv_yy_time_5.setText(list.get(4));
                tv_yy_time_6.setText(list.get(5));
                tv_yy_time_7.setText(list.get(6));
                tv_yy_time_8.setText(list.get(7));
                tv_yy_time_9.setText(list.get(8));
                tv_yy_time_10.setText(list.get(9));
                tv_yy_time_11.setText(list.get(10));
                tv_yy_time_12.setText(list.get(11));
                tv_yy_time_13.setText(list.get(12));
            } else {
                // An empty list drops the operation process view (row 1) from viewlist once, so
                // every later row moves up one position.
                viewlist.remove((View) ll_house_yylc.getParent());
            }
            // Counts are joined with "" so they are shown as text; passing a bare int to setText
            // would be taken as a string resource id.
            tv_project_manager.setText(mdata.getProjectManagerNum() + "");
            tv_Finance.setText(mdata.getFinanceNum() + "");
            tv_business_docking.setText(mdata.getBusinessDockingNum() + "");
            tv_admin_logistics.setText(mdata.getAdminLogistics() + "");
            tv_teacher.setText(mdata.getTrainingTeacherNum() + "");
            tv_park.setText(mdata.getParkManagetControlNum() + "");
        }
        // Attaches the adapter on the first load and only refreshes it afterwards, which is also
        // how a row removal above reaches the screen.
        SetAdpaterData();
    }

    @OnClick(R.id.tv_rightdata)
    public void openShare(View view) {
        if (mdata == null) {
            return;
        }
        // Strips tags and newlines from the HTML for the share description: "<p>Hi\n</p>" becomes
        // "Hi", and missing HTML gives an empty description.
        String content = TextUtils.isEmpty(mdata.getHouseDetailContent()) ? "" : mdata.getHouseDetailContent().replaceAll("<[^>]*>|\n", "");
        // The share link carries the house id as a query parameter, and the main house image
        // serves as the thumbnail.
        UMWeb umWeb = new UMWeb("http://share.app.example:8086/#/share?houseId=" + mdata.getHouseId());
        umWeb.setTitle(mdata.getHouseName());
        umWeb.setThumb(new UMImage(mContext, mdata.getHouseImage()));
        umWeb.setDescription(content);
        // Offers four share targets; the listener callbacks do nothing, and results reach the
        // share library through onActivityResult.
        new ShareAction((Activity) mContext).withMedia(umWeb)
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
                }).open();
    }

    /**
     * Tag containers in the header row, found by intview and filled by setdata.
     */
    LinearLayout lin_title, lin_style;


    /**
     * Inflates each row view with a null parent and keeps its child views in fields. Only the
     * seven views added at the end form the list, in the order header, operation process,
     * view_house8, view_hous9, view_house10, floor plans and template rooms.
     */
    private void intview() {
        View view_h1 = LayoutInflater.from(mContext).inflate(R.layout.view_house1, null);
        banner = view_h1.findViewById(R.id.id_cb);
        tv_housename = view_h1.findViewById(R.id.tv_housename);
        tv_developers = view_h1.findViewById(R.id.tv_developers);
        lin_style = view_h1.findViewById(R.id.lin_style);
        tv_houseprice = view_h1.findViewById(R.id.tv_houseprice);
        tv_delivertime = view_h1.findViewById(R.id.tv_delivertime);
        tv_path = view_h1.findViewById(R.id.tv_path);
        tv_delivertime1 = view_h1.findViewById(R.id.tv_delivertime1);
        lin_title = view_h1.findViewById(R.id.lin_title);
        tv_house_number = view_h1.findViewById(R.id.tv_house_number);
        View view_h2 = LayoutInflater.from(mContext).inflate(R.layout.view_hous2, null);
        tv_text_type = view_h2.findViewById(R.id.tv_text_type);
        tv_text_size = view_h2.findViewById(R.id.tv_text_size);
        tv_koudian = view_h2.findViewById(R.id.tv_koudian);
        tv_text_dj = view_h2.findViewById(R.id.tv_text_dj);
        tv_adllprice = view_h2.findViewById(R.id.tv_adllprice);
        // The grid's adapter is bound to lidata, which nothing in this class fills.
        madpater_build = new HouseBulidList_Adpater(mContext, lidata);
        gridview_list = view_h2.findViewById(R.id.gridview_list);
        gridview_list.setAdapter(madpater_build);
        View view_h3 = LayoutInflater.from(mContext).inflate(R.layout.view_hous3, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view4 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.view_hous4, null);

        webView = view4.findViewById(R.id.view_hous4_webview);
        view_h3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        View view_app = LayoutInflater.from(mContext).inflate(R.layout.view_hous5, null);
        tv_houssize = view_app.findViewById(R.id.tv_houssize);
        recyclerview_housedetail = view_app.findViewById(R.id.recyclerview_housedetail);
        View view_ybj = LayoutInflater.from(mContext).inflate(R.layout.view_hous6, null);
        yangbanj_list = view_ybj.findViewById(R.id.yangbanj_list);
        View view_market = LayoutInflater.from(mContext).inflate(R.layout.view_house7, null);
        tv_houseusersize = view_market.findViewById(R.id.tv_houseusersize);
        text_size1 = view_market.findViewById(R.id.text_size1);
        text_size2 = view_market.findViewById(R.id.text_size2);
        text_size3 = view_market.findViewById(R.id.text_size3);
        view_market.setVisibility(View.GONE);
        View view_house8 = LayoutInflater.from(mContext).inflate(R.layout.view_house8, null);
        tv_project_manager = view_house8.findViewById(R.id.tv_project_manager);
        tv_Finance = view_house8.findViewById(R.id.tv_Finance);
        tv_business_docking = view_house8.findViewById(R.id.tv_business_docking);
        tv_admin_logistics = view_house8.findViewById(R.id.tv_admin_logistics);
        tv_teacher = view_house8.findViewById(R.id.tv_teacher);
        tv_park = view_house8.findViewById(R.id.tv_park);
        View view_house9 = LayoutInflater.from(mContext).inflate(R.layout.view_hous9, null);
        View view_house10 = LayoutInflater.from(mContext).inflate(R.layout.view_house10, null);
        iv_lingbao = view_house10.findViewById(R.id.iv_lingbao);
        // Opens HelpCheckInActivity and needs no loaded detail.
        iv_lingbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelpCheckInActivity.startActivity(mContext);
            }
        });
        View view_house11 = LayoutInflater.from(mContext).inflate(R.layout.view_house11, null);
        tv_yy_time_1 = view_house11.findViewById(R.id.tv_yy_time_1);
        tv_yy_time_2 = view_house11.findViewById(R.id.tv_yy_time_2);
        tv_yy_time_3 = view_house11.findViewById(R.id.tv_yy_time_3);
        tv_yy_time_4 = view_house11.findViewById(R.id.tv_yy_time_4);
        tv_yy_time_5 = view_house11.findViewById(R.id.tv_yy_time_5);
        tv_yy_time_6 = view_house11.findViewById(R.id.tv_yy_time_6);
        tv_yy_time_7 = view_house11.findViewById(R.id.tv_yy_time_7);
        tv_yy_time_8 = view_house11.findViewById(R.id.tv_yy_time_8);
        tv_yy_time_9 = view_house11.findViewById(R.id.tv_yy_time_9);
        tv_yy_time_10 = view_house11.findViewById(R.id.tv_yy_time_10);
        tv_yy_time_11 = view_house11.findViewById(R.id.tv_yy_time_11);
        tv_yy_time_12 = view_house11.findViewById(R.id.tv_yy_time_12);
        tv_yy_time_13 = view_house11.findViewById(R.id.tv_yy_time_13);
        ll_house_yylc = view_house11.findViewById(R.id.ll_house_yylc);
        // This order defines the row indices used by the tab bar, the scroll listener and the row
        // removal in setdata.
        viewlist.add(view_h1);
        viewlist.add(view_house11);
        viewlist.add(view_house8);
        viewlist.add(view_house9);
        viewlist.add(view_house10);
        viewlist.add(view_app);
        viewlist.add(view_ybj);
        // The dialog falls back to empty content when the detail has not loaded yet, so it can
        // open at any time.
        view_h1.findViewById(R.id.lin_cooperation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CooperationDetailDialog.Builder builder = new CooperationDetailDialog.Builder(mContext).setTitle("合作详情");
                if (mdata != null) {
                    builder.setContent(mdata.getCooperationContent());
                } else {
                    builder.setContent("");
                }
                builder.create().show();
            }
        });
        // Reads the coordinates and address from mdata when clicked, so it needs a loaded detail;
        // OpenMap returns early when the address is empty.
        view_h1.findViewById(R.id.lin_path).setOnClickListener(view -> OpenMap(mdata.getLongitude(), mdata.getLatitude(), mdata.getHousepath()));
    }

    /**
     * The first call creates the adapter over viewlist; later calls only notify it, relying on the
     * adapter seeing the same list object that setdata changes.
     */
    private void SetAdpaterData() {
        if (madpater == null) {
            madpater = new HouserDetatilAdpater(viewlist);
            list_housedetail.setAdapter(madpater);
        } else {
            madpater.notifyDataSetChanged();
        }
    }

    /**
     * Floor plans scroll horizontally, and both adapters wrap the backing lists that setdata
     * refills. initEvent sets click listeners on these adapters, so they must exist before it
     * runs.
     */
    private void intdata() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_housedetail.setLayoutManager(manager);
        recyclerview_housedetail.setItemAnimator(new DefaultItemAnimator());
        HuXingAdpater = new HuXingAdpater(mContext, listdata_huxing);
        recyclerview_housedetail.setAdapter(HuXingAdpater);

        YB_adpater = new TemPlateRoomAdpater(mContext, listdata_ybj);
        yangbanj_list.setAdapter(YB_adpater);
    }

    /**
     * Single-button notice whose click handler is empty, so pressing the button only dismisses it.
     */
    private void hintDialog() {
        new AlertView("温馨提示", "您的经销商身份正在审核中，请耐心等待", null, null,
                new String[]{"确定"}, mContext, AlertView.Style.Alert, (o, position) -> {
        }).show();
    }

    /**
     * A non-empty argument is passed to EditCompanyInfoActivity as the companyId extra once the
     * user confirms; an empty or null one opens the form without it. In both dialogs button index
     * 1 is the confirm button.
     */
    private void submitCompanyInfo(String ischeckStatus) {

        if (!TextUtils.isEmpty(ischeckStatus)) {
            new AlertView("温馨提示", "您的认证未通过审核，是否前往重新填写资料认证？",
                    null, null, new String[]{"取消", "确定"},
                    mContext, AlertView.Style.Alert, (o, position56) -> {
                if (position56 == 1) {
                    Intent intent = new Intent(HouseDetailActivity.this, EditCompanyInfoActivity.class);
                    intent.putExtra("companyId", ischeckStatus);
                    startActivity(intent);
                }
            }).show();
        } else {
            new AlertView("温馨提示", "需要认证经销商身份才能继续，是否前往填写资料认证？",
                    null, null, new String[]{"取消", "确定"},
                    mContext, AlertView.Style.Alert, (o, position57) -> {
                if (position57 == 1) {
                    Intent intent = new Intent(HouseDetailActivity.this, EditCompanyInfoActivity.class);
                    startActivity(intent);
                }
            }).show();
        }

    }


    @Override
    protected void initEvent() {
        super.initEvent();

        // Maps the first visible row back to a tab: rows 0, 1, 2, 3 and 4 select tabs 0, 1, 1, 2
        // and 3, and row 5 or later leaves the tab as it is. For example, a first visible row of 2
        // keeps tab 1. It runs only on scroll state changes, not on every scroll frame.
        list_housedetail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        int first = absListView.getFirstVisiblePosition();  //获得ListView上方第一个可见Item的位置
                        switch (first) {
                            case 0:
                                mTabLayout.setSelectPosition(0);
                                break;
                            case 1:
                                mTabLayout.setSelectPosition(1);
                                break;
                            case 2:
                                mTabLayout.setSelectPosition(1);
                                break;
                            case 3:
                                mTabLayout.setSelectPosition(2);
                                break;
                            case 4:
                                mTabLayout.setSelectPosition(3);
                                break;
                        }
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        // Opens the template room whose id sits at the clicked position in listdata_ybj.
        YB_adpater.setListOnclicklister((view, position) ->
                ShareHouseDetailActivity.startactivity(mContext, listdata_ybj.get(position).getTemplateRoomId()));
        // Shows the clicked floor plan image together with the full image and URI lists; nothing
        // opens while either list is empty.
        HuXingAdpater.setLisrOnClickLister((view, position) -> {
            if (HuXingAdpater.getImagelist() != null && HuXingAdpater.getImagelist() != null && HuXingAdpater.getUrilist() != null) {
                if (HuXingAdpater.getImagelist().size() > 0 && HuXingAdpater.getUrilist().size() > 0)
                    iwHelper.show(HuXingAdpater.getImagelist().get(position), HuXingAdpater.getImagelist(), HuXingAdpater.getUrilist());
            }
        });
    }

    /**
     * Shows the loading dialog, calls BuildingInfo with the id and hands the data to setdata, with
     * each branch dismissing the dialog itself. onResume and setIsFollow both call this, so every
     * return to the page and every follow change reloads the detail.
     */
    private void getHouseDetail(String hous_id) {
        showLoadingDialog();
        Observable<StatusCode<HouseDetailBean>> observable = ApiUtils.getApi().BuildingInfo(hous_id)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<HouseDetailBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<HouseDetailBean> common) {
                dismissLoadingDialog();
                // getData may be null; setdata then only refreshes the list adapter.
                setdata(common.getData());
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }


    @OnClick(R.id.iv_left)
    public void returnBackActivity() {
        finish();
    }


    /**
     * Plain open by house id; type, buildType and from keep their defaults.
     */
    public static void startActivity(Context mContext, String intData) {
        Intent intent = new Intent(mContext, HouseDetailActivity.class);
        intent.putExtra("intent_data", intData);
        mContext.startActivity(intent);
    }

    public static void startActivity(Context mContext, String intData, String from) {
        Intent intent = new Intent(mContext, HouseDetailActivity.class);
        intent.putExtra("intent_data", intData);
        intent.putExtra(FROM, from);
        mContext.startActivity(intent);
    }

    /**
     * The int overloads differ only by argument order: (Context, int, String) sets buildType,
     * while (Context, String, int) sets intent_type, so swapping the arguments changes which extra
     * is sent.
     */
    public static void startActivity(Context mContext, int from, String intData) {
        Intent intent = new Intent(mContext, HouseDetailActivity.class);
        intent.putExtra("intent_data", intData);
        intent.putExtra("buildType", from);
        mContext.startActivity(intent);
    }

    public static void startActivity(Context mContext, String intData, int type) {
        Intent intent = new Intent(mContext, HouseDetailActivity.class);
        intent.putExtra("intent_data", intData);
        intent.putExtra("intent_type", type);
        mContext.startActivity(intent);
    }

    /**
     * Each page gets a new ImageViewHolder, and two indicator drawables are centered below the
     * pages; turning starts in onResume and stops in onPause.
     */
    private void setBanner(List<String> imgeurl) {
        banner.setPages(() -> new ImageViewHolder(), imgeurl)
                .setPageIndicator(new int[]{R.mipmap.image_baner_zhishi, R.mipmap.image_banner_zhishi1})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPointViewVisible(true);
    }

    @OnClick(R.id.lin_card)
    public void callphone() {
        if (mdata != null && !TextUtils.isEmpty(mdata.getPropertyUserId())) {
            if (buildType == 2) {
                sendHouseDetail();
                Bundle args = new Bundle();
                args.putString("buildingId", mdata.getHouseId());
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, mdata.getPropertyUserId(), "", args);
            } else {
                showLoadingDialog();
                DealerDataSource.checkDealerVipCount("3", new DataSourceCallBack<Integer>() {
                    @Override
                    public void success(Integer integer) {
                        dismissLoadingDialog();
                        sendHouseDetail();
                        Bundle args = new Bundle();
                        args.putString("buildingId", mdata.getHouseId());
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, mdata.getPropertyUserId(), "", args);
                    }

                    @Override
                    public void error(String s) {
                        dismissLoadingDialog();
                        ToastUtils.showShort(s);
                    }
                }, lifecycleSubject, mContext);
            }
        }
    }

    @OnClick(R.id.lin_consultant)
    public void advisory() {
        if (mdata == null) {
            return;
        }
        // The second button, index 1, dials the number; any exception from dialing is printed and
        // swallowed.
        AlertView dialog = new AlertView("提示", "电话：" + mdata.getPropertyMobile()
                , null, null, new String[]{"取消", "立即拨打"}, mContext, AlertView.Style.Alert, (o, position58) -> {
            if (position58 == 1) {
                try {
                    PhoneUtils.dial(mdata.getPropertyMobile());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();

    }

    /**
     * 定义消息的数据结构
     */
    private void sendHouseDetail() {
        // Copies the fields the chat card needs into a NewHousesBean, serializes it with GsonUtils
        // as the BuildingMsg content, and addresses it to the property user's private
        // conversation.
        NewHousesBean houseDetailBeanSend = new NewHousesBean();
        houseDetailBeanSend.setHouseId(mdata.getHouseId());
        houseDetailBeanSend.setHouseApartmentContent(mdata.getHouseApartmentContent());
        houseDetailBeanSend.setHouseApartmentSize(mdata.getHouseApartmentSize());
        houseDetailBeanSend.setHouseImage(mdata.getHouseImage());
        houseDetailBeanSend.setHouselabel(mdata.getHouselabel());
        houseDetailBeanSend.setHouseDevelopers(mdata.getHouseDevelopers());
        houseDetailBeanSend.setHouseName(mdata.getHouseName());
        houseDetailBeanSend.setAreaname(mdata.getAreaName());
        // Narrowed with an (int) cast to fit the bean's setter.
        houseDetailBeanSend.setEarnestmoney((int) mdata.getEarnestmoney());
        houseDetailBeanSend.setPropertyUserPosition(mdata.getPropertyUserPosition());
        houseDetailBeanSend.setCompanyName(mdata.getCompanyName());
        houseDetailBeanSend.setPropertyUserName(mdata.getPropertyUserName());
        houseDetailBeanSend.setCityName(mdata.getCityName());
        BuildingMsg templateRoomBaseInforMsg = new BuildingMsg();
        templateRoomBaseInforMsg.setContent(GsonUtils.toJson(houseDetailBeanSend));
        Message msg = Message.obtain(mdata.getPropertyUserId(), Conversation.ConversationType.PRIVATE, templateRoomBaseInforMsg);
        sendMessage(msg, "楼盘邀请");
    }

    /**
     * 发送消息
     */
    private void sendMessage(Message msg, String isHouse) {
        // Uses the given text as push content and null push data; all send callbacks are empty, so
        // the result of the send is not acted on.
        RongIM.getInstance().sendMessage(msg, isHouse, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    WebView webView;

    /**
     * Several settings are set twice and the later call wins: zoom ends disabled, the cache mode
     * ends as LOAD_NO_CACHE, and overview mode and wide viewport stay on. The zero color makes the
     * background transparent.
     */
    private void initWebView() {
        webView.setBackgroundColor(0x00000000);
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
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }


    /**
     * Banner page holder: createView inflates item_banner and keeps it, and UpdateUI looks up its
     * image in that kept view, so each holder serves exactly one page view.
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
            GlideUntils.loadImage(mContext, data, imageView);
        }
    }

    /**
     * Sends the new follow value for this house, with the middle argument fixed at 3, and on
     * success reloads the detail so the follow button shows the server state.
     */
    private void setIsFollow(int follow) {
        showLoadingDialog();
        Observable<StatusCode<Object>> observable = ApiUtils.getApi().EditUserFollow(mdata.getHouseId(), 3, follow)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> common) {
                dismissLoadingDialog();
                getHouseDetail(hous_id);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    @OnClick(R.id.ll_follow)
    public void setFollowType() {
        // A non-empty token counts as logged in, and the value sent flips the current state: 0 or
        // 2 sends 1, any other value sends 0.
        if (!TextUtils.isEmpty(BaseApplication.getToken())) {
            if (mdata != null)
                setIsFollow(mdata.getIsfollow() == 0 || mdata.getIsfollow() == 2 ? 1 : 0);
        } else {
            // ACTIVITY_SETFOLLOWHOUSE marks this login as started for following. setFollow replays
            // the toggle when a LoginEvent of that type arrives after login.
            LoginActivity.startactivity(mContext, LoginActivity.ACTIVITY_SETFOLLOWHOUSE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFollow(LoginEvent loginEvent) {
        // Runs on the main thread and ignores LoginEvents of other types; if the detail has not
        // loaded yet, nothing is sent.
        if (loginEvent.getType() == LoginActivity.ACTIVITY_SETFOLLOWHOUSE) {
            if (mdata != null)
                setIsFollow(mdata.getIsfollow() == 0 || mdata.getIsfollow() == 2 ? 1 : 0);
        }
    }

    /**
     * Opens the first installed map app found by package name, trying three in a fixed order; if
     * none is installed, nothing happens. naniu is the place name used as the marker title.
     */
    private void OpenMap(double lon, double lat, String naniu) {
        try {
            // lat + "" and lon + "" are never empty, so only an empty naniu stops here.
            if (TextUtils.isEmpty(lat + "") || TextUtils.isEmpty(lon + "") || TextUtils.isEmpty(naniu)) {
                return;
            }
            if (isInstalled("com.autonavi.minimap")) {
                // Passes latitude and longitude as separate parameters with naniu as the point
                // name, and setPackage keeps the intent to that one app.
                StringBuffer stringBuffer = new StringBuffer()
                        .append("androidamap://viewMap?sourceApplication=")
                        .append("amap")
                        .append("&lat=")
                        .append(lat)
                        .append("&lon=")
                        .append(lon)
                        .append("&poiname=")
                        .append(naniu)
                        .append("&dev=")
                        .append(0);
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(stringBuffer.toString()));
                Log.e("测试", stringBuffer.toString());
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
            } else if (isInstalled("com.baidu.BaiduMap")) {
                // Coordinates go through CodeConvert.bd_encrypt before use, and this URI puts
                // latitude before longitude.
                LngLat lgl = new LngLat(lon, lat);
                LngLat bd_lgl = CodeConvert.bd_encrypt(lgl);
                Intent intent = null;
                intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/marker?location=" + bd_lgl.getLantitude() + "," +
                        bd_lgl.getLongitude() + "&title=" + naniu + "&coord_type= bd09ll&traffic=on&src=" + getPackageName()));
                startActivity(intent);
            } else if (isInstalled("com.tencent.map")) {
                // This marker takes "lat,lon" as one value, for example 31.2,121.4.
                String loc = lat + "," + lon;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("qqmap://map/marker?marker=" + loc + ";" + "title=" + naniu + "&referer=YOUR_QQMAP_KEY"));
                startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure, such as no activity handling the URI, is printed and ignored.
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //判断是否安装
    private boolean isInstalled(String packagename) {
        // Scans every installed package, logging each name, and returns true on the first exact
        // match; what the list contains depends on the platform's package visibility rules.
        List<PackageInfo> packageInfo = mContext.getPackageManager().getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); ++i) {
                Log.e("messagepackages:", packageInfo.get(i).packageName);
                if (packageInfo.get(i).packageName.equals(packagename)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail reloads on every resume, which also refreshes the follow state after a login
        // or after returning from another page.
        banner.startTurning(3000);
        getHouseDetail(hous_id);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the destroyed page receives no more
        // LoginEvents.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share library can finish the flow that openShare
        // opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void checkSendMessage(String userId) {
    }

    @OnClick(R.id.tv_rightdata)
    public void sharedata() {
    }
}
