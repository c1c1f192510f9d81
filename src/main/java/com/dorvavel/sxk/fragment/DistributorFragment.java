/*
 * Runs the distributor screen: a tab bar over a ViewPager of distributor categories, a city label,
 * a one-shot device location fix and a province/city/area picker. initData configures and starts
 * the location client, then requests the category list and the region list independently. Category
 * results build the tabs and pager. Region results pass through DisHandler to a worker thread that
 * flattens them into picker columns and then marks the picker ready. A location fix and a picker
 * choice are both broadcast as GetLocationEvent on the default EventBus: the first carries
 * coordinates, the second a city id.
 */
package com.dorvavel.sxk.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.distrbutor.DistributorfindActivity;
import com.dorvavel.sxk.adpater.DistributorPagerAdpater;
import com.dorvavel.sxk.adpater.HouseAdpatter;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.DistributorTypeBean;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.bean.PeovinceBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.event.GetLocationEvent;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DistributorFragment extends BaseFragment {
    @BindView(R.id.tl_7)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mviewpager;
    @BindView(R.id.distributorCity)
    TextView distributorCity;
    private DistributorPagerAdpater pageAdpater;
    /**
     * Provinces from the server, each holding its city list; replaced wholesale by initJsonData,
     * and read by the picker callback to turn chosen positions into a city id and name.
     */
    private List<PeovinceBean> options1Items = new ArrayList<>();
    /**
     * Picker second column: for province index i, the names of its cities in server order.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Picker third column: for province i and city c, the names of that city's areas.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Worker that builds the picker lists; once it is non-null DisHandler starts no further
     * worker, so region data is flattened at most once per fragment.
     */
    private Thread thread;
    /**
     * Each instance has its own flag. Only DisHandler sets it true, and only after the picker
     * lists are built.
     */
    private boolean isLoaded = false;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Static, so every instance shares it and other classes can read it; each location callback
     * overwrites it.
     */
    public static double lat = 120.272671;
    public static double lng = 30.320345;
    private AMapLocationClient mLocationClient;
    /**
     * Id of the city last chosen in the picker; sent as the city field of GetLocationEvent.
     */
    private String areid = "";
    private List<HouseBean> listdata = new ArrayList<>();
    HouseAdpatter madpater;
    private String arename = "";
    /**
     * Tab list: two fixed entries of type 1 and 2, followed by the server categories, each forced
     * to type 3.
     */
    private List<DistributorTypeBean> lisdata = new ArrayList<>();
    /**
     * Created in a field initializer, so the no-argument Handler constructor binds it to the
     * Looper of the thread that constructs the fragment; messages sent from the worker thread are
     * handled on that thread.
     */
    private DisHandler mHandler = new DisHandler(this);

    public DistributorFragment() {
        // Created here so initmap can configure it before initData hands it to the client.
        mLocationOption = new AMapLocationClientOption();
    }

    @Override
    public View initView(Context context) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_distributor, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // initmap must run first: it creates mLocationClient and fills mLocationOption, and the
        // next lines use both.
        initmap();
        madpater = new HouseAdpatter(mContext, listdata);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        // The category and region requests are independent, and their callbacks may arrive in
        // either order.
        GetDistributorTypeSelect();
        getCitylistdtata();

    }

    /**
     * Keeps tab and pager in step in both directions; called from the category callback only after
     * the adapter and tabs exist.
     */
    private void initevent() {

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                mviewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.disLocation})
    public void startSelectLocation(View v) {
        // Clicks are ignored silently until DisHandler has set isLoaded.
        if (isLoaded) {
            showPickerView();
        }

    }

    private void showPickerView() {// 弹出选择器
        // Only the province and city positions are used; the chosen city's id and name are looked
        // up in options1Items at those indexes. For example, positions (2, 0) pick the first city
        // of the third province.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            areid = options1Items.get(options1).getCitylist().get(option2).getCityid();
            String tx = options1Items.get(options1).getCitylist().get(option2).getCityname();

            // An empty name leaves the label and adapter unchanged, but the event below is still
            // posted with the id.
            if (!TextUtils.isEmpty(tx)) {
                distributorCity.setText(tx);
                arename = tx;
                madpater.setArename(tx, areid);
            }
            // Zero coordinates with a non-empty id make DistributorListFragment filter by city; if
            // the id is empty, it instead takes 0,0 as the new position.
            EventBus.getDefault().post(new GetLocationEvent(0, 0, areid));
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The caller's isLoaded check guarantees that all three columns are fully built before
        // they are used here.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void GetDistributorTypeSelect() {
        Observable observable = ApiUtils.getApi().GetDistributorTypeSelect().compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DistributorTypeBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<DistributorTypeBean>> listStatusCode) {
                Log.e("getDistributor",new Gson().toJson(listStatusCode.getData()));
                // A null or empty category list leaves the pager without an adapter and the tab
                // listeners unset.
                if (listStatusCode.getData()!=null&&listStatusCode.getData().size()>0){

                lisdata.clear();
                lisdata.add(new DistributorTypeBean("附近","",1));
                lisdata.add(new DistributorTypeBean("最新","",2));
                for (int i=0;i<listStatusCode.getData().size();i++){
                    DistributorTypeBean bean=listStatusCode.getData().get(i);
                    bean.setType(3);
                    lisdata.add(bean);
                }
                tabLayout.setTextUnselectColor(Color.parseColor("#FF666666"));
                tabLayout.setTextSelectColor(Color.parseColor("#FF29CE7E"));
                // #00ffffff has alpha 00, so the underline and indicator are fully transparent and
                // only the text color marks the selected tab.
                tabLayout.setUnderlineColor(Color.parseColor("#00ffffff"));
                tabLayout.setIndicatorColor(Color.parseColor("#00ffffff"));
                pageAdpater = new DistributorPagerAdpater(getChildFragmentManager(), lisdata);
                // The limit equals the tab count, so the ViewPager retains every page instead of
                // releasing off-screen ones.
                mviewpager.setOffscreenPageLimit(lisdata.size());
                mviewpager.setAdapter(pageAdpater);
                tabLayout.setViewPager(mviewpager);
                mviewpager.setCurrentItem(0);
                initevent();
                 }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "",lifecycleSubject,false,true);
    }

    @OnClick({R.id.image_find})
    public void gotofindActvivity(){
        DistributorfindActivity.satrtactivity(mContext);
    }

    @Override
    public void onDestroy() {
        // The client is released and nulled before the superclass teardown; the null check covers
        // a fragment destroyed before initData created the client.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    private void initmap() {
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位模式为Hight_Accuracy，高精度模式。Battery_Saving，低功耗模式。Device_Sensors，仅设备模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once-location mode: the listener receives a single fix for each startLocation call.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(false);///关闭系统定位缓存
        // Each fix updates the static coordinates, shows the fix's city and posts the coordinates
        // with an empty city, which list receivers read as a request to search by position.
        mLocationClient.setLocationListener(aMapLocation -> {
            Log.e("getpath:", new Gson().toJson(aMapLocation));
            lat = aMapLocation.getLatitude();
            lng = aMapLocation.getLongitude();
            distributorCity.setText(aMapLocation.getCity());
            EventBus.getDefault().post(new GetLocationEvent(lat, lng, ""));
        });

    }


    private void getCitylistdtata() {
        Observable observable = ApiUtils.getApi().GetProvCityArea().compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<PeovinceBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<PeovinceBean>> listStatusCode) {
                Log.e("message_pathlist", new Gson().toJson(listStatusCode));
                // The region data is handed to DisHandler instead of being processed in this
                // callback; DisHandler then does the flattening on a worker thread.
                Message message = new Message();
                message.obj = listStatusCode.getData();
                message.what = MSG_LOAD_DATA;
                mHandler.sendMessage(message);
            }

            @Override
            protected void _onError(String errorMessage) {
                ToastUtils.showShort(errorMessage);

            }
        }, "",lifecycleSubject,false,true);
    }


    /**
     * Runs on the worker thread. It clears the old lists, adopts data itself as the first column,
     * then builds the lower columns in matching index order. Example: a province with cities X
     * (areas a, b) and Y (no areas) adds [X, Y] to options2Items and [[a, b], []] to
     * options3Items.
     */
    private void initJsonData(List<PeovinceBean> data) {

        options1Items.clear();
        options2Items.clear();
        options3Items.clear();

        options1Items = data;
        //选项1
        for (int i = 0; i < data.size(); i++) {
            ArrayList<String> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
            for (int c = 0; c < data.get(i).getCitylist().size(); c++) {//该省的城市列表（第二级）
                options2Items_01.add(data.get(i).getCitylist().get(c).getCityname());//添加该省的城市(遍历)
                List<String> options3_Area = new ArrayList<>();
                for (int k = 0; k < data.get(i).getCitylist().get(c).getArealist().size(); k++) {//当前城市的所有区域列表（第三季）
                    options3_Area.add(data.get(i).getCitylist().get(c).getArealist().get(k).getAreaname());//添加该市地区（遍历）
                }
                // Copied into an ArrayList because the third column is typed as nested ArrayLists.
                options3Items_01.add(new ArrayList<>(options3_Area));//添加该省所有地区数据
            }
            options2Items.add(options2Items_01);//将省内对应的城市区数据集合添加到主集合中（遍历）
            options3Items.add(options3Items_01);
        }
        // Posted from the worker thread; DisHandler sets isLoaded on its own thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Holds the fragment weakly so queued messages do not keep a destroyed fragment reachable;
     * messages that arrive after it has been collected are dropped.
     */
    private static class DisHandler extends Handler {
        private WeakReference<DistributorFragment> distributorFragmentWeakReference;

        public DisHandler(DistributorFragment cpTaskFive) {
            super();
            this.distributorFragmentWeakReference = new WeakReference<>(cpTaskFive);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final DistributorFragment distributorFragment = distributorFragmentWeakReference.get();
            if (distributorFragment != null) {
                switch (msg.what) {
                    case MSG_LOAD_DATA: {
                        final List<PeovinceBean> data = (List<PeovinceBean>) msg.obj;
                        // A second MSG_LOAD_DATA, for example from a repeated region request, is
                        // ignored once a worker exists.
                        if (distributorFragment.thread == null) {//如果已创建就不再重新创建子线程了
                            distributorFragment.thread = new Thread(() -> {
                                distributorFragmentWeakReference.get().initJsonData(data);
                            });
                            distributorFragment.thread.start();
                        }
                        break;
                    }
                    case MSG_LOAD_SUCCESS:
                        distributorFragment.isLoaded = true;
                        break;
                }
            }
        }
    }
}
