/*
 * Shows one unpaged list of members fetched from the server, with an empty-state panel when
 * nothing comes back. initData wires the RecyclerView to an adapter built over listdata and then
 * calls getMemberList. Pull-to-refresh and load-more both call that same request, which takes no
 * page argument. Each successful response clears listdata and refills it before the adapter is
 * notified, so the screen shows the latest response instead of growing page by page.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.MyMemberAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.MemberBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MyMemberActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.recyclerview_myprojrct)
    RecyclerView recyclerview_myprojrct;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_data)
    LinearLayout lin_data;


    private MyMemberAdpater madpater;
    /**
     * Never reassigned, so the list instance handed to the adapter in initData stays the one that
     * getMemberList clears and refills.
     */
    private List<MemberBean> listdata = new ArrayList<>();

    @Override
    protected void initView() {
        // initData reads the bound views, which are looked up in this layout, so the content view
        // has to be set first.
        setContentView(R.layout.activity_myproject);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("我的成员");
        madpater = new MyMemberAdpater(mContext, listdata);
        recyclerview_myprojrct.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_myprojrct.setItemAnimator(new DefaultItemAnimator());
        recyclerview_myprojrct.setAdapter(madpater);
        // First load; the request has no page or size argument, so every call asks for the whole
        // list.
        getMemberList();
    }

    @OnClick({R.id.image_return_back})
    public void returnbackactivity() {
        finish();
    }

    public static void startactivity(Context mActivity) {
        Intent intent = new Intent(mActivity, MyMemberActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Both gestures run the same full reload and replace the list, because this screen keeps
        // no page counter.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMemberList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMemberList();
            }
        });
    }

    private void getMemberList() {
        // Paired with dismissLoadingDialog in both callbacks, so the dialog closes whether the
        // request succeeds or fails.
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().GetStoreInfo()
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MemberBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<MemberBean>> data) {
                // Both indicators are ended because the callback cannot tell whether a refresh or
                // a load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                dismissLoadingDialog();
                // Cleared before the size check, so a null or empty response leaves zero rows and
                // shows lin_data instead of stale members.
                listdata.clear();
                if (data.getData() != null && data.getData().size() > 0) {
                    lin_data.setVisibility(View.GONE);
                    recyclerview_myprojrct.setVisibility(View.VISIBLE);
                    listdata.addAll(data.getData());
                } else {
                    recyclerview_myprojrct.setVisibility(View.GONE);
                    lin_data.setVisibility(View.VISIBLE);
                }
                // Runs in both branches, so the adapter drops its old rows even when the new
                // response is empty.
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // On failure the previous rows and view visibility stay as they were; only the
                // loading indicators and the dialog end, and the message is shown as a toast.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false,true);
    }

}
