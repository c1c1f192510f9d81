/*
 * Shows one company's detail page. The caller passes a list item in the intent, and initData wires
 * three list adapters to empty lists and fetches the full detail by that item's id. setData then
 * copies the response into those lists, a banner and the text views, and keeps it in detaildata.
 * The profile and chat handlers and the follow request read detaildata, so they skip their action
 * while it is still null. The follow icon flips a follow flag on the server, then redraws from the
 * flipped local value. An optional request code from the intent is passed on, with a chat id, to
 * the house-choice screen.
 */
package com.dorvavel.sxk.activity.distrbutor;

import android.content.Context;
import android.content.Intent;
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.gson.Gson;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.adpater.CaseListAdpater;
import com.dorvavel.sxk.adpater.CaseListAdpater2;
import com.dorvavel.sxk.adpater.DistrbutorDetailServiceAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.DisrButorDetaiBean;
import com.dorvavel.sxk.bean.DistributorlistBean;
import com.dorvavel.sxk.bean.ExternalDealerExampleBean;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.custom.view.MyGridView;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DisrButorDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerview_fuwu)
    RecyclerView recyclerview_fuwu;

    @BindView(R.id.gridview_list1)
    MyGridView gridview_list1;
    @BindView(R.id.gridview_list2)
    MyGridView gridview_list2;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.id_cb)
    ConvenientBanner banner;
    @BindView(R.id.image_right)
    ImageView imgCollectI;

    @BindView(R.id.tv_Contact_information)
    TextView tv_Contact_information;
    @BindView(R.id.tv_Contact_person)
    TextView tv_Contact_person;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_Business_category)
    TextView tv_Business_category;
    @BindView(R.id.tv_Carry_bag)
    TextView tv_Carry_bag;
    @BindView(R.id.tv_Company_Profile)
    TextView tv_Company_Profile;
    @BindView(R.id.detailTalk)
    LinearLayout detailTalk;

    /**
     * Adapter for the horizontal service strip, built in initData over listdata.
     */
    private DistrbutorDetailServiceAdpater adpater_fuwu;

    /**
     * setData clears and refills this list in place rather than replacing it, then notifies
     * adpater_fuwu, which was built on it.
     */
    private List<DisrButorDetaiBean.CompanyServer> listdata = new ArrayList<>();

    /**
     * External example rows, shown by adpater_caselist2 in gridview_list1.
     */
    private List<ExternalDealerExampleBean> listdata_externa = new ArrayList<>();

    private CaseListAdpater adpater_caselist1;
    private CaseListAdpater2 adpater_caselist2;

    /**
     * Inside example rows, shown by adpater_caselist1 in gridview_list2; note the list and grid
     * numbers cross.
     */
    private List<HouseBean> list_house = new ArrayList<>();

    /**
     * The list item from the intent; its id drives the detail fetch, the own-company check, the
     * case lists and the house choice.
     */
    private DistributorlistBean mdata = null;
    /**
     * Null until the detail fetch delivers non-null data; set as the first step of setData.
     */
    private DisrButorDetaiBean detaildata=null;

    /**
     * -1 when the intent has no "intent_type", which is the case when the two-argument
     * startactivity was used.
     */
    private int mRequestCode;
    /**
     * Set only when mRequestCode is above zero and mdata exists; otherwise it stays null and is
     * passed on as null.
     */
    private String mChatId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_distrbutordetail);

    }

    @Override
    protected void initData() {
        super.initData();
        mRequestCode= getIntent().getIntExtra("intent_type",-1);
        mdata = (DistributorlistBean) getIntent().getSerializableExtra("intent_data");
        // For example, intent_type 3 with a bean copies the bean's chat id, but the default -1
        // does not.
        if(mRequestCode>0 && mdata!=null){
            mChatId=mdata.getChatId();
        }
        adpater_fuwu = new DistrbutorDetailServiceAdpater(mContext, listdata);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_fuwu.setLayoutManager(linearLayoutManager);
        recyclerview_fuwu.setItemAnimator(new DefaultItemAnimator());
        recyclerview_fuwu.setAdapter(adpater_fuwu);
        // The inside-example adapter goes to gridview_list2 and the external one to
        // gridview_list1.
        adpater_caselist1 = new CaseListAdpater(mContext, list_house);
        gridview_list2.setAdapter(adpater_caselist1);
        adpater_caselist2 = new CaseListAdpater2(mContext, listdata_externa);
        gridview_list1.setAdapter(adpater_caselist2);

        // Without intent data no request is made, and the page keeps its layout defaults.
        if (mdata != null) {
            getDistrbutordetail(mdata.getId());
        }

    }

    /**
     * Opens the company profile with the fetched bean; a tap before the fetch succeeds is ignored.
     */
    @OnClick(R.id.lin_gotocommeny)
    public void gotozhizi() {
       if(detaildata!=null){
           ComPanyDetailActivity.startactivity(mContext,detaildata);
       }
    }

    /**
     * Sets no "intent_type", so the opened screen reads -1 and never copies a chat id.
     */
    public static void startactivity(Context context, DistributorlistBean data) {
        Intent intent = new Intent(context, DisrButorDetailActivity.class);
        intent.putExtra("intent_data", data);
        context.startActivity(intent);
    }

    /**
     * A null context is ignored. A requestCode above zero makes initData take the chat id from
     * data.
     */
    public static void startactivity(Context context, DistributorlistBean data,int requestCode ) {
        if(context==null)return;
        Intent intent = new Intent(context, DisrButorDetailActivity.class);
        intent.putExtra("intent_data", data);
        intent.putExtra("intent_type", requestCode);
        context.startActivity(intent);
    }



    /**
     * Each list is replaced only when the response's list is non-empty, and each text view only
     * when its string is non-empty. Otherwise the earlier contents or layout text stay.
     */
    private void setData(DisrButorDetaiBean data) {
        this.detaildata=data;
        if (!TextUtils.isEmpty(data.getCompanyName())) {
            tv_name.setText(data.getCompanyName());
        }
        if (data.getCompanyService().size() > 0) {
            listdata.clear();
            listdata.addAll(data.getCompanyService());
            adpater_fuwu.notifyDataSetChanged();
        }

        if (data.getExternalDealerExample().size() > 0) {
            listdata_externa.clear();
            listdata_externa.addAll(data.getExternalDealerExample());
            adpater_caselist2.notifyDataSetChanged();
        }

        if (data.getInsideDealerExample().size() > 0) {
            list_house.clear();
            list_house.addAll(data.getInsideDealerExample());
            adpater_caselist1.notifyDataSetChanged();
        }
        if (data.getCompanyImageUrl().size() > 0) {
            setBanner(data.getCompanyImageUrl());
        }

        if (!TextUtils.isEmpty(data.getContactsMobilePhone())) {
            tv_Contact_information.setText(data.getContactsMobilePhone());
        }

        if (!TextUtils.isEmpty(data.getContacts())) {
            tv_Contact_person.setText(data.getContacts());
        }
        if (!TextUtils.isEmpty(data.getRegisteredAddress())) {
            tv_company_address.setText(data.getRegisteredAddress());
        }
        if (!TextUtils.isEmpty(data.getCompanyCategoryNameStr())) {
            tv_Business_category.setText(data.getCompanyCategoryNameStr());
        }
        // A flag of "0" shows "否"; any other non-empty value shows "是"; an empty flag leaves the
        // view untouched.
        if(!TextUtils.isEmpty(data.getIsHandBag())){
            if(data.getIsHandBag().equals("0")){
                tv_Carry_bag.setText("否");
            }else{
                tv_Carry_bag.setText("是");
            }
        }

        if (!TextUtils.isEmpty(data.getCompanyDesc())) {
            tv_Company_Profile.setText(data.getCompanyDesc());
        }
      // Runs after detaildata is assigned at the top, because setCollectImg reads its follow flag.
      setCollectImg();
       checkIsTalk();
    }

    /**
     * If the list item's id equals the logged-in user's company id, the follow icon is hidden.
     * Otherwise it shows the filled or grey icon by isFllow and makes the chat row visible.
     * detailTalk is never hidden here, so for the user's own company it keeps the layout's
     * visibility.
     */
    private void setCollectImg() {
        if(mdata.getId().equals(BaseApplication.getmUser().getCompanyID())){
            imgCollectI.setVisibility(View.GONE);
        }else{
            if (detaildata.isFllow()) {
                imgCollectI.setImageResource(R.mipmap.image_goodscollection_f);
             } else {
                imgCollectI.setImageResource(R.mipmap.image_chouchang_hui);
            }
            detailTalk.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Positions index straight into the backing lists, which match what each adapter was built
        // on.
        adpater_caselist1.setlistOnClick((view, position) -> HouseDetailActivity.startActivity(mContext, list_house.get(position).getHouseId()));

        adpater_caselist2.setListClickLister((view, i) -> {
            CaseListDetailActivity.startactivity(mContext, listdata_externa.get(i).getId());
        });

    }


    /**
     * tv_lookmore_1 opens the case list with type 2 and tv_lookmore_2 with type 1, both for the
     * list item's company id.
     */
    @OnClick({R.id.tv_lookmore_2, R.id.tv_lookmore_1})
    public void lookmore(View view) {

        switch (view.getId()) {
            case R.id.tv_lookmore_1:
                CaseListActivity.startactivity(mContext, mdata.getId(),2);
                break;
            case R.id.tv_lookmore_2:
                CaseListActivity.startactivity(mContext, mdata.getId(),1);
                break;
        }
    }

    @OnClick(R.id.image_right)
    public void collect(View view) {

        // With a token, a followed company sends operation 0 and an unfollowed one sends 1; the
        // request is skipped until the detail has loaded. Without a token the login screen opens
        // with request code 292.
        if (!TextUtils.isEmpty(BaseApplication.getToken())) {
            if(detaildata!=null){
                setCollect(detaildata.isFllow() ? 0 : 1);
            }


        } else {
            LoginActivity.startactivity(mContext,292);
        }
    }

    /**
     * Shows the loading dialog, then sends the detail id, the constant 5 and the operation to
     * EditUserFollow. On success the local flag is flipped instead of refetching; on error the
     * message is toasted and the flag stays.
     */
    private void setCollect(int operation) {

        showLoadingDialog();
        Observable observable = ApiUtils.getApi().EditUserFollow(detaildata.getId(), 5, operation).compose(RxHelper.getObservableTransformer()).doOnSubscribe(subscription -> {
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext){
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                dismissLoadingDialog();
                // Example: isFllow true means 0 was sent, the flag becomes false, and
                // setCollectImg shows the grey icon.
                detaildata.setFllow(!detaildata.isFllow());
                setCollectImg();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);



    }

    @OnClick(R.id.btn_gotochoicehouse)
    public void choicehouse(){
        // mChatId may be null and mRequestCode may be -1 when the screen was opened without a
        // request code.
        ChoiceHouseActivity.startActivityForResult(mContext,mdata.getId(),mChatId,mRequestCode);
    }

    @OnClick(R.id.image_return_back)
    public void backFinish(View view) {
        this.finish();
    }

    /**
     * Fetches the company detail by id. The response data is logged as JSON, and setData runs only
     * for non-null data. An error dismisses the dialog and toasts the message.
     */
    private void getDistrbutordetail(String id) {
        Observable observable = ApiUtils.getApi().GetCompanyDetail(id).compose(RxHelper.getObservableTransformer()).doOnSubscribe(subscription -> {}).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DisrButorDetaiBean>(mContext){
            @Override
            protected void _onNext(StatusCode<DisrButorDetaiBean> userInfoStatusCode) {
                Log.e("distrbutordetail:",new Gson().toJson(userInfoStatusCode.getData()));
                if (userInfoStatusCode.getData() != null) {
                    setData(userInfoStatusCode.getData());
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    private void setBanner(List<String> list) {
        // Each page is built by ImageViewHolder; the two drawables are the indicator's two states,
        // centred horizontally.
        banner.setPages(() -> new ImageViewHolder(), list).setPageIndicator(new int[]{R.mipmap.image_baner_zhishi, R.mipmap.image_banner_zhishi1}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPointViewVisible(true);

    }

    @OnClick(R.id.btn_tailknow)
    public void gototalk() {
     // Opens a private RongIM conversation with the detail's chat user id and an empty title;
     // skipped before load or when the id is empty.
     if(detaildata!=null &&!TextUtils.isEmpty(detaildata.getChatUserId())){
         RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, detaildata.getChatUserId(), "");
     }
    }


    /**
     * An inner class, so it can use the activity's mContext. createView keeps the inflated root so
     * UpdateUI can find the image inside it. An empty URL leaves the image unloaded.
     */
    public class ImageViewHolder implements Holder<String> {
        private View mhandeview;
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            mhandeview = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
            return mhandeview;
        }

        @Override
        public void UpdateUI(Context context, int position, final String data) {


            imageView = mhandeview.findViewById(R.id.image);
            if (!TextUtils.isEmpty(data)) {
                GlideUntils.loadImage(mContext, data, imageView);
            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages turn every 3000 ms only between onResume and onPause.
        banner.startTurning(3000);
    }
    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }

    private void checkIsTalk(){
    }
}
