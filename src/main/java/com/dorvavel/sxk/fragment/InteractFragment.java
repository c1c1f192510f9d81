/*
 * Shows one of three paged lists in a RecyclerView with pull-to-refresh and load-more, picked by
 * the "type" argument: type 1 lists people who viewed the user, type 3 lists newly signed
 * cooperation entries, and any other type lists either companies (user type 99) or houses.
 * initData reads the user and page types, builds the list and adapter, attaches the refresh
 * listeners and then starts the first fetch. Each fetch method sets the shared mPage, requests
 * that page and in its callback clears or appends to the list backing the adapter before notifying
 * it. onResume and the refresh listeners repeat the same dispatch, so each screen always talks to
 * one list and one adapter.
 */
package com.dorvavel.sxk.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.distrbutor.DisrButorDetailActivity;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.activity.property.PropertyDetailActivity;
import com.dorvavel.sxk.adpater.DistributorListAdpater;
import com.dorvavel.sxk.adpater.InteractListAdapter;
import com.dorvavel.sxk.adpater.LookPersonListAdapter;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.CooperationBean;
import com.dorvavel.sxk.bean.DistributorlistBean;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.bean.LookPersonBean;
import com.dorvavel.sxk.bean.NewHousesBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.datasource.DataSourceCallBack;
import com.dorvavel.sxk.datasource.DealerDataSource;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.property.user.PropertyHouseDetailActivity;
import com.dorvavel.sxk.role.property.user.adapter.PropertyLineAdapter;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class InteractFragment extends BaseFragment {
    @BindView(R.id.chatConcat)
    RecyclerView chatConcat;
    @BindView(R.id.chatRefresh)
    SmartRefreshLayout chatRefresh;
    @BindView(R.id.nullView)
    View nullView;
    /**
     * Backing list for InteractListAdapter; it exists only after initListAdapter takes the house
     * branch (page type other than 1 or 3, user type not 99).
     */
    List<NewHousesBean> mNewHousesList;


    private List<LookPersonBean> mLookPersonList;
    private LookPersonListAdapter mLookPersonListAdapter;
    private List<CooperationBean> mCooperationBeans;

    private InteractListAdapter mInteractListAdapter;
    private DistributorListAdpater mDistributorListAdpater;
    private List<DistributorlistBean> mDistributorList;
    private PropertyLineAdapter mPropertyLineAdapter;
    /**
     * Page type from the arguments; it stays 0 when no arguments are set, which lands in the same
     * branches as type 2 inside initListAdapter, initRefresh and onResume.
     */
    private int mPagerType = 0;
    /**
     * One-based page index shared by every fetch method: a refresh resets it to 1, a load-more
     * adds 1, and a failed load-more subtracts 1 again.
     */
    private int mPage = 1;
    private int mPageSize = 20;
    /**
     * User type of the logged-in user, or 0 when there is none; 99 switches the latest list from
     * houses to companies.
     */
    private int mUserType = 0;

    /**
     * The type goes into the arguments Bundle under "type" so initData can read it back, including
     * after the system recreates the fragment.
     */
    public static InteractFragment newInstance(int type) {
        InteractFragment interactFragment = new InteractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        interactFragment.setArguments(bundle);
        return interactFragment;
    }

    @Override
    public View initView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_chat_type, null);
        return view;
    }

    @Override
    protected void initData() {
        // Without a logged-in user mUserType keeps 0, so the non-99 branches are taken.
        if (BaseApplication.getmUser() != null) {
            mUserType = BaseApplication.getmUser().getType();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPagerType = bundle.getInt("type");
        }

        // Adapters must exist before any fetch, because every success callback writes into the
        // list and calls the adapter created here.
        initListAdapter();
        initRefresh();
        if (mPagerType == 2) {//最新招商信息
            if (mUserType == 99) {
                GetNewCompanyList(true);
            } else {
                GetNewAttractInvestList(true);
            }
        }else if(mPagerType==3){//新签约招商公司
            GetAppointAttractInvestList(true);
        } else {//查看过我的人
            getLook(true);
        }
    }

    /**
     * flag true reloads from page 1, false asks for the next page; for example with mPage 3 a
     * load-more requests page 4 and, if it fails, _onError sets mPage back to 3.
     */
    private void GetAppointAttractInvestList(boolean flag) {
        if (flag) {
            mPage = 1;
        } else {
            mPage = mPage + 1;

        }
        Observable observable = ApiUtils.getApi().getAppointAttractInvestList(2,mPage, mPageSize)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CooperationBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<CooperationBean>> statusCode) {
                // Both indicators are finished because the callback does not know whether a
                // refresh or a load-more started the request.
                chatRefresh.finishLoadMore();
                chatRefresh.finishRefresh();
                // A refresh replaces the rows and a load-more appends to them; unlike the other
                // fetches this one does not change nullView.
                if (flag) {
                    mCooperationBeans.clear();
                }
                List<CooperationBean> beanList = statusCode.getData();
                if (beanList != null && beanList.size() > 0) {
                    mCooperationBeans.addAll(beanList);
                }
                mPropertyLineAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // Only a load-more advanced mPage, so only it is rolled back; after a failed
                // refresh mPage stays 1.
                if (!flag) {
                    mPage = mPage - 1;
                }
                chatRefresh.finishLoadMore();
                chatRefresh.finishRefresh();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Creates only the list and adapter that match mPagerType; the click handlers read the clicked
     * row from that same list by position.
     */
    private void initListAdapter() {
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        chatConcat.setLayoutManager(ms);
        if (mPagerType == 1) {//查看过我
            mLookPersonList = new ArrayList<>();
            mLookPersonListAdapter = new LookPersonListAdapter(mContext, mLookPersonList);
            chatConcat.setAdapter(mLookPersonListAdapter);
            mLookPersonListAdapter.setListOnclickLister((view, position) -> {
                if (mUserType == 99) {
                    // For user type 99 a DistributorlistBean holding just the viewer's company id
                    // is built, because DisrButorDetailActivity is started with a bean rather than
                    // an id.
                    DistributorlistBean distributorlistBean = new DistributorlistBean();
                    distributorlistBean.setId(mLookPersonList.get(position).getCompanyId());
                    DisrButorDetailActivity.startactivity(mContext, distributorlistBean);
                } else {
                    PropertyDetailActivity.startActivity(mContext, mLookPersonList.get(position).getCompanyId());
                }
            });
        } else if (mPagerType == 3) { //新签约招商信息
            mCooperationBeans = new ArrayList<>();
            mPropertyLineAdapter = new PropertyLineAdapter(mContext, mCooperationBeans);
            chatConcat.setAdapter(mPropertyLineAdapter);
            mPropertyLineAdapter.setListOnclickLister((view, position) -> {
                String id = mCooperationBeans.get(position).getHouseId();
                PropertyHouseDetailActivity.startactivity(mContext, id);
            });


        } else {//最新招商信息
            if (mUserType == 99) {
                mDistributorList = new ArrayList<>();
                mDistributorListAdpater = new DistributorListAdpater(mContext, mDistributorList);
                chatConcat.setAdapter(mDistributorListAdpater);
                mDistributorListAdpater.setListOnclicklister((view, position) -> DisrButorDetailActivity.startactivity(mContext, mDistributorList.get(position)));
            } else {
                mNewHousesList = new ArrayList<>();
                mInteractListAdapter = new InteractListAdapter(mContext, mNewHousesList);
                chatConcat.setAdapter(mInteractListAdapter);
                //点击事件
                mInteractListAdapter.setListOnclickLister((view, position) -> DealerDataSource.checkDealerVipCount("2", new DataSourceCallBack<Integer>() {
                    @Override
                    public void success(Integer integer) {
                        HouseDetailActivity.startActivity(mContext, mNewHousesList.get(position).getHouseId());
                    }

                    @Override
                    public void error(String error) {
                        ToastUtils.showShort(error);
                    }
                }, lifecycleSubject, mContext));
            }
        }
    }

    /**
     * Refresh passes true and load-more passes false to the same fetch method that onResume picks
     * for the current page and user type.
     */
    private void initRefresh() {
        chatRefresh.setOnRefreshListener(refreshLayout -> {
            if (mPagerType == 1) {
                getLook(true);
            } else if (mPagerType == 3) {
                GetAppointAttractInvestList(true);
            }else {
                if (mUserType == 99) {
                    GetNewCompanyList(true);
                } else {
                    GetNewAttractInvestList(true);
                }
            }
        });

        chatRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (mPagerType == 1) {
                getLook(false);
            } else if (mPagerType == 3) {
                GetAppointAttractInvestList(false);
            }else {
                if (mUserType == 99) {
                    GetNewCompanyList(false);
                } else {
                    GetNewAttractInvestList(false);
                }
            }
        });
    }

    //获取开发商列表
    private void GetNewCompanyList(boolean isfirst) {
        // With no logged-in user it returns before mPage changes and before any request is made.
        if (BaseApplication.getmUser() == null) {
            return;
        }
        if (isfirst) {
            mPage = 1;
        } else {
            mPage = mPage + 1;
        }
        Observable observable = ApiUtils.getApi().GetNewCompanyList(mPage, mPageSize)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DistributorlistBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<DistributorlistBean>> statusCode) {
                chatRefresh.finishRefresh();
                chatRefresh.finishLoadMore();
                if (isfirst) {
                    mDistributorList.clear();
                }
                // An empty page shows nullView only on a first load; an empty later page keeps the
                // rows already shown and leaves mPage advanced, so with mPage 3 empty the next
                // load-more asks for page 4.
                if (statusCode.getData() != null && statusCode.getData().size() > 0) {
                    mDistributorList.addAll(statusCode.getData());
                    nullView.setVisibility(View.GONE);
                } else {
                    if (isfirst) {
                        nullView.setVisibility(View.VISIBLE);
                    }
                }
                mDistributorListAdpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                if (!isfirst) {
                    mPage = mPage - 1;
                }
                chatRefresh.finishLoadMore();
                chatRefresh.finishRefresh();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    //获取最新楼盘列表
    private void GetNewAttractInvestList(boolean isfirst) {
        LoginUser loginUser = BaseApplication.getmUser();
        // With no user, or user type 0, no request is sent: the empty view is shown and both
        // indicators are stopped so the refresh header does not keep spinning; mPage is left
        // unchanged.
        if (loginUser == null || loginUser.getType() == 0) {
            nullView.setVisibility(View.VISIBLE);
            chatRefresh.finishLoadMore();
            chatRefresh.finishRefresh();
            return;
        }
        if (isfirst) {
            mPage = 1;
        } else {
            mPage = mPage + 1;
        }
        Observable observable = ApiUtils.getApi().GetNewAttractInvestList(mPage, mPageSize)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<NewHousesBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<NewHousesBean>> statusCode) {
                chatRefresh.finishLoadMore();
                chatRefresh.finishRefresh();
                if (isfirst) {
                    mNewHousesList.clear();
                }
                // Same merge as the company list: rows are appended, nullView hides on any data,
                // and it shows only when the first page comes back empty.
                if (statusCode.getData() != null && statusCode.getData().size() > 0) {
                    mNewHousesList.addAll(statusCode.getData());
                    nullView.setVisibility(View.GONE);
                } else {
                    if (isfirst) {
                        nullView.setVisibility(View.VISIBLE);
                    }
                }
                mInteractListAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                if (!isfirst) {
                    mPage = mPage - 1;
                }
                chatRefresh.finishLoadMore();
                chatRefresh.finishRefresh();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    //最新查看过我的人列表
    private void getLook(boolean isfirst) {
        LoginUser loginUser = BaseApplication.getmUser();
        // Same guard as the house list: no user or user type 0 shows the empty view and stops both
        // indicators without sending a request.
        if (loginUser == null || loginUser.getType() == 0) {
            nullView.setVisibility(View.VISIBLE);
            chatRefresh.finishLoadMore();
            chatRefresh.finishRefresh();
            return;
        }
        if (isfirst) {
            mPage = 1;
        } else {
            mPage = mPage + 1;
        }
        if (BaseApplication.getmUser() == null) {
            return;
        }
        // The request is scoped by the logged-in user's id, so the list holds only people who
        // viewed this user.
        Observable observable = ApiUtils.getApi().GetLookPersons(BaseApplication.getmUser().getUserId(), mPage, mPageSize)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<LookPersonBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<LookPersonBean>> statusCode) {
                chatRefresh.finishLoadMore();
                chatRefresh.finishRefresh();
                if (isfirst) {
                    mLookPersonList.clear();
                }
                // This callback also tolerates a null statusCode and treats it like an empty page.
                if (statusCode != null && statusCode.getData() != null && statusCode.getData().size() > 0) {
                    mLookPersonList.addAll(statusCode.getData());
                    nullView.setVisibility(View.GONE);
                } else {
                    if (isfirst) {
                        nullView.setVisibility(View.VISIBLE);
                    }
                }
                // Notifying after every response keeps the adapter in step with mLookPersonList,
                // including when a refresh cleared it.
                mLookPersonListAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                if (!isfirst) {
                    mPage = mPage - 1;
                }
                chatRefresh.finishLoadMore();
                chatRefresh.finishRefresh();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPagerType == 1) {
            getLook(true);
        } else if (mPagerType == 3) {
            GetAppointAttractInvestList(true);
        }else {
            if (mUserType == 99) {
                GetNewCompanyList(true);
            } else {
                GetNewAttractInvestList(true);
            }
        }
    }


}
