/*
 * Home screen for house listings, with a banner, a paged list of buildings and a province, city
 * and area picker. initData wires the list adapter, requests banners, starts a one-shot location
 * fix and fetches the area tree. The location callback triggers the first list load, and the area
 * tree is parsed on a worker thread before the picker may open. page, screenType, areid and
 * arename are shared state that decide which list request the refresh, tab and picker handlers
 * send. Actions marked RightControl build a join point and hand a closure to RightControlAspect,
 * and the closure calls the matching static body method.
 */
package com.dorvavel.sxk.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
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
import com.dorvavel.sxk.activity.house.FindHouseActivity;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.activity.property.PropertyDetailActivity;
import com.dorvavel.sxk.adpater.HouseAdpatter;
import com.dorvavel.sxk.aopintercept.RightControlAspect;
import com.dorvavel.sxk.aopintercept.annotation.RightControl;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.BannerBean;
import com.dorvavel.sxk.bean.CityAreaBean;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.bean.LoginUser;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class HouseFragment extends BaseFragment {
    /**
     * Static join point descriptions, built once by initJoinPoints in the static initializer
     * before any instance exists; each is passed to Factory.makeJP in the matching wrapper method.
     */
    private static JoinPoint.StaticPart checkDealerVipJoinPoint = null;
    private static JoinPoint.StaticPart toPropertyDetailJoinPoint = null;
    private static JoinPoint.StaticPart openFindViewJoinPoint = null;
    private static JoinPoint.StaticPart choicePathJoinPoint = null;
    private static JoinPoint.StaticPart openPickerViewJoinPoint = null;

    static {
        initJoinPoints();
    }

    @BindView(R.id.id_cb)
    ConvenientBanner banner;

    @BindView(R.id.recyclerview_houselist)
    RecyclerView recyclerview_houselist;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_tujian)
    TextView tv_tujian;
    @BindView(R.id.tv_newtext)
    TextView tv_newtext;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.tv_areaname)
    TextView tv_areaname;

    @BindView(R.id.nulldata)
    LinearLayout nulldata;

    @BindView(R.id.image_find)
    ImageView image_find;

    private AMapLocationClient mLocationClient;
    private HouseAdpatter madpater;
    /**
     * Shared by both getHouseListData overloads: a refresh resets it to 1 and a load-more adds 1.
     * It changes before the request is sent and a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Rows per request, sent by both list overloads.
     */
    private int pagesize = 20;
    /**
     * Fallback coordinates used by the location-based list request until the location callback
     * overwrites them. Being static, they are shared by every instance and outlive this fragment.
     */
    public static double lat = 30.320345;
    public static double lng = 120.272671;
    private AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    /**
     * Handed to HouseAdpatter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<HouseBean> listdata = new ArrayList<>();
    private List<PeovinceBean> listdatapath = new ArrayList<>();

    //选择城市
    private List<PeovinceBean> options1Items = new ArrayList<>();
    /**
     * Filled in parallel by initJsonData: options2Items.get(i) holds the city names of province i
     * and options3Items.get(i).get(c) the area names of city c of that province. Picker indexes
     * therefore line up with options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * screenType
     * 1代表推荐 2代表最新
     */
    private int screenType = 2;

    /**
     * Area id chosen in the picker. While it is empty, refresh, load-more and tab changes use the
     * location request; once it is set they use the area request.
     */
    private String areid = "";
    /**
     * Set once this instance has parsed the area tree into its own picker lists.
     */
    private boolean isLoaded = false;

    /**
     * Message codes for mHandler.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;


    /**
     * Created at most once per instance, so a second MSG_LOAD_DATA for the same fragment starts no
     * new parse.
     */
    private Thread thread;

    /**
     * 消息处理的handler
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the Looper of the thread that builds the fragment.
            // MSG_LOAD_DATA carries the raw province list from getCitylistdtata, and
            // MSG_LOAD_SUCCESS comes back from initJsonData once the picker lists are ready.
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    List<PeovinceBean> path_list = (List<PeovinceBean>) msg.obj;
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        // The lambda captures path_list, so the thread parses exactly the list
                        // carried by this message.
                        thread = new Thread((Runnable) () -> {
                            // 子线程中解析省市区数据
                            initJsonData(path_list);
                        });
                        thread.start();
                    }
                    break;

                // Marks the picker data ready. openPickerViewBody checks this flag, so until this
                // message is handled a tap on the city opens nothing.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    private static void initJoinPoints() {
        // Each static part records a method's name, declaring type, parameter type and name, and
        // return type; the join points built from it expose that signature.
        Factory factory = new Factory("HouseFragment.java", HouseFragment.class);
        checkDealerVipJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkDealerVip", "com.dorvavel.sxk.fragment.HouseFragment", "int",
                        "position", "", "void"), 180);
        toPropertyDetailJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "toPropertyDetail", "com.dorvavel.sxk.fragment.HouseFragment",
                        "java.lang.String", "url", "", "void"), 244);
        openFindViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "openFindView", "com.dorvavel.sxk.fragment.HouseFragment", "", "", "",
                        "void"), 347);
        choicePathJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ChoicePath", "com.dorvavel.sxk.fragment.HouseFragment", "", "", "",
                        "void"), 631);
        openPickerViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "openPickerView", "com.dorvavel.sxk.fragment.HouseFragment", "", "", "",
                        "void"), 646);
    }

    @Override
    public View initView(Context context) {
        // Inflates with a null root, so layout parameters declared on the root of fragment_house
        // are not resolved against a parent here.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_house, null);
    }


    /**
     * Area name last picked; it is set only when the picked name is non-empty.
     */
    private String arename = "";
    @Override
    protected void initData() {
        super.initData();
        recyclerview_houselist.setLayoutManager(new LinearLayoutManager(mContext));
        madpater = new HouseAdpatter(mContext, listdata);
        recyclerview_houselist.setAdapter(madpater);
        recyclerview_houselist.setItemAnimator(new DefaultItemAnimator());
        getBannerListdata();
        // A logged-in user tapping a row of build type 2 goes straight to the detail page, which
        // gets the build type. A guest, or a row of any other build type, goes through
        // checkDealerVip; for example, a logged-in user tapping a type 1 row still takes the
        // permission path.
        madpater.setLisrOnClickLister((view, position) -> {
            final LoginUser user = BaseApplication.getmUser();
            final HouseBean houseBean = listdata.get(position);
            if (user == null || houseBean.getBuildType() != 2) {
                checkDealerVip(position);
            } else {
                HouseDetailActivity.startActivity(mContext, houseBean.getBuildType(), listdata.get(position).getHouseId());
            }
        });
        // Passes the initial screenType, 2, so the adapter starts in step with the newest tab.
        if (madpater != null) {
            madpater.setScreenType(screenType);
        }
        // initmap must run first because it creates mLocationClient; the option object configured
        // there is applied before startLocation.
        initmap();
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        // The area tree request runs alongside the location fix, and the picker stays closed until
        // that tree has been parsed.
        getCitylistdtata();
        initEvent();
    }


    @RightControl
    private void checkDealerVip(int position) {
        // 方法体经 RightControlAspect 权限校验后执行
        try {
            // The position is boxed into both the join point and the state array. The state order
            // this, position, join point must match the casts in CheckDealerVipClosure.run.
            JoinPoint joinPoint = Factory.makeJP(checkDealerVipJoinPoint, this, this, Conversions.intObject(position));
            RightControlAspect aspect = RightControlAspect.aspectOf();
            Object[] state = {this, Conversions.intObject(position), joinPoint};
            // RightControlAspect.controlAround receives the closure; here the body is reached only
            // through that closure.
            aspect.controlAround(new CheckDealerVipClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Checks the dealer's remaining count with type "2". position is looked up in listdata when
     * the check starts, not when the success callback fires. Unlike the direct path, this path
     * opens the detail page without a build type.
     */
    static final void checkDealerVipBody(final HouseFragment fragment, final int position, JoinPoint joinPoint) {
        final HouseBean house = fragment.listdata.get(position);
        // On success the returned count is ignored and the detail page opens; on error the message
        // is shown as a short toast.
        DealerDataSource.checkDealerVipCount("2", new DataSourceCallBack<Integer>() {
            @Override
            public void success(Integer integer) {
                HouseDetailActivity.startActivity(fragment.mContext, house.getHouseId());
            }

            @Override
            public void error(String message) {
                ToastUtils.showShort(message);
            }
        }, fragment.lifecycleSubject, fragment.mContext);
    }

    private void initEvent() {
        // Both handlers choose the request by areid at the moment of the gesture, so a picked area
        // keeps applying to later pulls.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(areid)) {
                    getHouseListData(true, areid);
                } else {
                    getHouseListData(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(areid)) {
                    getHouseListData(false, areid);
                } else {
                    getHouseListData(false);
                }
            }
        });
    }


    private void setbanner(final List<BannerBean> listdatas) {
        // Each page gets a fresh ImageViewHolder; listdatas is the non-empty list passed on by
        // getBannerListdata.
        banner.setPages(() -> new ImageViewHolder(), listdatas)
                //设置指示器的方向
                .setPageIndicator(new int[]{R.mipmap.image_baner_zhishi, R.mipmap.image_banner_zhishi1}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true);//设置指示器显示与否

        // The listener indexes into the same listdatas the pages were built from, so click
        // positions line up with banners.
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击banner
                setBannerClick(listdatas.get(position));
            }
        });
    }


    /**
     * Inner class so it can reach the fragment's mContext, which it uses instead of the context
     * passed in.
     */
    public class ImageViewHolder implements Holder<BannerBean> {
        private View mhandeview;
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // Inflates one view per banner page with a null root and caches imageView for
            // UpdateUI.
            mhandeview = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
            imageView = mhandeview.findViewById(R.id.image);
            return mhandeview;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerBean data) {
            //数据绑定
            GlideUntils.loadImage(mContext, data.getImagepath(), imageView);
        }
    }

    /**
     * banner跳转功能逻辑
     *
     * @param data
     */
    private void setBannerClick(BannerBean data) {
        // A type 3 banner with a non-empty link opens a property page through the permission
        // check, and a type 6 banner with a non-empty link plays a video. Any other banner click
        // does nothing.
        if (data.getType() == 3 && !TextUtils.isEmpty(data.getLinkcontent())) {
            toPropertyDetail(data.getLinkcontent());
        } else if (data.getType() == 6 && !TextUtils.isEmpty(data.getLinkcontent())) {
            playADVideo(data.getLinkcontent());
        }
    }


    /**
     * 跳转物管广告
     *
     * @param url
     */
    @RightControl
    private void toPropertyDetail(final String url) {
        try {
            // The state order this, url, join point matches the casts in
            // ToPropertyDetailClosure.run.
            JoinPoint joinPoint = Factory.makeJP(toPropertyDetailJoinPoint, this, this, url);
            RightControlAspect aspect = RightControlAspect.aspectOf();
            Object[] state = {this, url, joinPoint};
            aspect.controlAround(new ToPropertyDetailClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void toPropertyDetailBody(HouseFragment fragment, String url, JoinPoint joinPoint) {
        PropertyDetailActivity.startActivity(fragment.mContext, url);
    }

    /**
     * 播放广告视频
     *
     * @param url
     */
    private void playADVideo(String url) {
        //获取文件的后缀名
        String fileEnds = MimeTypeMap.getFileExtensionFromUrl(url);
        //MimeTypeMap 获取后缀名对应的MIME类型字段
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileEnds);
        //创建intent
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //设置uri 和类型
        intent.setDataAndType(Uri.parse(url), type);
        //跳转
        try {
            // The MIME type comes from the URL's extension. For example, a link ending in .mp4
            // gives extension mp4 and its registered type, while an unknown extension leaves type
            // null and the intent carries only the URI.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no app can view the video, the click is only logged and the user sees nothing.
            Log.e("playADVideo", "no activity for video " + url);
        }
    }

    private void initmap() {
        // Created here and released in onDestroy.
        mLocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /**
         * 设置是否只定位一次,默认为false
         * 该方法是用来判断定位SDK是否主动发起新的定位请求。
         * 如果设置该接口为true，则定位SDK连续定位至获取到一个精度达到定位策略的定位结果后自动结束定位，同时对于定位结果的回调不受定位间隔的约束。
         * 该方法仅在单次定位请求时有效，在连续定位中设置定位间隔将不起作用。
         * 默认值：false。
         */
        mLocationOption.setOnceLocation(true);
        /**设置是否等待wifi刷新，默认是false。
         * 如果设置为true,会等待wifi刷新进行了一次精度更高的定位,会降低定位的速度,但是精度提高了。
         * 如果设置为false，不会等待wifi刷新，这样定位的速度会提高，但是定位结果有可能不是GPS的定位结果，而是网络定位的结果
         */
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否开启缓存 默认true 设置为false时会实时定位，不设置缓存定位结果
        mLocationOption.setLocationCacheEnable(false);
        //设置定位回调监听
        mLocationClient.setLocationListener(location -> {
            // On the one-shot fix, the callback stores the coordinates in the static lat and lng,
            // records the city in CityAreaBean and the title, and posts GetLocationEvent. It then
            // reloads page 1 with the location request, even if an area was picked.
            Log.e("getpath:", new Gson().toJson(location));
            lat = location.getLatitude();
            lng = location.getLongitude();
            CityAreaBean.getInstance().setLocationCity(location.getCity());
            tv_city.setText(location.getCity());
            EventBus.getDefault().post(new GetLocationEvent(lat, lng, location.getCity()));
            getHouseListData(false);
        });

    }

    /**
     * 获取广告banner
     */
    public void getBannerListdata() {
        // Requests banners with argument 3 and builds the banner only for a non-empty list, so an
        // empty or missing list leaves it without pages.
        Observable<StatusCode<List<BannerBean>>> ob = ApiUtils.getApi().getbanner(3).
                compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<BannerBean>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<List<BannerBean>> listStatusCode) {
                        if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                            setbanner(listStatusCode.getData());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,true);
    }


    @OnClick({R.id.image_find})
    public void gotofindhouse() {
        // The click goes through openFindView, so the permission aspect and the count check run
        // first.
        openFindView();
    }

    /**
     * 打开搜索房源
     */
    @RightControl
    private void openFindView() {
        try {
            // The state order this, join point matches OpenFindViewClosure.run.
            JoinPoint joinPoint = Factory.makeJP(openFindViewJoinPoint, this, this);
            RightControlAspect aspect = RightControlAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.controlAround(new OpenFindViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void openFindViewBody(final HouseFragment fragment, JoinPoint joinPoint) {
        // Count check of type 1 with the extra false flag. Success opens the search page and
        // ignores the count; errors use a long toast.
        DealerDataSource.checkDealerVipCount("1", false, new DataSourceCallBack<Integer>() {
            @Override
            public void success(Integer integer) {
                FindHouseActivity.satrtactivity(fragment.mContext);
            }

            @Override
            public void error(String message) {
                ToastUtils.showLong(message);
            }
        }, fragment.lifecycleSubject, fragment.mContext);
    }

    /**
     * 获取房源列表
     *
     * @param isLoadMore
     */
    private void getHouseListData(final boolean isLoadMore) {
        // Example: after two load-mores page is 3. A refresh then sends page 1, while a further
        // load-more would send 4.
        if (isLoadMore) {
            page += 1;
        } else {
            page = 1;
        }
        final LoginUser user = BaseApplication.getmUser();
        boolean isTourists;
        // A guest, or a user of type 0, is sent as a tourist; any other user type is not.
        if (user == null) {//游客
            isTourists = true;
        } else {
            isTourists = user.getType() == 0 ? true : false;
        }
        // The location request sends the static lat and lng, the current screenType, page and
        // pagesize, and ignores areid.
        Observable<StatusCode<List<HouseBean>>> ob = ApiUtils.getApi().BuildingList(lat, lng, screenType, isTourists, page, pagesize).
                compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<HouseBean>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<List<HouseBean>> listStatusCode) {
                        // Both finish calls run on every result, so the spinner stops whichever
                        // gesture started the load.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // A refresh replaces the rows only when the response arrives. A null or
                        // empty page adds nothing, so a refresh then ends with an empty list and a
                        // load-more leaves it unchanged. This overload never touches the nulldata
                        // view.
                        if (!isLoadMore) {
                            listdata.clear();
                        }
                        if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                            listdata.addAll(listStatusCode.getData());
                        }
                        madpater.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        if (isLoadMore) {
                            page -= 1;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,true);
    }


    /**
     * The area request sends screenType, page, the picked area id and pagesize, and does not use
     * the location.
     */
    private void getHouseListData(final boolean isLoadMore, String areaId) {
        if (isLoadMore) {
            page += 1;
        } else {
            page = 1;
        }

        Observable<StatusCode<List<HouseBean>>> ob = ApiUtils.getApi().BuildingList(screenType, page, areaId, pagesize).
                compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<HouseBean>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<List<HouseBean>> listStatusCode) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if (!isLoadMore) {
                            listdata.clear();
                        }
                        if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                            // A non-empty page hides the empty-state view whatever the first row's
                            // area name is.
                            if (!TextUtils.isEmpty(arename)){
                                if (!TextUtils.isEmpty(listStatusCode.getData().get(0).getAreaname()) && listStatusCode.getData().get(0).getAreaname().equals(arename)){
                                    nulldata.setVisibility(View.GONE);
                                }else {
                                    nulldata.setVisibility(View.GONE);
                                }
                            }else {
                                nulldata.setVisibility(View.GONE);
                            }
                            listdata.addAll(listStatusCode.getData());
                        }else {
                            // An empty page shows the empty-state view only when no rows remain.
                            // After a refresh the list was just cleared, so it shows; after a
                            // load-more with rows already present, it stays hidden.
                            nulldata.setVisibility(listdata.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                        madpater.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        if (isLoadMore) {
                            page -= 1;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,true);
    }


    private void getCitylistdtata() {
        Observable<StatusCode<List<PeovinceBean>>> ob = ApiUtils.getApi().GetProvCityArea().
                compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob,
                new ProgressSubscriber<List<PeovinceBean>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<List<PeovinceBean>> listStatusCode) {
                        Log.e("message_pathlist", new Gson().toJson(listStatusCode));
                        // The raw province list is posted to mHandler, which starts the parser
                        // thread, so parsing does not run in this callback.
                        Message message = new Message();
                        message.obj = listStatusCode.getData();
                        message.what = MSG_LOAD_DATA;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,true);
    }

    /**
     * 将省市区数据整理为选择器的三级数据
     */
    private void initJsonData(List<PeovinceBean> path_list) {
        // Runs on the parser thread. The clears empty the previous lists; options1Items is then
        // replaced by the incoming list itself, while options2Items and options3Items are rebuilt
        // in place.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();

        options1Items = path_list;
        /**
         * 添加城市数据
         */
        for (int i = 0; i < path_list.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // For each city, its area names become one inner list. For example, a province with
            // two cities of three and one areas adds a city list of size two and area lists of
            // sizes three and one.
            for (int c = 0; c < path_list.get(i).getCitylist().size(); c++) {//遍历该省份的所有城市
                String cityName = path_list.get(i).getCitylist().get(c).getCityname();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                for (int g = 0; g < path_list.get(i).getCitylist().get(c).getArealist().size(); g++) {
                    String areaName = path_list.get(i).getCitylist().get(c).getArealist().get(g).getAreaname();
                    city_AreaList.add(areaName);//添加该城市所有地区数据

                }
                province_AreaList.add(new ArrayList(city_AreaList));
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
        // The three lists are handed to the CityAreaBean singleton, so other code reading it gets
        // the same parsed tree.
        CityAreaBean.getInstance().setOptions1Items(options1Items);
        CityAreaBean.getInstance().setOptions2Items(options2Items);
        CityAreaBean.getInstance().setOptions3Items(options3Items);
        // Signals the handler, which sets isLoaded on its own thread rather than on this worker
        // thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    @OnClick({R.id.tv_tujian, R.id.tv_newtext})
    public void setOnclick(View view) {
        // The tapped tab sets screenType and turns green while the other turns dark. Page 1 is
        // then reloaded with the area request if an area was picked, otherwise with the location
        // request.
        switch (view.getId()) {
            case R.id.tv_tujian:
                screenType = 1;
                tv_tujian.setTextColor(Color.parseColor("#FF29CE7E"));
                tv_newtext.setTextColor(Color.parseColor("#030303"));
                break;
            case R.id.tv_newtext:
                screenType = 2;
                tv_newtext.setTextColor(Color.parseColor("#FF29CE7E"));
                tv_tujian.setTextColor(Color.parseColor("#030303"));
                break;
            // Any other id leaves screenType as it is but still reloads below.
            default:
                break;
        }

        if (madpater != null) {
            madpater.setScreenType(screenType);
        }
        if (!TextUtils.isEmpty(areid)) {
            getHouseListData(false, areid);
        } else {
            getHouseListData(false);
        }
    }

    private void showPickerView() {// 弹出地址选择器
        // The three picker indexes address options1Items directly. areid is taken even when the
        // area name is empty, while arename, the adapter and both labels change only for a
        // non-empty name.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            areid = options1Items.get(options1).getCitylist().get(option2).getArealist().get(options3).getAreaid();
            String areaname = options1Items.get(options1).getCitylist().get(option2).getArealist().get(options3).getAreaname();
            if (!TextUtils.isEmpty(areaname)){
                tv_city.setText(areaname);
                arename = areaname;
                madpater.setArename(areaname,areid);
                tv_areaname.setText(areaname);
            }
            // Always reloads page 1 for the picked area, replacing the current rows when the
            // response arrives.
            getHouseListData(false, areid);
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Receives the parallel lists built by initJsonData; openPickerViewBody reaches this only
        // after isLoaded is true.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    @RightControl
    @OnClick({R.id.tv_city})
    public void ChoicePath() {
        try {
            // Bound to the city label. The aspect runs first, then choicePathBody does a count
            // check and calls openPickerView, which passes through the aspect a second time.
            JoinPoint joinPoint = Factory.makeJP(choicePathJoinPoint, this, this);
            RightControlAspect aspect = RightControlAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.controlAround(new ChoicePathClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void choicePathBody(final HouseFragment fragment, JoinPoint joinPoint) {
        // Same count check as openFindViewBody; success moves on to openPickerView rather than
        // opening the picker directly.
        DealerDataSource.checkDealerVipCount("1", false, new DataSourceCallBack<Integer>() {
            @Override
            public void success(Integer integer) {
                fragment.openPickerView();
            }

            @Override
            public void error(String message) {
                ToastUtils.showLong(message);
            }
        }, fragment.lifecycleSubject, fragment.mContext);
    }

    @RightControl
    final void openPickerView() {
        try {
            // The state order this, join point matches OpenPickerViewClosure.run.
            JoinPoint joinPoint = Factory.makeJP(openPickerViewJoinPoint, this, this);
            RightControlAspect aspect = RightControlAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.controlAround(new OpenPickerViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void openPickerViewBody(HouseFragment fragment, JoinPoint joinPoint) {
        // 省市区数据解析完成后才弹出选择器
        if (fragment.isLoaded) {
            // If the tree is not parsed yet, nothing happens and the tap is not remembered for
            // later.
            fragment.showPickerView();
        }
    }

    @Override
    public void onResume() {
        // While visible, the banner turns every 3000 ms; onPause stops it.
        super.onResume();
        //开始自动翻页
        banner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        banner.stopTurning();
    }


    @Override
    public void onDestroy() {
        // Releases the location client created in initmap.
        super.onDestroy();
        //销毁定位
        mLocationClient.onDestroy();
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
