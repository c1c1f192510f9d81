/*
 * Shows one category of consultation items in a pull-to-refresh, paged list, with an auto-turning
 * image banner filled only for category 0. The category comes from the intent_type argument.
 * initData builds the adapter over listdata and wires refresh, load-more and item clicks, and
 * onResume reloads page 1 and starts the banner while onPause stops it. Each response is merged
 * into listdata before notifyDataSetChanged. Clicks in category 2 pass through RightControlAspect
 * and a dealer check (via OnLineClassRoomClosure) before the detail screen opens, and other
 * categories open it directly.
 */
package com.dorvavel.sxk.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.find.FindDetailActivity;
import com.dorvavel.sxk.adpater.FindListAdpater;
import com.dorvavel.sxk.aopintercept.RightControlAspect;
import com.dorvavel.sxk.aopintercept.annotation.RightControl;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.BannerBean;
import com.dorvavel.sxk.bean.FindListBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.datasource.DataSourceCallBack;
import com.dorvavel.sxk.datasource.DealerDataSource;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.ToastUtils;
import com.dorvavel.sxk.until.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class FindListFragment extends BaseFragment {
    /**
     * Static descriptor of the onLineClassRoom execution, set once by preClinit and reused for
     * every join point built in onLineClassRoom.
     */
    private static JoinPoint.StaticPart onLineClassRoomPart = null;
    @BindView(R.id.rl_cb)
    RelativeLayout rl_cb;
    @BindView(R.id.recyclerview_findlist)
    RecyclerView recyclerview_findlist;
    @BindView(R.id.id_cb)
    ConvenientBanner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Changed in place and never reassigned, so it stays the same list object handed to the
     * adapter in initData, and click indices are read against it.
     */
    List<FindListBean> listdata=new ArrayList<>();
    // 列表类型，请求时加1，2为在线课堂
    int position=-1;
    private FindListAdpater madpater;
    /**
     * Next page to request, counting from 1; load-more raises it before the call and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    private int pagesize = 20;

    static {
        // Runs when the class loads, so onLineClassRoomPart is set before any instance can reach
        // onLineClassRoom; without it makeJP would get null.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("FindListFragment.java", FindListFragment.class);
        onLineClassRoomPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onLineClassRoom", "com.dorvavel.sxk.fragment.FindListFragment", "int",
                        "position", "", "void"), 120);
    }

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_findlist);
    }

    @Override
    protected void initData() {
        super.initData();
        // getArguments() must be non-null, or getInt throws NullPointerException; a missing key
        // gives -1, which hides the banner and opens details directly on click.
        position=getArguments().getInt("intent_type", -1);
        madpater=new FindListAdpater(mContext,listdata,position);
        if (position ==0){
            rl_cb.setVisibility(View.VISIBLE);
            // Only category 0 asks for banner data, but onResume and onPause still start and stop
            // the banner view in every category.
            getbannerdata();
        }else {
            rl_cb.setVisibility(View.GONE);
        }
        recyclerview_findlist.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_findlist.setItemAnimator(new DefaultItemAnimator());
        recyclerview_findlist.setAdapter(madpater);
        // Runs after the adapter is created, because intevent sets the click listener on madpater.
        intevent();
    }

    private void intevent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true appends the next page, while false reloads page 1 and replaces the list.
                getlistdata(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getlistdata(false);
            }
        });
        madpater.setLisrOnClickLister((view, index) -> {
            // The field position (the list category) picks the route, and index is the tapped row
            // in listdata.
            if (position==2){

                onLineClassRoom(index);

            }else {
                FindDetailActivity.startactivity(mContext, listdata.get(index).getId(),position);
            }

        });
    }

    // 经 RightControlAspect 做权限检查后再执行
    @RightControl
    private void onLineClassRoom(int position) {
        try {
            // Packs this and the boxed index into a join point so the aspect can inspect the call.
            JoinPoint point = Factory.makeJP(onLineClassRoomPart, this, this, Conversions.intObject(position));
            RightControlAspect aspect = RightControlAspect.aspectOf();
            Object[] args = {this, Conversions.intObject(position), point};
            // controlAround decides whether to proceed; the body only runs if the aspect runs the
            // closure, which calls onLineClassRoomBody with the same three values.
            aspect.controlAround(new OnLineClassRoomClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked ones included, leave unwrapped, so callers see
            // the aspect's or body's own exception.
            throw rethrow(throwable);
        }
    }

    /**
     * The item is looked up in listdata before the check starts, so a refresh in between does not
     * change which item is opened.
     */
    static final void onLineClassRoomBody(FindListFragment fragment, int position, JoinPoint point) {
        // Here position is the row index parameter, while fragment.position is the list category
        // passed on to the detail screen; an index past the list end throws
        // IndexOutOfBoundsException.
        final FindListBean item = fragment.listdata.get(position);
        DealerDataSource.checkDealerVipCount("1", new DataSourceCallBack<Integer>() {
            @Override
            public void success(Integer integer) {
                FindDetailActivity.startactivity(fragment.mContext, item.getId(),
                        fragment.position);
            }

            @Override
            public void error(String message) {
                // A failed check only shows its message and opens nothing.
                ToastUtils.showLong(message);
            }
        }, fragment.lifecycleSubject, fragment.mContext);
    }

    private void getlistdata(boolean type) {
        // Example: with page 3, a load-more makes it 4; if that request fails, _onError sets it
        // back to 3, so the next load-more asks for page 4 again.
        if (type)
            page++;
        else
            page = 1;
        Observable<StatusCode<List<FindListBean>>> login = ApiUtils.getApi().GetConsultationInfoList(position + 1,
                page, pagesize)
                .compose(RxHelper.<List<FindListBean>>getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(login, new ProgressSubscriber<List<FindListBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<FindListBean>> beanBaseBean) {
                // Both finish calls run whichever gesture started the request, so the indicator
                // stops in either case.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (!type) {
                    // A refresh clears only once the response arrives, so old rows stay visible
                    // while loading; a refresh that returns null or empty data leaves the list
                    // empty.
                    listdata.clear();
                }
                if (beanBaseBean.getData() != null && beanBaseBean.getData().size() > 0) {
                    listdata.addAll(beanBaseBean.getData());
                }
                // Called even when nothing was added, so a cleared list is redrawn as empty.
                madpater.notifyDataSetChanged();

            }

            @Override
            protected void _onError(String message) {
                if (type)
                    page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void getbannerdata() {
        Observable<StatusCode<List<BannerBean>>> login = ApiUtils.getApi().getbanner(5)
                .compose(RxHelper.<List<BannerBean>>getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(login, new ProgressSubscriber<List<BannerBean>>(mContext
        ) {
            @Override
            protected void _onNext(StatusCode<List<BannerBean>> beanBaseBean) {
                // A null or empty banner response leaves the current pages as they are.
                if (beanBaseBean.getData() != null && beanBaseBean.getData().size() > 0) {
                    setbanner(beanBaseBean.getData());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    private void setbanner(List<BannerBean> data) {
        // The factory makes a new ImageViewHolder for each page; the two ints are the indicator
        // images for the page dots.
        banner.setPages(() -> new ImageViewHolder(), data).
                setPageIndicator(new int[]{R.mipmap.image_baner_zhishi, R.mipmap.image_banner_zhishi1})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPointViewVisible(true);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Each resume resets to page 1 and replaces the list, so returning from a detail screen
        // shows fresh rows; the banner then turns every 3000 ms until onPause.
        getlistdata(false);
        banner.startTurning(3000);
    }

    public class ImageViewHolder implements Holder<BannerBean> {
        private View mhandeview;

        @Override
        public View createView(Context context) {
            // Inflated with no parent and kept in the field because UpdateUI looks the image up in
            // this view, so createView must run on a holder before its UpdateUI.
            mhandeview = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);

            return mhandeview;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerBean data) {
            ImageView imageView = mhandeview.findViewById(R.id.image);
            // Loads through the fragment's mContext, not the context argument.
            GlideUntils.loadImage(mContext, data.getImagepath(), imageView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startTurning in onResume, so the banner does not keep cycling while the
        // fragment is paused.
        banner.stopTurning();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it checks nothing and the original throwable is thrown as it
        // is; the method never returns, and its RuntimeException return type lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
