/*
 * Shows a paged list of reviews for one product in one store. startactivity puts the product and
 * store ids in intent extras, and initData reads them back, attaches the adapter to listdata and
 * loads page 1. The refresh layout's pull-down reloads from page 1 and its pull-up appends the
 * next page, both through getCommentListdata. The adapter shares the listdata instance, so each
 * change to that list is followed by notifyDataSetChanged.
 */
package com.dorvavel.sxk.activity.comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.CommentListDataAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.GoodsComentBean;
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

public class CommentListDataActivity extends BaseActivity {

	@BindView(R.id.recyclerview_comment)
	RecyclerView recyclerview_comment;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	@BindView(R.id.tv_titlename)
	TextView tv_titlename;

	@BindView(R.id.lin_nulldata)
	LinearLayout lin_nulldata;

	/**
	 * One-based page of the last request. It is raised before a load-more request and lowered
	 * again if that request fails.
	 */
	private int page=1;
	private int pagesize=20;

	private String goodsid="";
	private String storeid="";
	private CommentListDataAdpater madpater;
	/**
	 * The same instance is handed to the adapter. It is cleared and refilled in place rather than
	 * replaced, so the adapter keeps seeing its contents.
	 */
	private List<GoodsComentBean> listdata=new ArrayList<>();

	@Override
	protected void initView() {
		setContentView(R.layout.activity_commentlist);
	}

	@Override
	protected void initData() {
		super.initData();
		tv_titlename.setText("评论");

		// These keys must match the ones written in startactivity.
		goodsid=getIntent().getStringExtra("intent_data");
		storeid=getIntent().getStringExtra("intent_type");

		madpater=new CommentListDataAdpater(mContext,listdata);
		recyclerview_comment.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerview_comment.setItemAnimator(new DefaultItemAnimator());
		recyclerview_comment.setAdapter(madpater);

		// Passing false resets page to 1 and treats the response as a full reload.
		getCommentListdata(false);
	}

	@OnClick({R.id.image_return_back})
	public void returnbackactivity(){
		finish();
	}


	@Override
	protected void initEvent() {
		super.initEvent();
		refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				getCommentListdata(true);
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				getCommentListdata(false);
			}
		});


	}

	/**
	 * datatype becomes goodsid and otherdata becomes storeid in the opened screen.
	 */
	public static void startactivity(Context context, String datatype, String otherdata){
		Intent intent=new Intent(context,CommentListDataActivity.class);
		intent.putExtra("intent_data",datatype);
		intent.putExtra("intent_type",otherdata);
		context.startActivity(intent);
	}

	/**
	 * When type is true, the next page is appended; when false, the list reloads from page 1.
	 * Example: after pages 1 and 2 are shown, page is 2, so a load-more requests page 3; a failure
	 * puts page back to 2.
	 */
	private void getCommentListdata(boolean type){
		if (type){
			page=page+1;
		}else {
			page=1;
		}
		Observable observable = ApiUtils.getApi().GetProductReview(goodsid,storeid,page,pagesize).compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {

		}).subscribeOn(AndroidSchedulers.mainThread());
		HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<GoodsComentBean>>(mContext) {

			@Override
			protected void _onNext(StatusCode<List<GoodsComentBean>> modelresultBeanStatusCode) {

				// Both loaders are finished because this one callback serves either gesture.
				refreshLayout.finishLoadMore();
				refreshLayout.finishRefresh();

				// Old rows are dropped only after a refresh response arrives, so a failed refresh
				// keeps the current list on screen.
				if (!type){
					listdata.clear();
				}
				if (modelresultBeanStatusCode.getData() != null && modelresultBeanStatusCode.getData().size()>0){
					listdata.addAll(modelresultBeanStatusCode.getData());
					lin_nulldata.setVisibility(View.GONE);
					recyclerview_comment.setVisibility(View.VISIBLE);
				}else {
					// An empty page during load-more leaves the existing rows visible. Only an
					// empty first page switches to the no-data view.
					if (!type){
						recyclerview_comment.setVisibility(View.GONE);
						lin_nulldata.setVisibility(View.VISIBLE);
					}
				}



				madpater.notifyDataSetChanged();

			}

			@Override
			protected void _onError(String message) {
				// Undoing the increment makes the next load-more retry the same page instead of
				// skipping it.
				if (type){
					page=page-1;
				}
				refreshLayout.finishLoadMore();
				refreshLayout.finishRefresh();

				ToastUtils.showShort(message);

			}
		}, "", lifecycleSubject,false,true);
	}
}
