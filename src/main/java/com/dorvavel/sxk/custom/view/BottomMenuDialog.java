/*
 * Builds a full-width dialog pinned to the bottom of the window. The Builder gathers label and
 * listener pairs in two parallel lists. create() turns each pair into a centred text row in call
 * order, adds the cancel row last, then sizes, positions and animates the window. Rows run their
 * listeners as given and are not dismissed for them.
 */
package com.dorvavel.sxk.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.until.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu rising from the bottom: one row per addMenu, then 取消. A row's listener decides whether
 * the dialog closes.
 */
public class BottomMenuDialog extends Dialog {

    public BottomMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        /**
         * labels and listeners stay index-aligned because addMenu is their only writer and appends
         * to both, which is what lets create read them by the same i.
         */
        private final List<String> labels = new ArrayList<>();
        private final List<View.OnClickListener> listeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addMenu(String label, View.OnClickListener listener) {
            labels.add(label);
            listeners.add(listener);
            return this;
        }

        public BottomMenuDialog create() {
            // Each call builds a new dialog from the lists as they stand, so calling create twice
            // gives two separate dialogs that share the same listeners.
            BottomMenuDialog dialog = new BottomMenuDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < labels.size(); i++) {
                layout.addView(row(labels.get(i), listeners.get(i)));
            }
            // The cancel row always comes after the added rows, and its lambda captures this
            // particular dialog, so it dismisses only the instance it was built into.
            layout.addView(row("取消", v -> dialog.dismiss()));
            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            // Clearing the decor view's padding lets the MATCH_PARENT width below reach the window
            // edges instead of being inset by that padding.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attr);
            // Gravity BOTTOM together with WRAP_CONTENT height makes the panel sit at the bottom,
            // only as tall as its rows.
            window.setGravity(Gravity.BOTTOM);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        private TextView row(String label, View.OnClickListener listener) {
            TextView row = new TextView(context);
            row.setText(label);
            row.setTextSize(16);
            row.setTextColor(Color.BLACK);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, UIUtils.dip2px(14), 0, UIUtils.dip2px(14));
            row.setOnClickListener(listener);
            return row;
        }
    }
}
