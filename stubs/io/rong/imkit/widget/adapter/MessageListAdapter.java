// Stand-in for RongCloud IMKit 2.x (not served): the message list's adapter. A row holds the sender's icon on the
// left (received) or right (sent) and the content, drawn by the provider registered for its class, else as text.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    protected List<UIMessage> mList = new ArrayList<>();
    private final Context mContext;

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    public void add(UIMessage message) {
        mList.add(message);
    }

    public void removeAll() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setPadding(16, 12, 16, 12);
        ViewHolder holder = new ViewHolder();
        holder.leftIconView = icon(context);
        holder.rightIconView = icon(context);
        holder.contentView = new FrameLayout(context);
        holder.contentView.setPadding(16, 0, 16, 0);
        row.addView(holder.leftIconView);
        row.addView(holder.contentView);
        row.addView(holder.rightIconView);
        row.setTag(holder);
        return row;
    }

    private static View icon(Context context) {
        View icon = new View(context);
        // Draws a plain grey square, where the library loads the sender's portrait image.
        icon.setBackgroundColor(0xFFCCCCCC);
        icon.setLayoutParams(new LinearLayout.LayoutParams(80, 80));
        return icon;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void bindView(View v, int position, UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        MessageContent content = data.getContent();
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        boolean portrait = tag == null || tag.showPortrait();
        boolean sent = data.getMessageDirection() == Message.MessageDirection.SEND;
        holder.leftIconView.setVisibility(portrait && !sent ? View.VISIBLE : View.GONE);
        holder.rightIconView.setVisibility(portrait && sent ? View.VISIBLE : View.GONE);
        ((LinearLayout) v).setGravity(tag != null && tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL
                : sent ? Gravity.END : Gravity.START);
        if (holder.contentView.getChildCount() == 0 || holder.provider != provider) {
            holder.contentView.removeAllViews();
            holder.contentView.addView(provider != null ? provider.newView(mContext, holder.contentView)
                    : new TextView(mContext));
            holder.provider = provider;
        }
        View child = holder.contentView.getChildAt(0);
        if (provider != null) {
            provider.bindView(child, position, data);
            child.setOnClickListener(view -> provider.onItemClick(view, position, content, data));
        } else {
            ((TextView) child).setText(content instanceof TextMessage ? ((TextMessage) content).getContent()
                    : "[" + data.getMessage().getObjectName() + "]");
        }
    }

    public static class ViewHolder {
        public View leftIconView;
        public View rightIconView;
        public FrameLayout contentView;
        IContainerItemProvider.MessageProvider<?> provider;
    }
}
