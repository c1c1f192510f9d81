/*
 * Shows a paged list of experience houses under an auto-turning banner, takes one location fix for
 * the city label, and loads a province, city and area tree for a three-level picker. initData
 * wires the adapter and starts four requests: banners, location, the city tree and page 1 of
 * houses. Pull-to-refresh reloads page 1 and load-more appends the next page, with the shared page
 * counter stepped back if a load-more fails. The city tree goes from the network callback to
 * ExperienceHouseHandler, then to a worker thread that flattens it into picker option lists and
 * reports back through the handler. Tapping a house row first runs a dealer VIP check, and the
 * detail screen opens only when that check succeeds.
 */
package com.dorvavel.sxk.role.dealer.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.activity.property.PropertyDetailActivity;
import com.dorvavel.sxk.adpater.HouseAdpatter;
import com.dorvavel.sxk.aopintercept.annotation.RightControl;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.base.WeakHandler;
import com.dorvavel.sxk.bean.BannerBean;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.bean.PeovinceBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.datasource.DataSourceCallBack;
import com.dorvavel.sxk.datasource.DealerDataSource;
import com.dorvavel.sxk.event.GetLocationEvent;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExperienceHouseFragment extends BaseFragment {
    @BindView(R.id.recyclerview_houselist)
    RecyclerView recyclerview_houselist;
    @BindView(R.id.id_cb)
    ConvenientBanner banner;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_tujian)
    TextView tv_tujian;
    @BindView(R.id.tv_newtext)
    TextView tv_newtext;
    @BindView(R.id.image_find)
    ImageView image_find;
    @BindView(R.id.tv_areaname)
    TextView tv_areaname;
    @BindView(R.id.nulldata)
    LinearLayout nulldata;
    /**
     * One-based page counter. getHouseListData moves it before each request, and a failed
     * load-more steps it back, so the next load-more asks for the same page again.
     */
    private int page = 1;
    private int pagesize = 20;
    private HouseAdpatter madpater;
    private Thread thread;
    private AMapLocationClient        mLocationClient;
    private AMapLocationClientOption  mLocationOption   = new AMapLocationClientOption();
    /**
     * Defaults used until a fix arrives. Being static, these are shared by every instance and
     * readable from other classes, and each successful fix overwrites both.
     */
    public static double              lat               = 30.320345;
    public static double              lng               = 120.272671;

    List<HouseBean> listdata = new ArrayList<>();

    private List<PeovinceBean> listdatapath=new ArrayList<>();
    /**
     * options1Items holds the provinces, options2Items[i] holds the city names of province i, and
     * options3Items[i][c] holds the area names of city c in province i. showPickerView relies on
     * these indices lining up to read the chosen area back out of options1Items.
     */
    private List<PeovinceBean> options1Items=new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items=new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items=new ArrayList<>();
    /**
     * Message codes for ExperienceHouseHandler. MSG_LOAD_DATA carries the raw tree, and
     * MSG_LOAD_SUCCESS follows once the option lists are built.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Static, so once one instance has built its picker lists this stays true for every later
     * instance too.
     */
    private static boolean              isLoaded;
    private int screenType=2;
    private String areid="";
    /**
     * Network callbacks and the worker thread in initJsonData hand their results to the fragment
     * through this handler. It reaches the fragment through a WeakHandler reference.
     */
    private Handler mHandler=new ExperienceHouseHandler(this);
    private String arename="";
    @Override
    public View initView(Context context) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_house, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is given listdata itself, so the requests below change the rows just by
        // changing this list and then calling notifyDataSetChanged.
        recyclerview_houselist.setLayoutManager(new LinearLayoutManager(mContext));
        madpater = new HouseAdpatter(mContext,listdata);
        recyclerview_houselist.setAdapter(madpater);
        recyclerview_houselist.setItemAnimator(new DefaultItemAnimator());
        getBannerListdata();
        // The callback gets only the row position. The house is looked up in listdata before the
        // VIP check is sent.
        madpater.setLisrOnClickLister(( view,  position) -> {
            checkDealerVip(position);
        });
        if(null!=madpater){
            madpater.setScreenType(screenType);
        }
        // initmap creates mLocationClient, so it must run before the option is applied and before
        // location starts.
        initmap();
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        getCitylistdtata();
        initEvent();
        // false means refresh, so the first load resets to page 1 and replaces listdata.
        getHouseListData(false);
    }
    @RightControl
    private void checkDealerVip(int position){//经销商跳转前判断vip
        // position must be a valid index into listdata, the same list the adapter draws from.
        HouseBean house = listdata.get(position);
        // The count returned on success is not read, so any success opens the detail. An error
        // only shows its message.
        DealerDataSource.checkDealerVipCount("2", new DataSourceCallBack<Integer>() {
            @Override
            public void success(Integer values) {
                // The row was taken at click time, so a refresh before the answer does not change
                // which house opens.
                HouseDetailActivity.startActivity(mContext,house.getHouseId());
            }

            @Override
            public void error(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        },lifecycleSubject,mContext);
    }

    private void initEvent() {
        // Load-more asks for the next page and appends it; pull-to-refresh goes back to page 1 and
        // replaces the list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getHouseListData(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHouseListData(false);
            }
        });
    }

    private void setbanner(List<BannerBean> strings) {
        // The factory lambda gives each page its own ImageViewHolder. The two icons are the
        // indicator images the banner switches between for the pages.
        banner.setPages(
                () -> new ImageViewHolder(), strings)
                //设置指示器图标
                .setPageIndicator(new int[]{R.mipmap.image_baner_zhishi, R.mipmap.image_banner_zhishi1})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)

        ;
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }
    @RightControl
    private void setBannerClick(BannerBean bannerBean){
        // Only type 3 banners with a non-empty linkcontent open anything; the link content is
        // passed as the property id. Any other banner does nothing.
        if(bannerBean.getType()==3){//楼盘id
            if(!TextUtils.isEmpty(bannerBean.getLinkcontent())){
                PropertyDetailActivity.startActivity(mContext,bannerBean.getLinkcontent());
            }

        }
    }

    /**
     * createView must run before UpdateUI, because UpdateUI loads into the imageView field that
     * createView sets. Each holder keeps one inflated item_banner view.
     */
    public class ImageViewHolder implements Holder<BannerBean> {
        private ImageView imageView;
        private View rootView;
        @Override
        public View createView(Context context) {
            rootView = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
            imageView = rootView.findViewById(R.id.image);
            return rootView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerBean data) {
            GlideUntils.loadImage(mContext, data.getImagepath(), imageView);
        }
    }

    private void initmap() {
        mLocationClient = new AMapLocationClient(mContext);
        // Asks for a single high-accuracy fix with the latest result, an address so getCity has a
        // value, and no cache, so the city label comes from a fresh fix.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(false);
        // Each successful fix overwrites the static lat/lng, shows the city and posts it as a
        // GetLocationEvent to any subscriber.
        mLocationClient.setLocationListener(location -> {
            Log.e("getpath:", new Gson().toJson(location));
            // A null result or a nonzero error code is dropped, leaving lat, lng and the city
            // label as they were.
            if (location == null || location.getErrorCode() != 0) {
                return;
            }
            lat = location.getLatitude();//获取纬度
            lng = location.getLongitude();
            tv_city.setText(location.getCity());
            EventBus.getDefault().post(new GetLocationEvent(lat, lng,location.getCity()));
        });

    }

    /**
     * 获取bannerlist
     */
    public void getBannerListdata() {
        Observable<StatusCode<List<BannerBean>>> singReaderObservable = ApiUtils.getApi().getbanner(3).compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(o -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(singReaderObservable, new ProgressSubscriber<List<BannerBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<BannerBean>> listStatusCode) {
                // A null or empty banner list leaves the banner without pages.
                if (listStatusCode.getData()!=null&&listStatusCode.getData().size() > 0) {
                    setbanner(listStatusCode.getData());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 获取列表数据
     */
    private void getHouseListData(boolean type) {//刷新参数
        // Example: page is 1, a load-more sets it to 2; if that request fails, _onError puts it
        // back to 1. A refresh sets it to 1 whatever it was.
        if(type){
            page=page+1;
        }else{
            page = 1;
        }
        Observable<StatusCode<List<HouseBean>>> singReaderObservable = ApiUtils.getApi().getExperienceAttractInvestList(page, pagesize).compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(o -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(singReaderObservable, new ProgressSubscriber<List<HouseBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HouseBean>> listStatusCode) {
                        // Both finish calls run whichever gesture started the request, so the
                        // spinner ends in either case.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // A refresh clears before adding, so page 1 replaces the list and an empty
                        // reply leaves it empty. A load-more only appends, and an empty page adds
                        // nothing. The adapter is notified in every case.
                        if(!type){
                        listdata.clear();
                        }
                        if (listStatusCode.getData()!=null&&listStatusCode.getData().size() > 0) {
                        listdata.addAll(listStatusCode.getData());
                    }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if(type){
                    page=page-1;
                }
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
    /**
     * 获取citylist
     */
    private void getCitylistdtata() {
        // The tree is not processed here. _onNext passes it to the handler, and the handler starts
        // the worker that flattens it.
        Observable<StatusCode<List<PeovinceBean>>> singReaderObservable = ApiUtils.getApi().GetProvCityArea().compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(o -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(singReaderObservable, new ProgressSubscriber<List<PeovinceBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<PeovinceBean>> listStatusCode) {
                Log.e("message_pathlist",new Gson().toJson(listStatusCode));
                Message  message=new Message();
                // A null data list is still sent; the handler drops it.
                message.obj=listStatusCode.getData();
                message.what=MSG_LOAD_DATA;
                mHandler.sendMessage(message);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);

            }
        }, "", lifecycleSubject, false, true);
    }
    @OnClick(R.id.lin_choicepath)
    public void ChoicePath(){
    }
    /**
     * Runs on the worker thread. options1Items becomes the passed list itself, and each area list
     * is copied into a new ArrayList. Example: one province with cities X (areas a, b, c) and Y
     * (area d) gives options2Items [[X, Y]] and options3Items [[[a, b, c], [d]]].
     */
    private void initJsonData(List<PeovinceBean> datalist) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        options1Items = datalist;
        for (int i=0;i<datalist.size();i++){
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for(int c=0;c<datalist.get(i).getCitylist().size();c++){
                CityList.add(datalist.get(i).getCitylist().get(c).getCityname());
                List<String> arealist=new ArrayList<>();
                for(int d=0;d<datalist.get(i).getCitylist().get(c).getArealist().size();d++){
                    arealist.add(datalist.get(i).getCitylist().get(c).getArealist().get(d).getAreaname());
                }
                ArrayList<String> areatemp=new ArrayList<>(arealist);
                Province_AreaList.add(areatemp);

            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // Tells the handler the three lists are complete, and the handler sets isLoaded.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }
    private void showPickerView() {// 弹出选择器
        // The three indices are province, city and area positions, used to read the area id and
        // name back out of options1Items. areid is set before the name is checked, so an area with
        // an empty name still changes areid but not the labels or the adapter.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
           areid=options1Items.get(options1).getCitylist().get(options2).getArealist().get(options3).getAreaid();
           String telcode=options1Items.get(options1).getCitylist().get(options2).getArealist().get(options3).getAreaname();
           if(!TextUtils.isEmpty(telcode)){
               tv_city.setText(telcode);
               arename=telcode;
               madpater.setArename(telcode,areid);
               tv_areaname.setText(telcode);
           }


        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The three lists must have the nested shapes built by initJsonData for the columns to
        // match.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
    /**
     * Handles the two load messages. MSG_LOAD_FAILED has no effect.
     */
    private static class ExperienceHouseHandler extends WeakHandler<ExperienceHouseFragment> {

        public ExperienceHouseHandler(ExperienceHouseFragment ref) {
            super(ref);
        }

        @Override
        protected void handleMessage(ExperienceHouseFragment fragment, Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    List<PeovinceBean> datalist= (List<PeovinceBean>) msg.obj;
                    // Only the first city-list message with data starts a worker. Later ones are
                    // ignored for the life of this fragment instance.
                    if (fragment.thread == null && datalist != null) {//如果已创建就不再重新创建子线程了
                        fragment.thread = new Thread(() -> {
                            fragment.initJsonData(datalist);
                        });
                        fragment.thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    break;

            }
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Pages turn every 3000 ms while the fragment is resumed; onPause stops the turning.
        banner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initmap by initData.
        mLocationClient.onDestroy();
    }

    @OnClick(R.id.image_find)
    public void gotofindhouse() {
    }
}
