/*
 * Shows the signed-in user's profile header and three counters, and sends taps to other screens.
 * On each resume, if both a cached user and a token exist, it requests the user profile and the
 * home counters. The profile response goes through setUserData, which fills the header, shows or
 * hides the member row, stores the user as JSON, and updates the RongIM current user. Most
 * navigation handlers pass UIUtils.IsLogin with a code before starting their screen, and only a
 * true result opens it.
 */
package com.dorvavel.sxk.role.property.user;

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
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.property.PropertyDetailActivity;
import com.dorvavel.sxk.activity.user.AboutUsActivity;
import com.dorvavel.sxk.activity.user.FollowCompanyActivity;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.activity.user.MyProjectActivity;
import com.dorvavel.sxk.activity.user.SetingActivity;
import com.dorvavel.sxk.activity.user.UserInfoActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.bean.MyHomeInfoBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;
import com.dorvavel.sxk.until.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class PropertyUserCenterFragment extends BaseFragment {
    @BindView(R.id.image_heand)
    ImageView image_heand;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.propertyLinkUpCount)
    TextView propertyLinkUpCount;//沟通过

    @BindView(R.id.propertyCooperationCount)
    TextView propertyCooperationCount;//成交

    @BindView(R.id.propertyCollectCount)
    TextView propertyCollectCount;//收藏


    @BindView(R.id.lin_myproject)
    LinearLayout lin_myproject;
    @BindView(R.id.view_project_line)
    View view_project_line;

    @BindView(R.id.lin_mymember)
    LinearLayout lin_mymember;

    @BindView(R.id.userCenterTitle)
    TextView userCenterTitle;
    @Override
    public View initView(Context context) {
        // Inflated without a parent; the caller decides where the returned view is attached.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_property_user_center,null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When not signed in, neither request runs. setUserData is therefore not called from here,
        // and the header keeps whatever it last showed.
        if (BaseApplication.getmUser() != null && !TextUtils.isEmpty(BaseApplication.getToken())) {
            getUserInfo();
            GetUserCenter();
        }
        LoginUser loginUser =BaseApplication.getmUser();
        // The null check comes before the == 99 comparison because that comparison unboxes the
        // type, and a null type would throw.
        if (loginUser!=null&&loginUser.getType()!=null&&loginUser.getType()==99){
            lin_myproject.setVisibility(View.VISIBLE);
        }
        // This divider is made visible on every resume, whatever the user type.
        view_project_line.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.userNewHouse)
    public void userNewHouse(){
        // Uses code 309, as most handlers here do. Only a true result from IsLogin opens the
        // screen.
        if (UIUtils.IsLogin(mContext, 309)) {
            startActivity(new Intent(mContext, PropertyCooperationNewShopActivity.class));
        }
    }

    @OnClick(R.id.lin_user)
    public void gotoUserInfo() {
        // The same signed-in test as onResume. Without it, the login screen opens with
        // ACTIVITY_GOTOUSERINFO passed through.
        if (BaseApplication.getmUser() != null && !TextUtils.isEmpty(BaseApplication.getToken())) {
            UserInfoActivity.startactivity(mContext);
        } else {
            LoginActivity.startactivity(mContext, LoginActivity.ACTIVITY_GOTOUSERINFO);
        }
    }

    @OnClick(R.id.lin_myproject)
    public void gotoMyProjectActivity(View view){
        // This handler passes 306 rather than the 309 the other gated handlers use.
        if (UIUtils.IsLogin(mContext, 306)) {
            MyProjectActivity.startactivity(mContext);
        }
    }

    @OnClick(R.id.lin_about)
    public void toAbout(View view){
        AboutUsActivity.startactivity(mContext);
    }

    @OnClick(R.id.lin_company)public
    void toCompany(View v){
        if (UIUtils.IsLogin(mContext, 309)) {
            LoginUser loginUser = BaseApplication.getmUser();
            // Reads the cached user's company id only after IsLogin has returned true.
            PropertyDetailActivity.startActivity(mContext,loginUser.getCompanyID());
        }
    }


    @OnClick(R.id.lin_callphone) public
    void   lingocallphone(){
        String contentMessage="电话：（010）- 5555 0100";
        // The last array holds the dialog's two buttons, and the callback receives the tapped
        // button's index.
        new AlertView("提示", contentMessage, null, null,
                new String[]{"取消","立即拨打"}, mContext, AlertView.Style.Alert, (o, position) -> {
            switch (position){
                // Position 1 is the second button. Any other position, such as 0 for the first
                // button, just closes the dialog.
                case 1:
                    // A failing dial is caught and logged, so a tap on the dialog cannot crash the
                    // fragment.
                    try {
                        PhoneUtils.dial("01055550100");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }).show();
    }

    @OnClick(R.id.propertyCollect)
    public void toCollect(View view){
        if (UIUtils.IsLogin(mContext, 309)) {
            FollowCompanyActivity.startActivity(mContext);
        }
    }

    @OnClick(R.id.lin_seting)
    public void gotoSetingActivity(){
        SetingActivity.startactivity(mContext);
    }

    @OnClick(R.id.propertyCooperation)public
    void toPropertyCooperation(View v){
        if (UIUtils.IsLogin(mContext, 309)) {
            startActivity(new Intent(mContext,PropertyCooperationActivity.class));
        }

    }

    @OnClick(R.id.propertyLinkUp)public
    void toLinkUp(View v){
        if (UIUtils.IsLogin(mContext, 309)) {
            startActivity(new Intent(mContext,PropertyLinkUpActivity.class));
        }

    }


    /**
     * A null user means the signed-out state and gets placeholders. Otherwise the header is filled
     * from the user's fields.
     */
    private void setUserData(LoginUser loginUser) {
        if (loginUser != null) {
            if (!TextUtils.isEmpty(loginUser.getIcon())) {
                Log.e("imagepath_heand:", loginUser.getIcon());
                // An empty icon leaves the current image. A load failure shows image_head_buffer.
                Glide.with(mContext).load(loginUser.getIcon()).error(R.mipmap.image_head_buffer).into(image_heand);
            }
            // The name falls back in order: nickname, then user name, then mobile, then fixed
            // text. For example, an empty nickname with user name "amy" shows "amy".
            if (!TextUtils.isEmpty(loginUser.getNickname())) {
                tv_nickname.setText(loginUser.getNickname());
            } else {
                if (!TextUtils.isEmpty(loginUser.getUserName())) {
                    tv_nickname.setText(loginUser.getUserName());
                } else {
                    if (!TextUtils.isEmpty(loginUser.getMobile())) {
                        tv_nickname.setText(loginUser.getMobile());
                    } else {
                        tv_nickname.setText("未设置昵称");
                    }
                }
            }
            if (loginUser.getType()!=null){
                // Type 1 shows the member row and types 0 and 2 hide it. Any other value leaves
                // its visibility as it was.
                switch (loginUser.getType()){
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
                // The user is written as JSON under the key "saceuser" only when its type is
                // non-null, and the in-memory user is then cleared.
                SPUtils.getInstance().put("saceuser",new Gson().toJson(loginUser));
                BaseApplication.setmUser(null);
            }
            // The display name falls back to a fixed default when the nickname is empty, and an
            // empty icon becomes an empty Uri.
            UserInfo userInfo = new UserInfo(
                    BaseApplication.getmUser().getUserId(),
                    TextUtils.isEmpty(BaseApplication.getmUser().getNickname()) ? "示例应用用户" : BaseApplication.getmUser().getNickname(),
                    Uri.parse(TextUtils.isEmpty(BaseApplication.getmUser().getIcon()) ? "" : BaseApplication.getmUser().getIcon()));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            RongIM.getInstance().setCurrentUserInfo(userInfo);
        } else {
            // Signed-out state: default avatar and prompt text, the login label shown, and the
            // member, project and divider views hidden.
            image_heand.setImageResource(R.mipmap.image_head_buffer);
            tv_nickname.setText("登录到示例应用");
            tv_login.setVisibility(View.VISIBLE);
            lin_mymember.setVisibility(View.GONE);
            lin_myproject.setVisibility(View.GONE);
            view_project_line.setVisibility(View.GONE);


        }
    }
    private void getUserInfo() {
        Observable observable = ApiUtils.getApi().GetUserInfo()
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUser>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUser> loginUserStatusCode) {
                Log.e("userinfo:",new Gson().toJson(loginUserStatusCode.getData()));
                // The data may be null here; setUserData treats null as signed out.
                setUserData(loginUserStatusCode.getData());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject,false,true);
    }

    /**
     * Fills the cooperation, collect and talking counters. The title changes only when the attract
     * count is above zero, so a count of 3 shows "在线楼盘3个" and a count of 0 keeps the current
     * title.
     */
    private void GetUserCenter() {
        Observable observable = ApiUtils.getApi().getMyHomeInfo()
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MyHomeInfoBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<MyHomeInfoBean> myHomeInfoBeanStatusCode) {
                // Each count goes through String.valueOf before setText, so it is shown as text.
                propertyCooperationCount.setText(String.valueOf(myHomeInfoBeanStatusCode.getData().getCooperationNumber()));
                propertyCollectCount.setText(String.valueOf(myHomeInfoBeanStatusCode.getData().getCollectNumber()));
                propertyLinkUpCount.setText(String.valueOf(myHomeInfoBeanStatusCode.getData().getTalkingNumber()));
                if (myHomeInfoBeanStatusCode.getData().getAttactInverstNumber()>0){
                    userCenterTitle.setText("在线楼盘"+myHomeInfoBeanStatusCode.getData().getAttactInverstNumber()+"个");
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject,false,true);
    }
}
