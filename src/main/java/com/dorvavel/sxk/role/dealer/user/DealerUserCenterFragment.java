/*
 * Builds the dealer-side personal center screen. Each time it resumes with a cached user and a
 * token, it fetches the profile and the home counters from the server. It also shows or hides menu
 * rows according to the cached user's numeric type. Click handlers bound by ButterKnife open
 * related screens, most of them only after UIUtils.IsLogin returns true. The company row queries a
 * review status and branches into a fill-in prompt, a pending notice, a detail screen or a
 * resubmit prompt, while the customer service row opens a private RongIM chat. All four requests
 * go through HttpUtil.toSubscribe with the fragment's lifecycleSubject.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.authentication.ChoiceAuthenticationTypeActivity;
import com.dorvavel.sxk.activity.distrbutor.DisrButorDetailActivity;
import com.dorvavel.sxk.activity.user.AboutUsActivity;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.activity.user.MyFollowActivity;
import com.dorvavel.sxk.activity.user.MyProjectActivity;
import com.dorvavel.sxk.activity.user.SetingActivity;
import com.dorvavel.sxk.activity.user.UserInfoActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.DistributorlistBean;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.bean.MyHomeInfoBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.user.bean.CompanyStatuBean;
import com.dorvavel.sxk.role.designer.DesignerEquityActivity;
import com.dorvavel.sxk.until.LoadingDialogUtils;
import com.dorvavel.sxk.until.ToastUtils;
import com.dorvavel.sxk.until.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class DealerUserCenterFragment extends BaseFragment {
    /**
     * Views are bound by ButterKnife from the layout that initView inflates, so they are only
     * usable after that binding has run.
     */
    @BindView(R.id.lin_rengzhen)
    LinearLayout lin_rengzhen;
    @BindView(R.id.lin_equity)
    LinearLayout lin_equity;
    @BindView(R.id.view_renzheng)
    View view_renzheng;

    @BindView(R.id.dealerCooperationCount)
    TextView dealerCooperationCount;
    @BindView(R.id.dealerCollectCount)
    TextView dealerCollectCount;
    @BindView(R.id.dealerLinkUpCount)
    TextView dealerLinkUpCount;
    @BindView(R.id.userCenterTitle)
    TextView userCenterTitle;

    @BindView(R.id.dealerUserCenterCompany)
    LinearLayout dealerUserCenterCompany;

    @BindView(R.id.dealerUserCenterCompanyLineView)
    View dealerUserCenterCompanyLineView;
    @BindView(R.id.lin_generalize)
    LinearLayout dealerUserGeneralize;

    @BindView(R.id.lin_generalizeView)
    View linGeneralizeView;
    @BindView(R.id.image_heand)
    ImageView image_heand;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.lin_mymember)
    LinearLayout lin_mymember;//我的会员
    @BindView(R.id.lin_myproject)
    LinearLayout lin_myproject;
    @BindView(R.id.view_project_line)
    View view_project_line;

    @Override
    public View initView(Context mContext) {
        // Inflates with the inherited mContext field rather than the parameter, and with a null
        // parent, so the root's layout_ attributes are not resolved against a container here.
        return LayoutInflater.from(this.mContext).inflate(R.layout.fragment_dealer_user_center, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both a cached user and a non-empty token are required before the two requests run;
        // otherwise nothing is fetched and the header keeps whatever it last showed.
        if (BaseApplication.getmUser() != null && !TextUtils.isEmpty(BaseApplication.getToken())) {
            //获取用户信息
            getUserInfo();
            GetUserCenter();
        }
        // The visibility rules below read the cached user directly, so they take effect before any
        // response arrives. For example, type 1 shows the company row, its divider and the
        // certification row. Type 5 hides the company, certification and equity rows. A null user
        // hides the company and equity rows and shows certification.
        LoginUser user = BaseApplication.getmUser();
        //类型 0=查看，1=装修公司，2=经销商，3=设计工作室 5.设计师
        if (user != null && user.getType() != 0 && user.getType() != 5) {
            dealerUserCenterCompany.setVisibility(View.VISIBLE);
            dealerUserCenterCompanyLineView.setVisibility(View.VISIBLE);
            dealerUserCenterCompanyLineView.setClickable(true);
        } else {
            dealerUserCenterCompany.setVisibility(View.GONE);
            dealerUserCenterCompanyLineView.setVisibility(View.GONE);
            dealerUserCenterCompanyLineView.setClickable(false);
        }
        if (user == null) {
            dealerUserGeneralize.setVisibility(View.GONE);
        } else if (user.getType() == 2 || user.getType() == 5) {
            dealerUserGeneralize.setVisibility(View.VISIBLE);
            linGeneralizeView.setVisibility(View.VISIBLE);
            linGeneralizeView.setVisibility(View.GONE);
            dealerUserGeneralize.setVisibility(View.GONE);

        } else {
            dealerUserGeneralize.setVisibility(View.GONE);
            linGeneralizeView.setVisibility(View.GONE);

        }
        if (user != null) {
            if (user.getType() == 2 || user.getType() == 5) {
                lin_rengzhen.setVisibility(View.GONE);
                view_renzheng.setVisibility(View.GONE);
                lin_equity.setVisibility(View.VISIBLE);
                lin_equity.setVisibility(View.GONE);
            } else {
                lin_rengzhen.setVisibility(View.VISIBLE);
                lin_equity.setVisibility(View.GONE);
            }
            // Only types 2 and 99 switch the project row and its divider on. Nothing in onResume
            // switches them off again; only setUserData's logged-out branch hides them.
            if (user.getType() == 2||user.getType()==99){
                lin_myproject.setVisibility(View.VISIBLE);
                view_project_line.setVisibility(View.VISIBLE);
            }
        } else {
            lin_equity.setVisibility(View.GONE);
            lin_rengzhen.setVisibility(View.VISIBLE);
        }
    }
//我的项目
    @OnClick({R.id.lin_myproject})
    public void gotoMyProjectActivity(){
        if (UIUtils.IsLogin(mContext, 306)) {
            MyProjectActivity.startactivity(mContext);
        }
    }
    //我的权益
    @OnClick({R.id.lin_equity})
    public void toEquity(View view) {
        if (UIUtils.IsLogin(mContext, 306)) {
            // VIP status is derived from a non-empty VIPPackage on the cached user and forwarded
            // as the isVip extra. Type 2 opens DealerVipActivity and every other type opens
            // DesignerEquityActivity. getmUser() is dereferenced here without a null check once
            // IsLogin passes.
            boolean isVip = !TextUtils.isEmpty(BaseApplication.getmUser().getVIPPackage());
            if (BaseApplication.getmUser().getType() == 2 ) {//判断是经销商还是设计师
                Intent intent = new Intent(mContext, DealerVipActivity.class);
              intent.putExtra("isVip",isVip) ;
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, DesignerEquityActivity.class);
                intent.putExtra("isVip", isVip);
                startActivity(intent);
            }

        }
    }

    //点击代言
    @OnClick({R.id.lin_generalize})
    public void toGeneralize(View view) {
        // Uses the same user-and-token test as onResume instead of IsLogin. On failure it opens
        // the plain login screen, with no return target.
        if (BaseApplication.getmUser() != null && !TextUtils.isEmpty(BaseApplication.getToken())) {
            startActivity(new Intent(mContext, MyGeneralizeActivity.class));
        } else {
            LoginActivity.startactivity(mContext);
        }
    }

    //我的公司
    @OnClick(R.id.dealerUserCenterCompany)
    public void dealerUserCenterCompany() {
        if (UIUtils.IsLogin(mContext, 306)) {

            // All company handling happens in the server callback, so nothing is shown until the
            // status request answers.
            checkCompanyInfoIsFull();


        }
    }

    //查询是否有公司 并验证公司信息工作
    private void checkCompanyInfoIsFull() {
        // Requests this account's company record and review status, typed as CompanyStatuBean.
        // Unlike the profile requests, this subscriber is built without a context.
        Observable mObservable = ApiUtils.getApi()
                .getUserIsCompany(2) //0=厂商 1-装修公司  2-经销商 3-设计工作室 4-摄影中心 5 设计师
                .compose(RxHelper.<CompanyStatuBean>getObservableTransformer())
                .doOnSubscribe(o -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(mObservable,
                new ProgressSubscriber<CompanyStatuBean>() {
                    @Override
                    protected void _onNext(StatusCode<CompanyStatuBean> bean) {


                        CompanyStatuBean companyStatuBean = bean.getData();
                        // Status 0 calls submitCompanyInfo with null, 1 shows the pending notice,
                        // 2 opens the distributor detail screen, and 3 calls submitCompanyInfo
                        // with the returned company id. Any other value does nothing.
                        switch (companyStatuBean.getStatus()) {
                            case 0://未填写过资料
                                submitCompanyInfo(null);
                                break;
                            case 1://全是资料但是未过审核

                                hintDialog();
                                break;
                            case 2:
                                // Status 2 builds a DistributorlistBean that carries only the id,
                                // taken from the cached user's CompanyID rather than from the
                                // response.
                                DistributorlistBean distributorlistBean = new DistributorlistBean();
                                distributorlistBean.setId(BaseApplication.getmUser().getCompanyID());


                                DisrButorDetailActivity.startactivity(mContext, distributorlistBean);

                                break;
                            case 3://未通过审核

                                submitCompanyInfo(companyStatuBean.getCompanyid());
                                break;
                        }


                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures only show a short toast; no dialog or navigation follows.
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false, true);
    }

    private void hintDialog() {
        // Single-button notice whose click callback is empty.
        AlertView alertView = new AlertView("温馨提示", "您的经销商身份正在审核中，请耐心等待",
                null, null, new String[]{"确定"}, mContext, AlertView.Style.Alert, (o, position) -> {

        });

        alertView.show();
    }

    /**
     * Status 3 calls this with the returned company id and status 0 with null. A non-empty id is
     * passed on as the companyId extra so the edit screen receives it; null or empty starts the
     * edit screen with no extra. In both dialogs position 1 is the second button, 确定; position 0,
     * 取消, does nothing.
     */
    private void submitCompanyInfo(String id) {

        if (!TextUtils.isEmpty(id)) {

            AlertView alertView = new AlertView("温馨提示", "您的认证未通过审核，是否前往重新填写资料认证？",
                    null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, (o, position) -> {
                if (position == 1) {
                    Intent intent = new Intent(mContext, EditCompanyInfoActivity.class);
                    intent.putExtra("companyId", id);
                    startActivity(intent);
                }


            });

            alertView.show();

        } else {

            AlertView alertView = new AlertView("温馨提示", "需要认证经销商身份才能继续，是否前往填写资料认证？",
                    null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, (o, position) -> {
                if (position == 1) {
                    startActivity(new Intent(mContext, EditCompanyInfoActivity.class));
                }


            });

            alertView.show();
        }


    }
    //我要认证

    @OnClick(R.id.lin_my_attestation)
    public void  gotorenzen(){
        // Certification, collect, new-house, cooperation and link-up entries all gate on IsLogin
        // with the same second argument, 309.
        if (UIUtils.IsLogin(mContext, 309)){
            ChoiceAuthenticationTypeActivity.startactivity(mContext);
        }

    }




    //点击收藏
    @OnClick(R.id.dealerCollectCount)
    public void toCollect(View view) {
        if (UIUtils.IsLogin(mContext, 309)) {
            MyFollowActivity.startactivity(mContext);
        }
    }

    //点击新楼盘
    @OnClick(R.id.userNewHouse)
    public void userNewHouse(View view) {
        if (UIUtils.IsLogin(mContext, 309)) {

            startActivity(new Intent(mContext, DealerUserCenterNewHouseActivity.class));
        }
    }

    //点击合作
    @OnClick(R.id.dealerCooperationCount)
    public void toDealerCooperation(View view) {
        // Written without braces, so only the startActivity line is guarded by the login check.
        if (UIUtils.IsLogin(mContext, 309))
            startActivity(new Intent(mContext, DealerCooperationActivity.class));
    }

    @OnClick(R.id.dealerLinkUpCount)
    public void toLinkUp(View view) {
        if (UIUtils.IsLogin(mContext, 309)) {
            startActivity(new Intent(mContext, DealerLinkUpActivity.class));
        }
    }

    //点击关于我们
    @OnClick(R.id.dealerAbout)
    public void toAbout(View view) {

        // The about screen opens without any login check, as does the settings screen below.
        AboutUsActivity.startactivity(mContext);
    }


    //点击客服
    @OnClick(R.id.lingocallphone)
    public void lingocallphone() {

        ContactCustomer();

    }

    //联系客服
    private void ContactCustomer() {
        // The dialog is shown before subscribing and closed in both _onNext and _onError, so
        // either outcome of the request removes it.
        showLoadingDialog();
        Observable mObservable = ApiUtils.getApi()
                .getPlateFormProtetyAccount()
                .compose(RxHelper.<Object>getObservableTransformer())
                .doOnSubscribe(o -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(mObservable,
                new ProgressSubscriber<Object>() {
                    @Override
                    protected void _onNext(StatusCode<Object> bean) {
                        dismissLoadingDialog();
                        Log.i("mxc", bean.getData().toString());
                        // The response data is used through toString() as the RongIM target id of
                        // a private conversation opened with an empty title.
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, bean.getData().toString(), "");
                    }

                    @Override
                    protected void _onError(String message) {
                        dismissLoadingDialog();
                        ToastUtils.showLong(message);

                    }
                }, "", lifecycleSubject, false, true);
    }

    /**
     * Created lazily on first use and then reused. showLoadingDialog skips show() when the dialog
     * is already visible, so repeated taps do not stack dialogs.
     */
    private Dialog mLoadingDialog;

    protected void showLoadingDialog() {

        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(mContext, ""); // 创建对话框
        }
        if (!mLoadingDialog.isShowing())
            mLoadingDialog.show(); // 弹出对话框

    }


    protected void dismissLoadingDialog() {

        // Passes the field as it stands, which is still null if showLoadingDialog has never run.
        LoadingDialogUtils.closeDialog(mLoadingDialog); // 关闭对话框

    }

    //点击进入用户个人资料界面
    @OnClick(R.id.relativeTop)
    public void gotoUserInfo() {
        if (BaseApplication.getmUser() != null && !TextUtils.isEmpty(BaseApplication.getToken())) {
            UserInfoActivity.startactivity(mContext);
        } else {
            // ACTIVITY_GOTOUSERINFO is passed to the login screen as given.
            LoginActivity.startactivity(mContext, LoginActivity.ACTIVITY_GOTOUSERINFO);
        }
    }

    //点击进入设置界面
    @OnClick(R.id.userSetting)
    public void gotoSetingActivity() {
        SetingActivity.startactivity(mContext);
    }

    /**
     * Fills the header from the profile response. The avatar is loaded with Glide only when an
     * icon URL is present, and falls back to image_head_buffer on error. The name falls back from
     * nickname to user name to mobile to a fixed placeholder. For example, with an empty nickname
     * and user name but a mobile set, the mobile number is shown.
     */
    private void setUserData(LoginUser loginUser) {


        if (loginUser != null) {


            if (!TextUtils.isEmpty(loginUser.getIcon())) {
                String imagepath = loginUser.getIcon();
                Log.e("imagepath_heand:", imagepath);
                RequestBuilder requestBuilder = Glide.with(mContext).load(loginUser.getIcon()).error(R.mipmap.image_head_buffer);
                requestBuilder.into(image_heand);
            }

            if (!TextUtils.isEmpty(loginUser.getNickname())) {
                tv_nickname.setText(loginUser.getNickname());
            } else if (!TextUtils.isEmpty(loginUser.getUserName())) {
                tv_nickname.setText(loginUser.getUserName());
            } else if (!TextUtils.isEmpty(loginUser.getMobile())) {
                tv_nickname.setText(loginUser.getMobile());
            } else {
                tv_nickname.setText("未设置昵称");

            }
            // Only type 1 shows the membership row; types 0 and 2 hide it, and any other type
            // leaves it as it was. Whenever a type is present, the user is serialized with Gson
            // under the saceuser key in SPUtils.
            if (null != loginUser.getType()) {//0=查看，1=装修公司，2=经销商，3=设计工作室 5.设计师
                switch (loginUser.getType()) {
                    case 0:
                        lin_mymember.setVisibility(View.GONE);
                        break;
                    case 1:
                        lin_mymember.setVisibility(View.VISIBLE);

                        break;
                    case 2:
                        lin_mymember.setVisibility(View.GONE);
                        break;
                }

                SPUtils.getInstance().put("saceuser", new Gson().toJson(loginUser));
                BaseApplication.setmUser(null);
            }


            // The RongIM user info is built from the app-wide cached user: its id, its icon as a
            // Uri and its nickname. An empty nickname is replaced by a fixed default name. The
            // same object refreshes RongIM's cache and is set as the current user, so chat screens
            // pick it up.
            Uri URL = Uri.parse(TextUtils.isEmpty(BaseApplication.getmUser().getIcon()) ? "" : BaseApplication.getmUser().getIcon());
            UserInfo userInfo = new UserInfo(
                    BaseApplication.getmUser().getUserId(),
                    TextUtils.isEmpty(BaseApplication.getmUser().getNickname()) ? "舒小壳用户" : BaseApplication.getmUser().getNickname(),
                    URL);
            RongIM.getInstance().refreshUserInfoCache(userInfo);

            RongIM.getInstance().setCurrentUserInfo(userInfo);
        } else {


            // Logged-out state, reached when the response carries no data: default avatar, sign-in
            // prompt text, visible login label, and the membership and project rows with their
            // divider hidden.
            image_heand.setImageResource(R.mipmap.image_head_buffer);
            tv_nickname.setText("登录到舒小壳");
            tv_login.setVisibility(View.VISIBLE);
            lin_mymember.setVisibility(View.GONE);
            lin_myproject.setVisibility(View.GONE);
            view_project_line.setVisibility(View.GONE);

        }

    }


    private void getUserInfo() {//获取用户信息
        // Fetches the profile with a subscriber built on mContext, unlike the company and service
        // requests. The data goes straight to setUserData, which also handles a null result.
        Observable mObservable = ApiUtils.getApi()
                .GetUserInfo()
                .compose(RxHelper.<LoginUser>getObservableTransformer())
                .doOnSubscribe(o -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(mObservable,
                new ProgressSubscriber<LoginUser>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<LoginUser> bean) {
                        Log.e("userinfo:", new Gson().toJson(bean.getData()));
                        setUserData(bean.getData());
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShort(message);

                    }
                }, "", lifecycleSubject, false, true);
    }


    /**
     * Loads the cooperation, collect and talking counters shown in the header.
     */
    private void GetUserCenter() {
        Observable mObservable = ApiUtils.getApi()
                .getMyHomeInfo()
                .compose(RxHelper.<MyHomeInfoBean>getObservableTransformer())
                .doOnSubscribe(o -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mObservable,
                new ProgressSubscriber<MyHomeInfoBean>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<MyHomeInfoBean> bean) {


                        // Each count is converted with String.valueOf, so setText receives the
                        // number as text rather than an int that would be read as a resource id.
                        dealerCooperationCount.setText(String.valueOf(bean.getData().getCooperationNumber()));
                        dealerCollectCount.setText(String.valueOf(bean.getData().getCollectNumber()));
                        dealerLinkUpCount.setText(String.valueOf(bean.getData().getTalkingNumber()));

                        // The title changes only when the new-house count is positive. For
                        // example, a count of 3 gives 新增楼盘3个, while zero leaves the title text
                        // unchanged.
                        if (bean.getData().getAttactInverstNumber() > 0) {
                            userCenterTitle.setText("新增楼盘" + bean.getData().getAttactInverstNumber() + "个");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShort(message);

                    }
                }, "", lifecycleSubject, false, true);
    }
}
