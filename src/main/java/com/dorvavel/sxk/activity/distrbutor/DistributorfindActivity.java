/*
 * Runs a distributor search screen. Each non-empty edit of the input asks the server for
 * suggestion strings and shows them in recyclerview_lianxiang. Picking a suggestion adds it to the
 * search history, saves that history as Gson JSON under the SharedPreferences key "intent_type",
 * and loads paged distributor results through findata. Pull-to-refresh and load-more reuse the
 * last chosen key in mdata and the shared page counter. Clearing the input hides the result lists
 * and redraws the history chips from the saved FindSaveBean.
 */
package com.dorvavel.sxk.activity.distrbutor;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.DistributorListAdpater;
import com.dorvavel.sxk.adpater.SearchAssociationAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.DistributorlistBean;
import com.dorvavel.sxk.bean.FindSaveBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.custom.view.XCFlowLayout;
import com.dorvavel.sxk.fragment.HouseFragment;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DistributorfindActivity extends BaseActivity {
    @BindView(R.id.lin_history)
    LinearLayout lin_history;//历史记录
    @BindView(R.id.recyclerview_history)
    RecyclerView recyclerview_history;//搜索结果列表
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edi_inputdata)
    EditText edi_inputdata;//输入内容
    @BindView(R.id.image_delete)
    ImageView image_delete;//删除
    @BindView(R.id.layout_xcflowlayout)
    XCFlowLayout xcflowlayout;//关键字
    @BindView(R.id.recyclerview_lianxiang)
    RecyclerView recyclerview_lianxiang;//联想搜索数据

    private DistributorListAdpater madpater;
    /**
     * Current result page, starting at 1. findata resets it on a fresh search, raises it on
     * load-more and lowers it again if a load-more fails.
     */
    int  page =1;
    int pagesize =20;
    /**
     * This list is shared with madpater, so results are cleared and refilled in place and the
     * adapter is then notified, not replaced.
     */
    private  List<DistributorlistBean> listdata = new ArrayList<>();
    /**
     * Holds the history list in memory; each change to it is written back to SharedPreferences
     * straight after, so the saved copy stays in step.
     */
    private FindSaveBean data =new FindSaveBean();
    private SearchAssociationAdpater adpater_searchassociation;
    /**
     * Suggestion strings, shared with adpater_searchassociation in the same in-place way as
     * listdata.
     */
    private  List<String> listdtata = new ArrayList<>();
    /**
     * Last search key sent to findata; refresh and load-more do nothing while it is empty.
     */
    String mdata;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_findhouse);
    }

    @Override
    protected void initData() {
        super.initData();
        // When nothing is saved yet, the empty FindSaveBean created at the field stays in use.
        String listjson =SPUtils.getInstance().getString("intent_type");
        if(!TextUtils.isEmpty(listjson)){
            data =new Gson().fromJson(listjson, FindSaveBean.class);
          }
        madpater = new DistributorListAdpater(mContext,listdata);
        recyclerview_history.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_history.setItemAnimator(new DefaultItemAnimator());
        recyclerview_history.setAdapter(madpater);


        adpater_searchassociation = new SearchAssociationAdpater(mContext,listdtata);
        recyclerview_lianxiang.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_lianxiang.setItemAnimator(new DefaultItemAnimator());
        recyclerview_lianxiang.setAdapter(adpater_searchassociation);
        // Must run after data is restored above, so the chips show the saved history.
        addHistorydata(data.getList_history());
        edi_inputdata.setHint("请输入经销商名称");
     }

    @Override
    protected void initEvent() {
        super.initEvent();
        edi_inputdata.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
             }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
             }

            @Override
            public void afterTextChanged(Editable s) {
                String inputdata =edi_inputdata.getText().toString();
                 if(!TextUtils.isEmpty(inputdata)){
                     image_delete.setVisibility(View.VISIBLE);
                     // Each non-empty edit sends a suggestion request, and each reply replaces the
                     // suggestion list.
                     getlikeinputdata(inputdata);
                 }else{
                     image_delete.setVisibility(View.GONE);
                     refreshLayout.setVisibility(View.GONE);
                     recyclerview_history.setVisibility(View.GONE);
                     recyclerview_lianxiang.setVisibility(View.GONE);
                     lin_history.setVisibility(View.VISIBLE);
                     edi_inputdata.setHint("请输入经销商名称");
                     // Redraws the chips, since entries may have been added since they were last
                     // drawn.
                     addHistorydata(data.getList_history());
                  }
            }
        });
        adpater_searchassociation.setLisrOnClickLister((view, position) -> {
            // The position indexes listdtata, the same list the adapter displays.
            data.AddHistory_Hose(listdtata.get(position));
            SPUtils.getInstance().put("intent_type",new Gson().toJson(data));
            mdata =listdtata.get(position);
            recyclerview_lianxiang.setVisibility(View.GONE);
            recyclerview_history.setVisibility(View.VISIBLE);
            // false makes findata reset page to 1 and replace the result list.
            findata(mdata,false);
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(!TextUtils.isEmpty(mdata)) {
                    findata(mdata, true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(!TextUtils.isEmpty(mdata)) {
                    findata(mdata, false);
                }
             }
        });


    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity(){
        finish();
    }

    @OnClick(R.id.tv_find)
    public void finadtata(){
        // Stores the typed text as the key for later refresh and load-more, but only asks for
        // suggestions; results load once a suggestion is tapped.
        mdata =edi_inputdata.getText().toString();
          if( !TextUtils.isEmpty(mdata)){
            data.AddHistory_Hose(mdata);
              SPUtils.getInstance().put("intent_type",new Gson().toJson(data));
               getlikeinputdata(mdata);
        }
    }

    /**
     * Rebuilds the keyword chips: it empties the flow layout, then inflates one item_history view
     * per entry in list order. An empty list leaves the layout blank.
     */
    private void addHistorydata(List<String> liststring) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Margin values on MarginLayoutParams are in pixels. The same params object is passed for
        // every chip.
        margin.leftMargin = 10;
        margin.rightMargin = 10;
        margin.topMargin = 5;
        margin.bottomMargin = 5;
        xcflowlayout.removeAllViews();
        for (int i = 0; i < liststring.size(); i++) {
            // Inflated with a null parent; the margin params are supplied later by addView.
            View tab = LayoutInflater.from(mContext).inflate(R.layout.item_history, null);
            TextView tv_content = tab.findViewById(R.id.tv_content);
            // Tapping a chip only fills the input, and the text watcher then requests suggestions
            // for it.
            tv_content.setOnClickListener(v -> {
                String filterValue = ((TextView)v).getText().toString();
                edi_inputdata.setText(filterValue);
            });
            tv_content.setText(liststring.get(i));
               xcflowlayout.addView(tab,margin);
        }
    }

    private void findata(String searchKey,boolean loadMore) {
         // For example, at page 3 a load-more asks for page 4, while a fresh search or refresh
         // asks for page 1.
         if(loadMore){page++;}
         else{page =1;}
        showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
         if(data !=null){
            params.put("type",1);
          }
        // The coordinates are read from HouseFragment's static fields at the moment the request is
        // built.
        params.put("Longitude", HouseFragment.lng);
        params.put("Latitude", HouseFragment.lat);
        params.put("page", page);
        params.put("searchKey", searchKey.trim());
        Observable<StatusCode<List<DistributorlistBean>>> observable = ApiUtils.getApi().GetCompanyList(params)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DistributorlistBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<DistributorlistBean>> datum) {
                dismissLoadingDialog();
                // Both finish calls are made, whichever gesture started the request, so neither
                // indicator stays spinning.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A fresh search replaces the list and a load-more appends to it. A null or empty
                // reply adds nothing, so a fresh search with no hits shows an empty list.
                if(!loadMore) {
                    listdata.clear();
                }
                if(datum.getData()!=null&&datum.getData().size()>0){
                    listdata.addAll(datum.getData());
                }
                madpater.notifyDataSetChanged();
            }
            @Override
            protected void _onError(String message) {
                // Undoes the increment so the next load-more asks for the same page; a failed
                // request for page 4 leaves page at 3.
                if (loadMore) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }




    @OnClick(R.id.image_delete)
    public void deleteInputdata(){
        edi_inputdata.setText("");
    }
    @OnClick(R.id.image_deletehisory)
    public void deletehistory(){
        // Clears the history, saves the emptied bean, then redraws the now-empty chip layout.
        data.RemoviceHistory();
        SPUtils.getInstance().put("intent_type",new Gson().toJson(data));
        addHistorydata(data.getList_history());
     }
 /**
  * Fetches suggestion strings for the key. The panels switch to the suggestion list only when the
  * reply is non-empty.
  */
 private void getlikeinputdata(String searchKey) {
        Observable<StatusCode<List<String>>> observable =
                ApiUtils.getApi().GetSearchAssociation(searchKey)
                        .compose(RxHelper.getObservableTransformer())
                        .doOnSubscribe(disposable -> {
                        })
                        .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<String>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<String>> datum) {
                 // The list is cleared before the reply is checked, so an empty reply empties the
                 // suggestions but leaves the visible panels as they were.
                 listdtata.clear();
                if(datum.getData()!=null&&datum.getData().size()>0){
                    lin_history.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    recyclerview_lianxiang.setVisibility(View.VISIBLE);
                    recyclerview_history.setVisibility(View.GONE);

                    listdtata.addAll(datum.getData());
                 }
                adpater_searchassociation.notifyDataSetChanged();
             }
            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Opens this screen from any Context with no extras; the state it needs comes from
     * SharedPreferences and HouseFragment.
     */
    public static void satrtactivity(Context context){
        context.startActivity(new Intent(context,DistributorfindActivity.class));
    }




}
