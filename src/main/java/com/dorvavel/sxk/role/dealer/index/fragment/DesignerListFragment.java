/*
 * Shows a paged, filterable list of designers. initData wires the adapter to designerItemBeans,
 * sets up pull-to-refresh and load-more, then requests page 1 and the filter options. The city,
 * type, area and charge filters live in fields; each change resets page to 1 and calls
 * getDesignerList with all of them. That call's callback replaces the list for page 1 and appends
 * for later pages. A location event from EventBus can also set the city, and tapping a row opens
 * that designer's detail screen.
 */
package com.dorvavel.sxk.role.dealer.index.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.CityAreaBean;
import com.dorvavel.sxk.bean.CityBean;
import com.dorvavel.sxk.bean.DesignerItemBean;
import com.dorvavel.sxk.bean.DesignerListSearchBean;
import com.dorvavel.sxk.bean.PeovinceBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.custom.view.dropdownmenu.DropDownMenu;
import com.dorvavel.sxk.event.GetLocationEvent;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.adapter.SearchAdapter;
import com.dorvavel.sxk.role.dealer.index.adapter.DesignerListAdapter;
import com.dorvavel.sxk.role.designer.index.DesignerDetailActivity;
import com.dorvavel.sxk.role.designer.index.FindDesignerActivity;
import com.dorvavel.sxk.until.DisplayUtils;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DesignerListFragment extends BaseFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.designerType)
    TextView designerType;
    @BindView(R.id.serviceArea)
    TextView serviceAreaTv;
    @BindView(R.id.servicePrice)
    TextView servicePrice;
    @BindView(R.id.tv_city)
    TextView tv_city;
    private DesignerListAdapter adapter;
    /**
     * Filter values sent with every list request, with empty strings passed as they are; searchKey
     * is not changed anywhere in this class.
     */
    private String searchKey = "";
    private String cityName = "";
    private String type = "";
    private String serviceArea = "";
    private String designCharges = "";
    /**
     * page is the last page requested. Load-more increments it before the call, while a refresh or
     * any filter change sets it back to 1; pageSize stays 20.
     */
    private int page = 1, pageSize = 20;
    /**
     * Filter options from getDesignerSelect. This stays null until that request succeeds, and the
     * three dropdown handlers return early while it is null.
     */
    private DesignerListSearchBean searchBean;
    /**
     * The same list instance the adapter holds, so changes made here appear after
     * notifyDataSetChanged.
     */
    private List<DesignerItemBean> designerItemBeans;

    @Override
    public View initView(Context inflater) {
        return LayoutInflater.from(inflater).inflate(R.layout.fragment_designer_list, null);
    }

    @Override
    protected void initData() {
        // Guarded so a repeat call does not register the subscriber twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        designerItemBeans = new ArrayList<>();
        adapter = new DesignerListAdapter(designerItemBeans);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        //添加自定义分割线
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable = mContext.getDrawable(R.drawable.divider);
        divider.setDrawable(drawable);
        list.addItemDecoration(divider);
        // position indexes designerItemBeans, which is the adapter's own list, so it addresses the
        // tapped designer.
        adapter.setListOnClickListener((v, position) -> {
            // 跳转设计师详情
            Intent intent = new Intent(mContext, DesignerDetailActivity.class);
            intent.putExtra("designerId", designerItemBeans.get(position).getUserId());
            startActivity(intent);

        });
        initRefreshView();
        // The list request and the filter-options request go out together; until the options
        // arrive, the dropdown buttons do nothing.
        getDesignerList(searchKey, cityName, type, serviceArea, designCharges, page);
        getDesignerSelect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(GetLocationEvent event) {
        // Events with an empty city are ignored; otherwise the city label updates and the list
        // reloads from page 1.
        if (event != null && !TextUtils.isEmpty(event.getCity())) {
            tv_city.setText(event.getCity());
            cityName =event.getCity();
            page = 1;
            getDesignerList(searchKey, cityName, type, serviceArea, designCharges, page);
        }
    }

    private void initRefreshView() {
        //刷新view初始化
        refreshView.setOnLoadMoreListener(refreshLayout -> {
            // page advances before the request, and _onError in getDesignerList steps it back if
            // the request fails.
            page++;
            getDesignerList(searchKey, cityName, type, serviceArea, designCharges, page);
        });
        refreshView.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDesignerList(searchKey, cityName, type, serviceArea, designCharges, page);
        });
    }

    /**
     * 城市选择
     *
     * @param view
     */
    @OnClick(R.id.tv_city)
    public void openCitySelect(View view) {
        // options1 indexes the province list and option2 indexes that province's city list. The
        // picker is given only two levels, so options3 is not read.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String cityStr = ((CityBean) ((PeovinceBean) CityAreaBean.getInstance().getOptions1Items().get(options1))
                    .getCitylist().get(option2)).getCityname();
            cityName = cityStr;
            page = 1;
            tv_city.setText(cityStr);
            getDesignerList(searchKey, cityName, type, serviceArea, designCharges, page);
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(CityAreaBean.getInstance().getOptions1Items(), CityAreaBean.getInstance().getOptions2Items());
        pvOptions.show();
    }

    @OnClick(R.id.designerType)
    public void designerType(View view) {
        // 筛选条件尚未加载
        if (searchBean == null) {
            return;
        }
        // The callback stores the chosen option's value as the type filter and its label as the
        // button text, then reloads from page 1.
        DropDownMenu menu = DropDownMenu.getInstance(mContext, searchData -> {
            designerType.setText(searchData.getLabel());
            type = searchData.getValue();
            page = 1;
            getDesignerList(searchKey, cityName, type, serviceArea, designCharges, page);
        });
        SearchAdapter searchAdapter = new SearchAdapter(mContext);
        searchAdapter.addData(searchBean.getDesignerType());
        menu.showSelectList(DisplayUtils.getDisplayWidth(mContext), DisplayUtils.getDisplayHeight(mContext),
                searchAdapter, LayoutInflater.from(mContext).inflate(R.layout.drop_down_menu, null),
                (int) mContext.getResources().getDimension(R.dimen.dp_54), designerType, null, true);
    }

    /**
     * Follows the same flow as designerType, but uses the service-area options and the serviceArea
     * filter.
     */
    @OnClick(R.id.serviceArea)
    public void designerServiceArea(View view) {
        if (searchBean == null) {
            return;
        }
        DropDownMenu menu = DropDownMenu.getInstance(mContext, searchData -> {
            serviceAreaTv.setText(searchData.getLabel());
            serviceArea = searchData.getValue();
            page = 1;
            getDesignerList(searchKey, cityName, type, serviceArea, designCharges, page);
        });
        SearchAdapter searchAdapter = new SearchAdapter(mContext);
        searchAdapter.addData(searchBean.getServiceAreas());
        menu.showSelectList(DisplayUtils.getDisplayWidth(mContext), DisplayUtils.getDisplayHeight(mContext),
                searchAdapter, LayoutInflater.from(mContext).inflate(R.layout.drop_down_menu, null),
                (int) mContext.getResources().getDimension(R.dimen.dp_54), serviceAreaTv, null, true);
    }

    /**
     * Follows the same flow as designerType, but uses the charge options and the designCharges
     * filter.
     */
    @OnClick(R.id.servicePrice)
    public void designerServicePrice(View view) {
        if (searchBean == null) {
            return;
        }
        DropDownMenu menu = DropDownMenu.getInstance(mContext, searchData -> {
            servicePrice.setText(searchData.getLabel());
            designCharges = searchData.getValue();
            page = 1;
            getDesignerList(searchKey, cityName, type, serviceArea, designCharges, page);
        });
        SearchAdapter searchAdapter = new SearchAdapter(mContext);
        searchAdapter.addData(searchBean.getDesignCharges());
        menu.showSelectList(DisplayUtils.getDisplayWidth(mContext), DisplayUtils.getDisplayHeight(mContext),
                searchAdapter, LayoutInflater.from(mContext).inflate(R.layout.drop_down_menu, null),
                (int) mContext.getResources().getDimension(R.dimen.dp_54), servicePrice, null, true);
    }

    private void getDesignerSelect() {
        Observable mObservable = ApiUtils.getApi().getDesignSelect(1).compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mObservable, new ProgressSubscriber<DesignerListSearchBean>() {
            @Override
            protected void _onNext(StatusCode<DesignerListSearchBean> t) {
                searchBean = t.getData();
            }

            // Errors are ignored here, so searchBean stays null and the dropdowns remain inactive.
            @Override
            protected void _onError(String message) {

            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 列表数据
     *
     * @param searchKey
     * @param cityName
     * @param designerType
     * @param serviceArea
     * @param designCharges
     */
    private void getDesignerList(String searchKey, String cityName, String designerType, String serviceArea, String designCharges, final int page) {
        // page is final so the callbacks compare against the page this request asked for, not the
        // field, which may have changed by the time the response arrives.
        Observable mObservable = ApiUtils.getApi().getDesignerList(searchKey, cityName, designerType, serviceArea, designCharges, page, pageSize).
                compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mObservable, new ProgressSubscriber<List<DesignerItemBean>>() {
            @Override
            protected void _onNext(StatusCode<List<DesignerItemBean>> t) {
                // Page 1 replaces the list and re-enables load-more; later pages append.
                if (page == 1) {
                    designerItemBeans.clear();
                    refreshView.setNoMoreData(false);
                }
                designerItemBeans.addAll(t.getData());
                adapter.notifyDataSetChanged();
                // counts is the server's total. When the loaded size equals it, load-more is
                // closed: with counts "45" and pageSize 20, page 3 brings the size to 45 and ends
                // paging. An empty counts leaves load-more open.
                if (!TextUtils.isEmpty(t.getCounts())) {
                    if (designerItemBeans.size() == Integer.parseInt(t.getCounts())) {
                        //设置-自动 完成本次加载（显示已加载全部）
                        refreshView.finishLoadMoreWithNoMoreData();
                    }
                }
                finishRefreshAndLoadMore();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showLong(message);
                // A failed load-more rolls page back by one, so the next load-more asks for the
                // same page again. This happens only while the field still equals this request's
                // page, so a reset to 1 made in the meantime is kept.
                if (page > 1 && DesignerListFragment.this.page == page) {
                    DesignerListFragment.this.page = page - 1;
                }
                finishRefreshAndLoadMore();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 结束刷新动画
     */
    private void finishRefreshAndLoadMore() {
        // Both calls are made because the same callbacks end either a pull-to-refresh or a
        // load-more, and the code does not track which one started the request.
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
    }

    @OnClick(R.id.image_find)
    public void findDesigner(View view) {
        FindDesignerActivity.satrtactivity(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to match initData, so EventBus stops delivering location events to the
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
