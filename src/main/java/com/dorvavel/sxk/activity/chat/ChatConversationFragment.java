/*
 * A Rong IM conversation screen whose input bar can be locked and unlocked at runtime, and which
 * supplies its own message list adapter. onViewCreated looks up the extension bar, and
 * disableInputEditText and enableInputEditText both use it, so they must be called only after the
 * view exists. Both do nothing when no user is logged in. While the bar is locked, users whose
 * type is not 99 get a tap handler on the text field that posts a ChatQuestionEvent with value 1
 * on the default EventBus.
 */
package com.dorvavel.sxk.activity.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.event.ChatQuestionEvent;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

import org.greenrobot.eventbus.EventBus;

/***
 * 自定义会话页面
 * 禁止输入框
 */
public class ChatConversationFragment extends ConversationFragment {

    /**
     * Set in onViewCreated and null before that, so calling the lock or unlock methods any earlier
     * throws.
     */
    private RongExtension mRongExtension;
    private Context mContext;

    private ChatMessageListAdapter mChatMessageListAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mContext = inflater.getContext();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRongExtension = view.findViewById(R.id.rc_extension);

        view.getContext();

    }

    /***
     * 禁止输入框
     */
    public void disableInputEditText() {
        LoginUser mUser = BaseApplication.getmUser();
        if (mUser != null) {
            // The field loses focus and cursor but stays clickable, so the tap listener added
            // below can still fire while typing is blocked.
            mRongExtension.getInputEditText().setCursorVisible(false);
            mRongExtension.getInputEditText().setFocusable(false);
            mRongExtension.getInputEditText().setFocusableInTouchMode(false);

            // The emoji, plugin and voice toggles are disabled too, so input cannot arrive through
            // them while the text field is locked.
            mRongExtension.findViewById(R.id.rc_emoticon_toggle).setEnabled(false);
            mRongExtension.findViewById(R.id.rc_plugin_toggle).setEnabled(false);
            mRongExtension.findViewById(R.id.rc_voice_toggle).setEnabled(false);

            if (mUser.getType() != 99) {
                mRongExtension.getInputEditText().setOnClickListener(v ->
                        EventBus.getDefault().post(
                                new ChatQuestionEvent(1)
                        )
                );
            }
        }
    }

    /***
     * 解开输入框
     */
    public void enableInputEditText() {
        LoginUser mUser = BaseApplication.getmUser();
        if (mUser != null) {
            mRongExtension.getInputEditText().setCursorVisible(true);
            mRongExtension.getInputEditText().setFocusable(true);
            mRongExtension.getInputEditText().setFocusableInTouchMode(true);

            mRongExtension.findViewById(R.id.rc_emoticon_toggle).setEnabled(true);
            mRongExtension.findViewById(R.id.rc_plugin_toggle).setEnabled(true);
            mRongExtension.findViewById(R.id.rc_voice_toggle).setEnabled(true);

            // This removes the tap listener that disableInputEditText set, under the same type
            // check, so the two methods undo each other.
            if (mUser.getType() != 99)
                mRongExtension.getInputEditText().setOnClickListener(null);
        }
    }

    /***
     * 自定义Adapter
     */
    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        // The adapter is created lazily and only once, so the superclass and
        // getChatMessageListAdapter share the same instance.
        if (mChatMessageListAdapter == null) {
            mChatMessageListAdapter = new ChatMessageListAdapter(context);
        }
        return mChatMessageListAdapter;
    }

    /**
     * Returns null until the superclass has called onResolveAdapter.
     */
    public ChatMessageListAdapter getChatMessageListAdapter() {
        return mChatMessageListAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
