/*
 * Lists push messages of one category, twenty per page, and opens a house detail screen when a
 * message of a category above 0 carries an ID in its extras. The category arrives as the
 * "intent_type" extra set by startactivity. That one value chooses the title, is given to the
 * adapter and is sent with every request. getMessageList keeps page in step with the gestures:
 * refresh goes back to page 1 and replaces the rows, load-more asks for the next page and appends,
 * and a failed load-more undoes its page step.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.adpater.MessageListAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.PusHMessageBean;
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

import org.json.JSONObject;

public class MyMessageActivity extends BaseActivity {


    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.recyclerview_comment)
    RecyclerView recyclerview_comment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_nulldata)
    LinearLayout lin_nulldata;

    /**
     * page is the last page requested; pagesize is sent unchanged with every request.
     */
    private int page = 1, pagesize = 20;
    private MessageListAdpater madpater;

    /**
     * Category from the intent; it is -1 when the extra is absent, which also disables item taps,
     * because they need a value above 0.
     */
    private int mtype = 0;


    private List<PusHMessageBean> listdatat = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only 1 selects the first title; any other value, the -1 default included, selects the
        // second.
        mtype = getIntent().getIntExtra("intent_type", -1);
        tv_titlename.setText(mtype == 1 ? "楼盘消息" : "系统消息");
        madpater = new MessageListAdpater(mContext, listdatat);
        recyclerview_comment.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_comment.setItemAnimator(new DefaultItemAnimator());
        recyclerview_comment.setAdapter(madpater);
        // madpater is created here and used by initEvent, so initData has to run before initEvent.
        madpater.setType(mtype);
        getMessageList(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMessageList(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMessageList(false);
            }
        });
        madpater.setLisrOnClickLister((view, position) -> {
            if (mtype > 0) {
                // position indexes listdatat, the list the adapter was built with; the extras are
                // read as a JSON object string.
                String jsonstr = listdatat.get(position).getExtras();
                try {
                    JSONObject jobj = new JSONObject(jsonstr);
                    // A missing "ID" key or an empty value skips navigation without any message.
                    if (jobj.has("ID")) {
                        String id = jobj.getString("ID");
                        if (!TextUtils.isEmpty(id)) {
                            HouseDetailActivity.startActivity(mContext, id);
                        }
                    }
                } catch (Exception E) {

                }
            }
        });
    }

    /**
     * type true means load-more. Example: after the first load page is 1; two load-mores request
     * pages 2 and 3; a refresh requests page 1 again and replaces all rows.
     */
    private void getMessageList(boolean type) {
        if (type) {
            page++;
        } else {
            page = 1;
        }
        Observable observable = ApiUtils.getApi().GetUserMessageList(mtype, page, pagesize)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<PusHMessageBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<PusHMessageBean>> data) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Only a refresh discards existing rows; a load-more appends to them.
                if (!type) {
                    listdatat.clear();
                }
                if (data.getData() != null && data.getData().size() > 0) {
                    lin_nulldata.setVisibility(View.GONE);
                    recyclerview_comment.setVisibility(View.VISIBLE);
                    listdatat.addAll(data.getData());
                } else {
                    // An empty load-more page keeps the current rows visible; only an empty
                    // refresh shows lin_nulldata.
                    if (!type) {
                        recyclerview_comment.setVisibility(View.GONE);
                        lin_nulldata.setVisibility(View.VISIBLE);
                    }
                }
                madpater.notifyDataSetChanged();

            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastUtils.showShort(message);
                // Undoes the increment so the next load-more asks for the same page again; a
                // failed request for page 3 leaves page at 2.
                if (type) {
                    page--;
                }
                // Every failure, load-more included, switches to the empty view, while listdatat
                // keeps its rows.
                recyclerview_comment.setVisibility(View.GONE);
                lin_nulldata.setVisibility(View.VISIBLE);
            }
        }, "", lifecycleSubject, false,true);
    }


    @OnClick({R.id.image_return_back})
    public void returnbackactivity() {
        finish();
    }

    /**
     * type becomes the intent_type extra read in initData; any value above 0 enables item taps,
     * and only 1 selects the first title.
     */
    public static void startactivity(Context mActivity, int type) {
        Intent intent = new Intent(mActivity, MyMessageActivity.class);
        intent.putExtra("intent_type", type);
        mActivity.startActivity(intent);
    }
}
