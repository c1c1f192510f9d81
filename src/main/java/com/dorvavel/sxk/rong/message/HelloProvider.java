/*
 * Shows a HelloMsg's content as plain text in a padded white TextView that is built in code, so no
 * layout resource is used. The conversation summary is always [打招呼], and taps on the message do
 * nothing.
 */
package com.dorvavel.sxk.rong.message;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvavel.sxk.until.UIUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Draws a HelloMsg as its text.
 */
@ProviderTag(messageContent = HelloMsg.class)
public class HelloProvider extends IContainerItemProvider.MessageProvider<HelloMsg> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Black text on a white background with equal padding on all four sides.
        TextView text = new TextView(context);
        int pad = UIUtils.dip2px(10);
        text.setPadding(pad, pad, pad, pad);
        text.setBackgroundColor(Color.WHITE);
        text.setTextColor(Color.BLACK);
        return text;
    }

    @Override
    public void bindView(View v, int position, HelloMsg content, UIMessage message) {
        ((TextView) v).setText(content.getContent());
    }

    @Override
    public Spannable getContentSummary(HelloMsg data) {
        return new SpannableString("[打招呼]");
    }

    @Override
    public void onItemClick(View view, int position, HelloMsg content, UIMessage message) {
    }
}
