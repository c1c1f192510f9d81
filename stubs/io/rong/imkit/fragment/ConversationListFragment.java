// Stand-in for RongCloud IMKit 2.x (not served): the conversation list, built in code: a ListView (rc_list) fed with
// the connected user's conversations of the types named in the uri, and an empty view. A row opens the conversation.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvavel.sxk.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    public static final String TAG = "ConversationListFragment";
    private final List<Conversation.ConversationType> mTypes = new ArrayList<>();
    private Uri mUri;
    private ListView mList;
    private ConversationListAdapter mAdapter;

    public void setUri(Uri uri) {
        mUri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mList = new ListView(inflater.getContext());
        mList.setId(R.id.rc_list);
        TextView empty = new TextView(inflater.getContext());
        empty.setId(R.id.rc_conversation_list_empty_layout);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(mList);
        root.addView(empty);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = onResolveAdapter(view.getContext());
        for (View header : onAddHeaderView()) {
            if (header != null) {
                mList.addHeaderView(header);
            }
        }
        mList.setEmptyView(view.findViewById(R.id.rc_conversation_list_empty_layout));
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener((parent, row, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof UIConversation) {
                UIConversation conversation = (UIConversation) item;
                RongIM.getInstance().startConversation(row.getContext(), conversation.getConversationType(),
                        conversation.getConversationTargetId(), conversation.getUIConversationTitle());
            }
        });
        if (mUri != null) {
            initFragment(mUri);
        }
        RongIM.getInstance().watch(this, true);
    }

    /** Shows the conversation types whose names the uri carries as query parameters. */
    protected void initFragment(Uri uri) {
        mTypes.clear();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Only whether the parameter is present counts here. The library also reads its value
            // as whether to fold that type into one aggregated row; this stub ignores the value,
            // so each conversation always gets its own row.
            if (uri.getQueryParameter(type.getName()) != null) {
                mTypes.add(type);
            }
        }
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    protected List<View> onAddHeaderView() {
        return new ArrayList<>();
    }

    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        load();
    }

    public void onEventMainThread(Message message) {
        load();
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
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                mAdapter.removeAll();
                for (Conversation conversation : list) {
                    if (mTypes.isEmpty() || mTypes.contains(conversation.getConversationType())) {
                        mAdapter.add(UIConversation.obtain(conversation));
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
