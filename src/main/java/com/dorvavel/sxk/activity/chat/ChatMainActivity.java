/*
 * Hosts a one-to-one chat with another user: a conversation fragment is pointed at the partner's
 * id, and a bar of actions around it offers calling, copying a contact number, sending a company
 * introduction or sending building cards. initData reads the partner id and display fields from
 * the intent, sets up the role-dependent bar, loads the fragment and fires two server requests;
 * getUserInfo's response later fills the contact fields, feeds the chat library's avatar and name
 * lookup, redraws the title and adjusts the bar. Bar clicks, EventBus events and activity results
 * all end in either opening another screen or sending a custom message through sendMessage.
 * EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.dorvavel.sxk.activity.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.distrbutor.ChoiceHouseActivity;
import com.dorvavel.sxk.activity.distrbutor.DisrButorDetailActivity;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.activity.property.PropertyDetailActivity;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.ChatUserBean;
import com.dorvavel.sxk.bean.DisrButorDetaiBean;
import com.dorvavel.sxk.bean.DistributorlistBean;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.bean.NewHousesBean;
import com.dorvavel.sxk.bean.QuestionBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.custom.dialog.ChatAnswerDialog;
import com.dorvavel.sxk.event.ChatQuestionEvent;
import com.dorvavel.sxk.event.RongMessageEvent;
import com.dorvavel.sxk.fragment.ChatQuestionDialog;
import com.dorvavel.sxk.http.Api;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.chat.BidBuildingActivity;
import com.dorvavel.sxk.role.dealer.user.EditCompanyInfoActivity;
import com.dorvavel.sxk.role.designer.index.DesignerDetailActivity;
import com.dorvavel.sxk.rong.message.BuildingMsg;
import com.dorvavel.sxk.rong.message.DesMsg;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天对话主界面
 *
 */
public class ChatMainActivity extends BaseActivity {

