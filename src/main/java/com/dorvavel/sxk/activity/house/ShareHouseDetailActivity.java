/*
 * Shows the detail of one shared house. The id from the intent is fetched from the server, and the
 * returned bean fills the text views, an HTML description in the WebView, a floor-plan image and a
 * vertical image list. The bean is kept in data, and the follow row reads it to decide whether to
 * follow or unfollow. After a successful toggle the detail is fetched again, so the screen shows
 * the server's follow state. Clicking follow without a token opens login, and a LoginEvent
 * delivered over EventBus resumes the toggle.
 */
package com.dorvavel.sxk.activity.house;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.adpater.ShareHouseImageAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.ShareHouseDetailBean;
import com.dorvavel.sxk.bean.ShareHouseList_ItemBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.listener.LoginEvent;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.ToastUtils;
import com.dorvavel.sxk.until.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//分享后的详情页

public class ShareHouseDetailActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.recyclerview_sharehouse)
    RecyclerView recyclerview_sharehouse;
    @BindView(R.id.tv_rightdata)
    TextView tv_rightdata;
    @BindView(R.id.tv_housename)
    TextView tv_housename;
    @BindView(R.id.tv_housepath)
    TextView tv_housepath;
    @BindView(R.id.tv_stylename)
    TextView tv_stylename;
    @BindView(R.id.tv_huxingtype)
    TextView tv_huxingtype;

    @BindView(R.id.image_follow)
    ImageView image_follow;

    @BindView(R.id.tv_follow)
    TextView tv_follow;

    @BindView(R.id.tv_looksize)
    TextView tv_looksize;

    @BindView(R.id.mwebview)
    WebView mwebview;

    @BindView(R.id.image_huxingt)
    ImageView image_huxingt;


    /**
     * Image paths shown by the list. The same list is handed to madpater in initData, so setData
     * refills it in place rather than replacing it.
     */
    private List<String> list_image=new ArrayList<>();
    private ShareHouseImageAdpater madpater;
    /**
     * The last loaded detail. It is null until the first request succeeds, and both follow
     * handlers do nothing while it is null.
     */
    private ShareHouseDetailBean data;

    /**
     * Read from the "intent_data" extra that startactivity writes, and sent unchanged with the
     * detail request.
     */
    private String TemplateId;//作品集id

    @Override
    protected void initView() {
        setContentView(R.layout.activity_sharehouse);
    }

    /**
     * Copies a loaded bean onto the screen; a null bean leaves both the views and data untouched.
     * An empty string skips its view, so the text from a previous load stays.
     */
    private void setData(ShareHouseDetailBean bean){
        if (bean!=null){
            this.data=bean;
            String name="";
            if (!TextUtils.isEmpty(bean.getHouseName())){
                tv_housename.setText(bean.getHouseName());
                name=bean.getHouseName();
            }
            if (!TextUtils.isEmpty(bean.getHousepath())){
                tv_housepath.setText(bean.getHousepath());
            }

            // The style label prefers the template room name over the house name. With houseName
            // "A" and templateRoomname "B" it shows "B"; with only "A" it shows "A"; with neither,
            // the view is left alone.
            if (!TextUtils.isEmpty(bean.getTemplateRoomname()))
                name=bean.getTemplateRoomname();
            if (!TextUtils.isEmpty(name))
             tv_stylename.setText(name);


            if (!TextUtils.isEmpty(bean.getHouseApartmentContent())){
                // Each Σ separator becomes a comma, so "3室Σ2厅" displays as "户型：3室,2厅".
                String content=bean.getHouseApartmentContent().replace("Σ",",");
                tv_huxingtype.setText("户型："+content);
            }

            // lookcount is concatenated directly, so 12 displays as "12人浏览".
            tv_looksize.setText(bean.getLookcount()+"人浏览");

            if (!TextUtils.isEmpty(bean.getRominfo())){
                // With a null base URL the WebView treats the processed HTML as loaded from
                // about:blank, so relative links in it have nothing to resolve against.
                mwebview.loadDataWithBaseURL(null, UIUtils.getNewData(bean.getRominfo(),mContext), "text/html", "UTF-8", null);
            }


            if (!TextUtils.isEmpty(bean.getHouseApartmentImage())){
                GlideUntils.loadImage(mContext,bean.getHouseApartmentImage(),image_huxingt);
            }


            // Cleared before refilling, so a reload after a follow toggle does not append the same
            // images again. Each entry is cast to ShareHouseImageBean and only its path is kept.
            list_image.clear();
            if (bean.getImagelist().size()>0){
                for (int i=0;i<bean.getImagelist().size();i++){
                    list_image.add(((ShareHouseList_ItemBean.ShareHouseImageBean) bean.getImagelist().get(i)).getImage_path());
                }
            }
            // Called even when the new list is empty, so the adapter drops the images of a
            // previous load.
            madpater.notifyDataSetChanged();


            // isfollow values 0 and 2 both count as not followed, matching the choice made in
            // setFollowType; any other value shows the followed state.
            if (bean.getIsfollow()==0||bean.getIsfollow()==2){//未关注
                tv_follow.setText("关注");
                tv_follow.setTextColor(Color.parseColor("#666666"));
                image_follow.setImageResource(R.mipmap.image_goodscollection);
            }else {//已关注
                tv_follow.setText("已关注");
                tv_follow.setTextColor(Color.parseColor("#FF29CE7E"));
                image_follow.setImageResource(R.mipmap.image_goodscollection_f);
            }




        }
    }
    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so setFollow receives login results only
        // while this screen exists.
        EventBus.getDefault().register(this);
        tv_titlename.setText("装修进度详情");
        tv_rightdata.setVisibility(View.GONE);

        TemplateId=getIntent().getStringExtra("intent_data");

        // The adapter is attached before getDetail runs, so the notifyDataSetChanged call in
        // setData has an adapter to notify.
        madpater = new ShareHouseImageAdpater(mContext,list_image);
        recyclerview_sharehouse.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_sharehouse.setItemAnimator(new DefaultItemAnimator());
        recyclerview_sharehouse.setAdapter(madpater);

        initWebView();
        getDetail();
    }

    //收藏
    @OnClick(R.id.lin_follow)
    public void setFollowType(){
        // Without a token the user is sent to login with request code
        // ACTIVITY_SETFOLLOWSHAREHOUSE. setFollow resumes the toggle when a LoginEvent of that type
        // arrives.
        if (!TextUtils.isEmpty(BaseApplication.getToken())){
            if (data!=null){
                // Sends 1 when isfollow is 0 or 2; any other value sends 0. Nothing happens before
                // the detail has loaded.
                setIsFollow((data.getIsfollow()==0||data.getIsfollow()==2)?1:0);
            }
        }else {
            LoginActivity.startactivity(mContext,LoginActivity.ACTIVITY_SETFOLLOWSHAREHOUSE);
        }
    }

    /**
     * Delivered on the main thread, so it can show the loading dialog and update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFollow(LoginEvent msg) {
        // Only events carrying ACTIVITY_SETFOLLOWSHAREHOUSE, the code used in setFollowType,
        // trigger the toggle.
        if (msg.getType()==LoginActivity.ACTIVITY_SETFOLLOWSHAREHOUSE){
            if (data!=null){
                setIsFollow((data.getIsfollow()==0||data.getIsfollow()==2)?1:0);
            }
        }
    }

    /**
     * type is 1 to follow and 0 to unfollow, as chosen by the callers. The request sends the room
     * id from data with the fixed value 4. On success the state is not flipped locally: getDetail
     * refetches the bean and setData redraws the follow row. On failure the message is shown as a
     * toast and nothing changes.
     */
    private void setIsFollow(int type){
        showLoadingDialog();
        Observable<StatusCode<Object>> observable = ApiUtils.getApi()
                .EditUserFollow(data.getTemplateRoomId(), 4, type)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> statusCode) {
                dismissLoadingDialog();
                getDetail();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        },"",lifecycleSubject,false,true);
    }



    @OnClick(R.id.image_return_back)
    public void returnbackactivity(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initWebView() {
        // A background of 0 is fully transparent, so the layout behind the page shows through.
        mwebview.setBackgroundColor(0);
        WebSettings seting = mwebview.getSettings();
        // 自适应屏幕大小
        seting.setLoadWithOverviewMode(true);
        // 设置支持缩放
        seting.setBuiltInZoomControls(true);
        // 是否支持JS
        seting.setJavaScriptEnabled(true);
        seting.setUseWideViewPort(true);
        // This true is replaced by setSupportZoom(false) at the end of the method, and
        // LOAD_DEFAULT likewise by LOAD_NO_CACHE. Each later call overrides the earlier value, so
        // zoom support ends up off and the cache is not used.
        seting.setSupportZoom(true);
        // 是否无限打开窗口
        seting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否缓存 默认缓存
        seting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 是否允许地理位置(是否开启GPS)
        seting.setGeolocationEnabled(true);
        // 是否允许DomStorage
        seting.setDomStorageEnabled(true);

        seting.setDatabaseEnabled(true);
        seting.setTextSize(WebSettings.TextSize.LARGEST);

        seting.setUseWideViewPort(true);

        // 是否能访问WebView私有文件
        seting.setAllowFileAccess(true);
        // 排版适应屏幕
        seting.setLoadWithOverviewMode(true);
        seting.setPluginState(WebSettings.PluginState.ON);

        // SINGLE_COLUMN fits the content to the view width and works together with the LARGEST
        // text size set above.
        seting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 支持缩放
        seting.setSupportZoom(false);

        //设置 缓存模式
        seting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }



    /**
     * Shows the loading dialog, fetches the detail for TemplateId and hands the result to setData;
     * both callbacks dismiss the dialog. Runs once on start and again after every successful
     * follow toggle.
     */
    private void getDetail(){
        showLoadingDialog();
        Observable<StatusCode<ShareHouseDetailBean>> observable = ApiUtils.getApi()
                .BuildingAttractPrototypeInfo(TemplateId)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ShareHouseDetailBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<ShareHouseDetailBean> statusCode) {
                dismissLoadingDialog();
                setData(statusCode.getData());
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        },"",lifecycleSubject,false,true);
    }


    /**
     * The value stored under "intent_data" becomes TemplateId in initData, so callers pass the id
     * of the work to show.
     */
    public static void startactivity(Context context,String type){
        Intent intent=new Intent(context,ShareHouseDetailActivity.class);
        intent.putExtra("intent_data",type);
        context.startActivity(intent);
    }




}
