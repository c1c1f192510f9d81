// Stand-in for RongCloud IMKit 2.x (not served): one conversation, built in code: its messages in a ListView (rc_list)
// through the MessageListAdapter, and a RongExtension (rc_extension) that sends to it. Messages count as read while
// it is resumed.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dorvavel.sxk.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private ListView mList;
    private RongExtension mExtension;
    private MessageListAdapter mAdapter;
    private Conversation.ConversationType mType;
    private String mTargetId;

    /** rong://<package>/conversation/<type>?targetId=<id> */
    public void setUri(Uri uri) {
        mType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.ROOT));
        mTargetId = uri.getQueryParameter("targetId");
        if (mExtension != null) {
            mExtension.setConversation(mType, mTargetId);
            load();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mList = new ListView(inflater.getContext());
        mList.setId(R.id.rc_list);
        mList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mList.setStackFromBottom(true);
        mList.setDivider(null);
        mExtension = new RongExtension(inflater.getContext());
        mExtension.setId(R.id.rc_extension);
        root.addView(mList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(mExtension);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = onResolveAdapter(view.getContext());
        mList.setAdapter(mAdapter);
        if (mTargetId != null) {
            mExtension.setConversation(mType, mTargetId);
        }
        RongIM.getInstance().watch(this, true);
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    /** A message of this conversation, or null for any change. */
    public void onEventMainThread(Message message) {
        if (message == null || message.getConversationType() == mType && message.getTargetId().equals(mTargetId)) {
            load();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().watch(this, false);
        super.onDestroyView();
    }

    private void load() {
        if (mAdapter == null || mTargetId == null) {
            return;
        }
        // Unlike the kit's fragment, which pages older history in as the list scrolls, each load
        // fetches every stored message of the conversation and rebuilds the whole list.
        RongIMClient.getInstance().getLatestMessages(mType, mTargetId, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        mAdapter.removeAll();
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            mAdapter.add(UIMessage.obtain(messages.get(i)));
                        }
                        mAdapter.notifyDataSetChanged();
                        if (!isResumed()) {
                            return;
                        }
                        RongIM.getInstance().clearMessagesUnreadStatus(mType, mTargetId,
                                new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean cleared) {
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                    }
                                });
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }
}