    /**
     * Intent extra keys written by startActivity and read back in initData; both sides must use
     * these same constants.
     */
    private static final String TO_USER_ID = "to_user_id";
    private static final String COMPANY = "company";
    private static final String POSITION = "position";
    private static final String NAME = "name";
    private static final String COMPANY_ID = "company_id";
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_titlejob)
    TextView tv_titlejob;

    @BindView(R.id.beingBuilding)
    LinearLayout beingBuilding;
    @BindView(R.id.beingBuildingImg)
    ImageView beingBuildingImg;
    @BindView(R.id.beingBuildingTitle)
    TextView beingBuildingTitle;

    @BindView(R.id.chatDetailPhone)
    LinearLayout chatDetailPhone;
    @BindView(R.id.chatDetailPhoneIcon)
    ImageView chatDetailPhoneIcon;
    @BindView(R.id.chatDetailPhoneText)
    TextView chatDetailPhoneText;

    @BindView(R.id.chatDetailWx)
    LinearLayout chatDetailWx;
    @BindView(R.id.chatDetailWxIcon)
    ImageView chatDetailWxIcon;
    @BindView(R.id.chatDetailWxText)
    TextView chatDetailWxText;

    @BindView(R.id.chatDetailDescribe)
    LinearLayout chatDetailDescribe;
    @BindView(R.id.chatDetailDescribeTitle)
    TextView chatDetailDescribeTitle;

    /**
     * Partner id used as the chat target, as the only id in the user-info request, and as the
     * designerId extra when the left avatar opens a designer page.
     */
    private String toUserid;
    private ChatConversationFragment mChatConversationFragment;
    private String mMobile;
    private String mWechatNumber;
    private String mCompany;
    private String mName;
    private String mWork;
    private String mOtherCompanyId;
    private String mCompanyId;
    /**
     * Partner's user type, which stays 0 until getUserInfo succeeds; a left-avatar tap before then
     * takes the designer branch.
     */
    private int chatUserType = 0;
    /**
     * Logged-in user captured in initData and used by the right-avatar click; sendDetailDescribe
     * reads a fresh copy instead.
     */
    private LoginUser mUser;
    private QuestionBean mQuestionBean;
    /**
     * Optional "buildingId" bundle extra, passed unchanged to the bid screen; it stays null when
     * the intent has no extras.
     */
    private String mBuildingId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_chat);
        // Registered here so the two @Subscribe handlers receive events while the screen exists;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

    }


    @Override
    protected void initData() {
        // Steps run in this order: role UI, intent values, target-id resolution, title, fragment
        // URI and network calls; the requests and the URI both need toUserid in its final form.
        super.initData();

        {
            // Own type 99 gets the "发邀请" button and own type 2 gets "发简介"; every other type,
            // including no user, hides the describe button. All three branches hide the building
            // entry.
            mUser = BaseApplication.getmUser();
            if (mUser != null && mUser.getType() == 99) {
                chatDetailDescribeTitle.setText("发邀请");
                beingBuilding.setVisibility(View.GONE);
            } else if (mUser != null && mUser.getType() == 2) {
                chatDetailDescribeTitle.setText("发简介");
                beingBuilding.setVisibility(View.GONE);
            } else {
                beingBuilding.setVisibility(View.GONE);
                chatDetailDescribe.setVisibility(View.GONE);
            }
        }
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mBuildingId = bundle.getString("buildingId");
        }
        // Own type 0 also greys the building icon and text and disables its clicks.
        if (BaseApplication.getmUser().getType() == 0) {
            beingBuilding.setVisibility(View.GONE);
            beingBuildingImg.setColorFilter(Color.parseColor("#cccccc"));
            beingBuildingTitle.setTextColor(Color.parseColor("#cccccc"));
            beingBuilding.setClickable(false);
        }
        // These display fields come only from the extras, so an intent that carries just a URI or
        // intent_data leaves the title blank until getUserInfo fills it.
        toUserid = intent.getStringExtra(TO_USER_ID);
        mCompany = intent.getStringExtra(COMPANY);
        mCompanyId = intent.getStringExtra(COMPANY_ID);
        mName = intent.getStringExtra(NAME);
        mWork = intent.getStringExtra(POSITION);

        // The target id comes from the data URI's targetId when the screen is opened through a
        // URI, otherwise from the intent_data extra when startactivity(Context, String) set it,
        // else from the to_user_id extra.
        Uri intentData = intent.getData();
        if (intentData != null) {
            toUserid = intent.getData().getQueryParameter("targetId");
        } else if (intent.hasExtra("intent_data")) {
            toUserid = intent.getStringExtra("intent_data");
        }

        // First draw of the title from intent values; getUserInfo redraws it with server data.
        setTitle();

        mChatConversationFragment =
                (ChatConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", toUserid).build();
        mChatConversationFragment.setUri(uri);

        checkTalkChat();
        getUserInfo();

    }


    @Override
    protected void initEvent() {
        super.initEvent();
        // Needs initData to have assigned mChatConversationFragment first. The left avatar opens a
        // page chosen by chatUserType: for 2, the distributor detail built from the partner's
        // company id and chat id; for 99, the property detail, and only when a company id is
        // known; for anything else, the designer detail keyed by partner id.
        mChatConversationFragment.getChatMessageListAdapter()
                .setLeftIconClick((view, postion) -> {

                    if (chatUserType == 2) {
                        DistributorlistBean distributorlistBean = new DistributorlistBean();
                        distributorlistBean.setId(mOtherCompanyId);
                        distributorlistBean.setChatId(toUserid);
                        DisrButorDetailActivity.startactivity(mContext, distributorlistBean);
                    } else if (chatUserType == 99) {
                        if (!TextUtils.isEmpty(mOtherCompanyId)) {
                            PropertyDetailActivity.startActivity(mContext, mOtherCompanyId);
                        }
                    } else {
                        Intent intent = new Intent(mContext, DesignerDetailActivity.class);
                        intent.putExtra("designerId", toUserid);
                        startActivity(intent);
                    }

                });
        // The right avatar opens the user's own company page for own types 99 and 2 only; other
        // types, and no user, do nothing.
        mChatConversationFragment.getChatMessageListAdapter()
                .setRightIconClick((view, postion) -> {
                    if (mUser != null) {
                        if (mUser.getType() == 99) {
                            PropertyDetailActivity.startActivity(mContext, mUser.getCompanyID());
                        } else if (mUser.getType() == 2) {
                            DistributorlistBean distributorlistBean = new DistributorlistBean();
                            distributorlistBean.setId(mUser.getCompanyID());
                            DisrButorDetailActivity.startactivity(mContext, distributorlistBean);
                        }
                    }
                });

    }

    private void showAnswerDialog() {
        // Copies target, question id, type and text from mQuestionBean, so it needs that field to
        // be non-null.
        ChatAnswerDialog dialog = new ChatAnswerDialog();
        dialog.setTargetId(toUserid);
        dialog.setQuestion(mQuestionBean.getQuestionId());
        dialog.setQuestionType(mQuestionBean.getqAType());
        dialog.setQuestionContent(mQuestionBean.getQuestion());
        dialog.show(getSupportFragmentManager(), "answer");
    }

    /**
     * Company goes on the first line only when non-empty, otherwise the earlier text stays. The
     * second line joins name and position with "·": name A and position B give "A·B", position
     * alone gives "B", and both empty give "".
     */
    private void setTitle() {

        if (!TextUtils.isEmpty(mCompany)) {
            tv_titlename.setText(mCompany);
        }

        StringBuilder sbu = new StringBuilder();
        sbu.append("");

        if (!TextUtils.isEmpty(mName)) {
            sbu.append(mName);
        }
        if (!TextUtils.isEmpty(mWork)) {
            if (sbu.length() > 0) {
                sbu.append("·");
            }
            sbu.append(mWork);
        }
        tv_titlejob.setText(sbu.toString());
    }

    @OnClick(R.id.chatDetailPhone)
    public void sendPhone(View view) {
        // Shows mMobile, which is null until getUserInfo succeeds; button index 1 dials, and any
        // exception from dialing is only printed.
        AlertView alertView = new AlertView("提示", mMobile, null, null, new String[]{"取消", "立即拨打"}, mContext, AlertView.Style.Alert, (o, position) -> {
            if (position == 1) {
                try {
                    PhoneUtils.dial(mMobile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        alertView.show();
    }


    @OnClick(R.id.beingBuilding)
    public void openDidBuilding(View view) {
        // Position 0 makes dealerOperation open the bid screen rather than send an introduction.
        sendDetail(0);
    }

    @OnClick(R.id.chatDetailWx)
    public void sendWeChat(View view) {
        // Index 1 copies the number to the clipboard, then starts the launch intent of the package
        // named below; any exception, such as when that intent cannot be started, shows the
        // failure toast instead.
        AlertView alertView = new AlertView("提示", mWechatNumber, null, null, new String[]{"取消", "复制并打开微信"}, mContext, AlertView.Style.Alert, (o, position) -> {
            if (position == 1) {
                try {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("mWechatNumber", mWechatNumber);
                    if (cmb != null) {
                        cmb.setPrimaryClip(clip);
                    }
                    Intent intenets = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    startActivity(intenets);
                } catch (Exception e) {
                    ToastUtils.showShort("打开微信失败！请检查是否安装微信。");
                }
            }
        });
        alertView.show();


    }

    @OnClick(R.id.chatDetailDescribe)
    public void sendDetailDescribe(View view) {
        // Own type 99 opens the house chooser, whose result returns through onActivityResult; own
        // type 2 sends an introduction after confirmation; other types do nothing.
        LoginUser mUser = BaseApplication.getmUser();
        if (mUser.getType() == 99) { // 物业
            //发公司楼盘信息
            selectHouses();
        } else if (mUser.getType() == 2) { // 经销商
            sendDetail(1);
        }
    }


    /**
     * 处理经销商点击事件
     */
    private void dealerOperation(int position) {
        // Position 0 opens the bid screen with the partner and building ids; any other value asks
        // for confirmation and, on index 1, fetches and sends the introduction.
        if (position == 0) {  // 开盘预约
            BidBuildingActivity.startActivity(this, toUserid, mBuildingId);
        } else {  // 发简介
            AlertView alertView = new AlertView("提示", "确定给对方发送简介！", null, null,
                    new String[]{"取消", "确定"}, this, AlertView.Style.Alert, (o, position1) -> {
                if (position1 == 1) {
                    getDistrbutorDetail();
                }
            });
            alertView.show();
        }
    }

    private void hintDialog() {
        // Single-button notice with an empty handler, so pressing "确定" only closes it.
        AlertView alertView = new AlertView("温馨提示", "您的经销商身份正在审核中，请耐心等待", null, null, new String[]{"确定"}, mContext, AlertView.Style.Alert, (o, position) -> {

        });
        alertView.show();
    }


    private void submitCompanyInfo(String companyId) {
        // With a company id, the edit screen receives it as "companyId"; without one, the edit
        // screen opens with no extra. In both cases it opens only on index 1.
        if (!TextUtils.isEmpty(companyId)) {
            AlertView alertView = new AlertView("温馨提示", "您的认证未通过审核，是否前往重新填写资料认证？", null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, (o, position) -> {
                if (position == 1) {
                    Intent intent = new Intent(this, EditCompanyInfoActivity.class);
                    intent.putExtra("companyId", companyId);
                    startActivity(intent);
                }
            });
            alertView.show();
        } else {
            AlertView alertView = new AlertView("温馨提示", "需要认证经销商身份才能继续，是否前往填写资料认证？", null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, (o, position) -> {
                if (position == 1) {

                    startActivity(new Intent(this, EditCompanyInfoActivity.class));
                }
            });
            alertView.show();
        }
    }

    /**
     * 处理物业点击事件
     */
    private void selectHouses() {
        // Request code 1000; onActivityResult does not compare request codes, and any OK result
        // carrying a "choice" list is sent as building cards.
        ChoiceHouseActivity.startActivityForResult(mContext, mCompanyId, 1000);
    }

    private void sendDetail(int position) {
        // Thin forwarder, so the building entry and the describe button share one dispatch.
        dealerOperation(position);
    }


    private void getDistrbutorDetail() {
        // Returns without a request when no user is logged in. Otherwise it fetches the user's own
        // company detail, serializes the whole data object to JSON as the DesMsg content and sends
        // it to the partner. The loading dialog is dismissed on both the success and the error
        // path.
        if (BaseApplication.getmUser() == null) return;
        showLoadingDialog();
        Observable<DisrButorDetaiBean> startupObservable = ApiUtils.getApi().GetCompanyDetail(BaseApplication.getmUser().getCompanyID())
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(startupObservable, new ProgressSubscriber<DisrButorDetaiBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<DisrButorDetaiBean> eventBusHasHouse) {
                dismissLoadingDialog();

                DesMsg desMsg = new DesMsg();
                String jsons = GsonUtils.toJson((DisrButorDetaiBean) eventBusHasHouse.getData());
                desMsg.setContent(jsons);
                Message message = Message.obtain(toUserid, Conversation.ConversationType.PRIVATE, desMsg);
                sendMessage(message, "经销商发送的简介");

            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * Delivered on the main thread; type 1 opens the question dialog for the current partner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showChatQuestionDialogEvent(ChatQuestionEvent chatQuestionBean) {
        if (chatQuestionBean.getType() == 1) {
            showChatQuestionDialog();
        } else {
            ToastUtils.showShort("");
        }
    }

    /**
     * Type 1 must carry a DistributorlistBean and opens its detail with request code 2000; type 2
     * must carry a house id String. Any other type is ignored, and mismatched data throws
     * ClassCastException at the cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toDealerDetail(RongMessageEvent rongMessageEvent) {
        if (rongMessageEvent.getType() == 1) {
            DistributorlistBean data = (DistributorlistBean) rongMessageEvent.getData();
            DisrButorDetailActivity.startactivity(mContext, data, 2000);
        } else if (rongMessageEvent.getType() == 2) {
            HouseDetailActivity.startActivity(mContext, (String) rongMessageEvent.getData(), "from_chat");
        }


    }

    private void showChatQuestionDialog() {
        ChatQuestionDialog dialog = new ChatQuestionDialog();
        dialog.setTargetId(toUserid);
        dialog.show(getSupportFragmentManager(), "question");
    }


    private void getUserInfo() {

        // Sends a one-element userIds list, and the response handler reads only the first entry.
        List<String> ids = new ArrayList<>();
        ids.add(toUserid);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userIds", ids);
        Observable<List<ChatUserBean>> mCreateOrderObservable = ApiUtils.getApi().GetUserChatInfo(map)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mCreateOrderObservable, new ProgressSubscriber<List<ChatUserBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<ChatUserBean>> message) {

                // A null or empty list leaves every field as it was; errors are ignored as well.
                if (message.getData() != null && message.getData().size() > 0) {
                    ChatUserBean chatUserBean = message.getData().get(0);
                    mMobile = chatUserBean.getMobile();
                    mWechatNumber = chatUserBean.getWechatNumber();
                    mName = chatUserBean.getUserName();
                    mWork = chatUserBean.getPositionName();
                    mCompany = chatUserBean.getCompanyName();
                    mOtherCompanyId = chatUserBean.getCompanyId();
                    chatUserType = chatUserBean.getUserType();
                    // For partner type 5 the name moves to the company slot, the position becomes
                    // "设计师" and the name is cleared. A user named A at company X thus shows "A" on
                    // the first line and "设计师" below.
                    if (chatUserBean.getUserType() == 5) {
                        mCompany = mName;
                        mWork = "设计师";
                        mName = "";
                    }
                    // The chat display name prefers the company over the person's name. The avatar
                    // URI is the base URL, taken from the sxk.api.url system property or else
                    // chosen by Api.isRelease, followed by the user's head path.
                    String title = TextUtils.isEmpty(mCompany) ? mName : mCompany;
                    UserInfo userInfo = new UserInfo(toUserid,
                            title, Uri.parse(
                            System.getProperty("sxk.api.url", Api.isRelease ? "http://203.0.113.10:8085/" : "http://203.0.113.10:8087/")+message.getData().get(0).getUserHead()));
                    // The provider returns this UserInfo only for the chat partner's id; the
                    // second argument asks RongIM to cache it, and refreshUserInfoCache updates
                    // views already showing this user.
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String s) {
                            return TextUtils.equals(s, toUserid) ? userInfo : null;
                        }
                    }, true);
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    // The title is redrawn from the server values that just overwrote the intent
                    // ones.
                    setTitle();

                    changeView(chatUserBean);
                }

            }

            @Override
            protected void _onError(String message) {

            }
        }, "", lifecycleSubject, false, true);


    }

    private void changeView(ChatUserBean bean) {
        // Adjusts the describe button by own type and partner type. The two "保持不变" pairs keep
        // whatever initData chose; own type 5 facing 99 or 2 hides it, and own type 0 always hides
        // it. Every other pair shows it, even where initData had hidden it.
        LoginUser user1 = BaseApplication.getmUser();

        if (user1.getType() == 2 && bean.getUserType() == 5) {
            // 经销商看设计师：保持不变
        } else if (user1.getType() == 5 && bean.getUserType() == 99) {
            chatDetailDescribe.setVisibility(View.GONE);
        } else if (user1.getType() == 5 && bean.getUserType() == 2) {
            chatDetailDescribe.setVisibility(View.GONE);
        } else if (user1.getType() == 99 && bean.getUserType() == 5) {
            // 物业看设计师：保持不变
        } else if (user1.getType() == 0) {
            chatDetailDescribe.setVisibility(View.GONE);
        } else {
            chatDetailDescribe.setVisibility(View.VISIBLE);
        }
    }

    private void checkTalkChat() {
        BaseApplication.getmUser();

        // Asks the server whether messages may be sent to the partner; the shown handlers take no
        // action on the answer or on errors.
        Observable<Boolean> resultBeanObservable = ApiUtils.getApi().CheckCanSendMsg(toUserid)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(resultBeanObservable, new ProgressSubscriber<Boolean>(mContext) {

            @Override
            protected void _onNext(StatusCode<Boolean> message) {

            }

            @Override
            protected void _onError(String message) {
            }
        }, "", lifecycleSubject, false, true);

    }

    private void sendMessage(Message message, String push) {
        // push is the push text passed to RongIM for the message; the third argument, push data,
        // is null.
        RongIM.getInstance().sendMessage(message, push, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Puts the partner id in intent_data; with no company or name extras, the title stays empty
     * until getUserInfo returns.
     */
    public static void startactivity(Context mContext, String s) {
        Intent intent = new Intent(mContext, ChatMainActivity.class);
        intent.putExtra("intent_data", s);
        mContext.startActivity(intent);
    }

    /**
     * Writes all five extras under the shared keys so initData can read them back.
     */
    public static void startActivity(Context context, String to_user_id, String company, String company_id, String name, String position) {
        Intent intent = new Intent(context, ChatMainActivity.class);
        intent.putExtra(TO_USER_ID, to_user_id);
        intent.putExtra(COMPANY, company);
        intent.putExtra(COMPANY_ID, company_id);
        intent.putExtra(NAME, name);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_rightdetail)
    public void back(View view) {
        // The tv_rightdetail view closes the screen.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: "+data );
        // Any OK result with data is handled; the "choice" extra is cast unchecked to a HouseBean
        // list and skipped when absent.
        if (resultCode == RESULT_OK && data != null) {
            List<HouseBean> choice = (List<HouseBean>) data.getSerializableExtra("choice");
            if (choice != null) {
                buildMessage(choice);
            }
        }
    }

    private void buildMessage(List<HouseBean> houses) {
        // Each chosen house is copied field by field into a NewHousesBean, serialized as
        // BuildingMsg content and sent as its own message, so n houses give n messages. Earnest
        // money is narrowed by the int cast.
        for (HouseBean house : houses) {
            NewHousesBean newHouse = new NewHousesBean();
            newHouse.setHouseId(house.getHouseId());
            newHouse.setHouseApartmentContent(house.getHouseApartmentContent());
            newHouse.setHouseApartmentSize(house.getHouseApartmentSize());
            newHouse.setHouseImage(house.getHouseImage());
            newHouse.setHouselabel(house.getHouselabel());
            newHouse.setHouseDevelopers(house.getHouseDevelopers());
            newHouse.setHouseName(house.getHouseName());
            newHouse.setAreaname(house.getAreaname());
            newHouse.setEarnestmoney((int) house.getEarnestmoney());
            newHouse.setProjectType(house.getProjectType());
            newHouse.setPropertyUserPosition(house.getPropertyUserPosition());
            newHouse.setCompanyName(house.getCompanyName());
            newHouse.setPropertyUserName(house.getPropertyUserName());
            newHouse.setCityName(house.getCityName());
            BuildingMsg buildingMsg = new BuildingMsg();
            buildingMsg.setContent(GsonUtils.toJson(newHouse));
            Message message = Message.obtain(toUserid, Conversation.ConversationType.PRIVATE, buildingMsg);

            sendMessage(message, "楼盘邀请");

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
