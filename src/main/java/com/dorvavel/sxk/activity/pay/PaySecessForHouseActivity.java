/*
 * Shows the confirmation screen after a house payment and sends the user onward from it. Each
 * static starter fills one extra: either a property-user id for chat or an int type that switches
 * the layout. initData reads both extras and closes the earlier screens of the purchase flow. For
 * a positive type it hides the chat button and makes the hint copy a dealer backend address to the
 * clipboard. The finish button opens the project list only when type is zero or below, and every
 * button closes this screen.
 */
package com.dorvavel.sxk.activity.pay;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.house.ChoiceServiceActivity;
import com.dorvavel.sxk.activity.house.ContractActivity;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.activity.house.SureClassActivity;
import com.dorvavel.sxk.activity.user.MyProjectActivity;
import com.dorvavel.sxk.base.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 支付成功页面
 * <p>
 * type 为0：显示联系按钮，完成后进入我的项目
 * type 大于0：隐藏联系按钮，显示经销商后台地址提示
 */
public class PaySecessForHouseActivity extends BaseActivity {

    /**
     * Extra key for the chat partner id; the type extra uses the literal key "type" instead.
     */
    private static final String TYPE_PROPERTY_USER_ID = "type_property_user_id";

    @BindView(R.id.tv_gotoorder)
    TextView tv_gotoorder;
    @BindView(R.id.tv_finish)
    TextView tv_finish;

    @BindView(R.id.hintText)
    TextView hintText;

    /**
     * Read from the "type" extra and defaults to 0 when started through startactivity, which does
     * not set it.
     */
    private int mType;

    private String mPropertyUserId;

    private boolean isTalkMsg = false;

    @Override
    protected void initView() {
        setContentView(R.layout.actiivty_payforsecccesshouse);
    }

    /**
     * Puts only the user id, so mType stays 0 and the chat and project-list path is used.
     */
    public static void startactivity(Context context, String usreid) {
        Intent intent = new Intent(context, PaySecessForHouseActivity.class);
        intent.putExtra(TYPE_PROPERTY_USER_ID, usreid);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int type){
        Intent intent = new Intent(context, PaySecessForHouseActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        mPropertyUserId = getIntent().getStringExtra(TYPE_PROPERTY_USER_ID);
        mType = getIntent().getIntExtra("type", 0);
        // Closing these screens removes the purchase flow from the back stack, so back or finish
        // does not return into it.
        ActivityUtils.finishActivity(ChoiceServiceActivity.class);
        ActivityUtils.finishActivity(SureClassActivity.class);
        ActivityUtils.finishActivity(ContractActivity.class);
        ActivityUtils.finishActivity(HouseDetailActivity.class);
        // Example: startActivity(ctx, 1) gives mType 1, which hides the chat button, relabels the
        // finish button and makes the hint copyable.
        if (mType > 0){
            tv_gotoorder.setVisibility(View.GONE);
            tv_finish.setText("返回权益");
            hintText.setText("请尽快去经销商后台（http://dealer.example）完善公司信息。(点击复制)");
            hintText.setGravity(Gravity.CENTER);
            hintText.setOnClickListener(v -> {
                ClipboardManager cm = (ClipboardManager) mContext
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("sxk_url", "http://dealer.example");
                // getSystemService may return null; the copy is then skipped without any message.
                if (cm != null) {
                    cm.setPrimaryClip(mClipData);
                }
            });
        }
    }

    @OnClick(R.id.tv_finish)
    public void gotomyprocject() {
        // For mType above 0 the screen just closes and the user returns to whatever screen remains
        // below it.
        if (mType <= 0){
            MyProjectActivity.startactivity(mContext);
        }
        finish();
    }


    @OnClick(R.id.image_return_back)
    public void back(View view) { finish();
    }

    @OnClick(R.id.tv_gotoorder)
    public void checkTalkMsg() {
        // Uses mPropertyUserId as the private-chat target, with an empty title, and then closes
        // this screen.
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, mPropertyUserId, "");
        finish();
    }

}
