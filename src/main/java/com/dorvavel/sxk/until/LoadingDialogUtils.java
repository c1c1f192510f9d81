/*
 * Builds the loading dialog entirely in code, with no layout file. A padded vertical column sits
 * on a rounded, translucent black card inside a Dialog whose own window background is made
 * transparent, so only the card shows. closeDialog dismisses only a dialog that is showing, so it
 * accepts null or a dialog already closed.
 */
package com.dorvavel.sxk.until;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialogUtils {

    /**
     * A spinner with msg below it (none when empty). Back cancels it, an outside touch does not.
     * The caller shows it.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // Sizes are given in dp and converted by UIUtils.dip2px; for example, 20 dp at density 3
        // gives 60 px of padding.
        int pad = UIUtils.dip2px(20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // ARGB with alpha 0xCC, so the black card is about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(UIUtils.dip2px(8));
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(msg)) {
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setText(msg);
            layout.addView(text);
        }
        Dialog dialog = new Dialog(context);
        // The title feature has to be dropped before setContentView, because requestWindowFeature
        // fails once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Without a transparent window background, the dialog's default frame would show around
        // the rounded card.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
