/*
 * Shows the chat settings screen, with three switch rows (follow, stop receiving recommendations,
 * blacklist) and a title. initView sets the layout, binds the fields and sets the title text. The
 * back button closes the activity.
 */
package com.dorvavel.sxk.activity.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;

public class ChatSettingActivity extends BaseActivity {


    @BindView(R.id.chatSettingAttentionSwitchView)
    SwitchView chatSettingAttentionSwitchView;//关注switch
    @BindView(R.id.chatSettingAttention)
    LinearLayout chatSettingAttention;//关注block

    @BindView(R.id.chatSettingNoLikeSwitchView)
    SwitchView chatSettingNoLikeSwitchView;//不再接收推荐switch
    @BindView(R.id.chatSettingNoLike)
    LinearLayout chatSettingNoLike;//不再接收推荐block


    @BindView(R.id.chatSettingBlackListSwitchView)
    SwitchView chatSettingBlackListSwitchView;//黑名单switch
    @BindView(R.id.chatSettingBlackList)
    LinearLayout chatSettingBlackList;//黑名单block


    @BindView(R.id.tv_titlename)
    TextView tv_titlename;//title

    @Override
    protected void initView() {
        // The layout is set and bound here, so the title view can be written.
        setContentView(R.layout.activity_chat_setting);
        ButterKnife.bind(this);
        tv_titlename.setText("聊天设置");
    }


    /**
     * This overload takes a View, so it does not override Activity.finish(). The call inside
     * resolves to the no-argument finish, not back to itself.
     */
    @OnClick(R.id.image_return_back)
    public void finish(View view) {
        finish();
    }
}
