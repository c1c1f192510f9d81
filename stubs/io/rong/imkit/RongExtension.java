// Stand-in for RongCloud IMKit 2.x (not served): the input bar under a conversation, built in code. The voice, emoticon
// and plugin toggles open no panels; the send button sends the typed text as a TextMessage to the conversation.
package io.rong.imkit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorvavel.sxk.R;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private final EditText mInput;
    private Conversation.ConversationType mType;
    private String mTargetId;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addButton(R.id.rc_voice_toggle, "语音");
        mInput = new EditText(context);
        mInput.setId(R.id.rc_edit_text);
        addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addButton(R.id.rc_emoticon_toggle, "表情");
        addButton(R.id.rc_plugin_toggle, "+");
        addButton(R.id.rc_send_toggle, "发送").setOnClickListener(v -> send());
    }

    private Button addButton(int id, String text) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public EditText getInputEditText() {
        return mInput;
    }

    public void setConversation(Conversation.ConversationType type, String targetId) {
        mType = type;
        mTargetId = targetId;
    }

    private void send() {
        String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text) || mTargetId == null) {
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(mTargetId, mType, TextMessage.obtain(text)), text, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        mInput.setText("");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
    }
}
