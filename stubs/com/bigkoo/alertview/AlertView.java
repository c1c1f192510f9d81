// Stand-in for AlertView (not served here): a dialog with title, message and one button per entry of
// destructive + others (index from 0) and cancel (index -1); a click closes it and goes to the listener.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The style is ignored, so ActionSheet and Alert look the same: both are a centred dialog with a
 * row of buttons. The real AlertView shows an ActionSheet rising from the bottom of the screen.
 */
public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        LinearLayout buttons = new LinearLayout(context);
        int index = 0;
        for (String[] texts : new String[][]{destructive, others}) {
            for (int i = 0; texts != null && i < texts.length; i++) {
                addButton(buttons, texts[i], index++, onItemClickListener);
            }
        }
        if (cancel != null) {
            addButton(buttons, cancel, -1, onItemClickListener);
        }
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setView(buttons).create();
    }

    private void addButton(LinearLayout buttons, String text, int position, OnItemClickListener listener) {
        Button button = new Button(buttons.getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onItemClick(this, position);
            }
        });
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public AlertView setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
