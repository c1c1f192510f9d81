// Stand-in for RongCloud IMKit 2.x (not served): the conversation list's adapter; rows built in code show the
// title, the latest message's summary and the unread count.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    private final List<UIConversation> mList = new ArrayList<>();
    private final Context mContext;

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    public void add(UIConversation conversation) {
        mList.add(conversation);
    }

    public void remove(int position) {
        mList.remove(position);
    }

    public void removeAll() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setPadding(24, 16, 24, 16);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView[] views = {new TextView(context), new TextView(context), new TextView(context)};
        texts.addView(views[0]);
        texts.addView(views[1]);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(views[2]);
        row.setTag(views);
        return row;
    }

    /**
     * Only the title, the summary and the unread count are filled in, while the library's row also
     * shows a portrait and the time.
     */
    protected void bindView(View v, int position, UIConversation data) {
        TextView[] views = (TextView[]) v.getTag();
        views[0].setText(data.getUIConversationTitle());
        views[1].setText(data.getConversationContent());
        views[2].setText(data.getUnReadMessageCount() > 0 ? String.valueOf(data.getUnReadMessageCount()) : "");
    }
}
