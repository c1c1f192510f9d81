/*
 * Builder stores a title and a content string. create() then builds the whole panel in code: an
 * optional title, a ScrollView holding the content, and an OK row wired to dismiss. The window
 * gets a fixed width and wrapped height, and outside taps also close it.
 */
package com.dorvavel.sxk.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.until.UIUtils;

/**
 * Shows a title (hidden when unset) above a scrolling text, with a 确定 button that closes it.
 */
public class CooperationDetailDialog extends Dialog {

    public CooperationDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        /**
         * Null until setTitle is called. Leaving it unset is allowed, because create skips the
         * title view in that case.
         */
        private String title;
        private String content;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public CooperationDetailDialog create() {
            CooperationDetailDialog dialog = new CooperationDetailDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            // One padding value serves both as the panel's inset and as the gap above and below
            // the content text.
            int pad = UIUtils.dip2px(16);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(pad, pad, pad, pad);
            // TextUtils.isEmpty treats null and "" alike, so in both cases no title view is added
            // and the scroll area becomes the first child.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(17);
                titleView.setTextColor(Color.BLACK);
                titleView.setGravity(Gravity.CENTER);
                layout.addView(titleView);
            }
            ScrollView scroll = new ScrollView(context);
            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setPadding(0, pad, 0, pad);
            scroll.addView(contentView);
            // Zero height with weight 1 has the LinearLayout give this scroll area the remaining
            // vertical space rather than a fixed size.
            layout.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            TextView ok = new TextView(context);
            ok.setText("确定");
            ok.setTextSize(16);
            ok.setTextColor(Color.parseColor("#ED5240"));
            ok.setGravity(Gravity.CENTER);
            // The lambda captures the local dialog, assigned above and never reassigned, so OK
            // closes exactly the dialog being returned.
            ok.setOnClickListener(v -> dialog.dismiss());
            layout.addView(ok);
            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attr = window.getAttributes();
            // Only the width is fixed; the height stays WRAP_CONTENT, so the panel grows with its
            // content.
            attr.width = UIUtils.dip2px(300);
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attr);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
