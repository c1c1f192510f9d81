/*
 * Builds a horizontal card in code: a square, center-cropped image, then a vertical column of a
 * title and two grey lines, on a white background with rounded corners. The constructor creates
 * the views once and show only refills them, so a recycled card can be rebound with new data. Each
 * text view is limited to two lines and ends with an ellipsis when the text is longer.
 */
package com.dorvavel.sxk.rong.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.UIUtils;

/**
 * The chat card the house and dealer providers draw: a picture beside a title and two lines.
 */
class MsgCardView extends LinearLayout {
    private final ImageView image;
    private final TextView title, line1, line2;

    MsgCardView(Context context) {
        super(context);
        int pad = UIUtils.dip2px(10);
        setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(UIUtils.dip2px(6));
        setBackground(bg);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Image width and height both come from UIUtils.dip2px(64), so the image is square.
        addView(image, UIUtils.dip2px(64), UIUtils.dip2px(64));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        title = line(texts, 15, Color.BLACK);
        line1 = line(texts, 13, Color.GRAY);
        line2 = line(texts, 13, Color.GRAY);
        // The text column gets a fixed width from UIUtils.dip2px(170) rather than filling the rest
        // of the row.
        addView(texts, UIUtils.dip2px(170), LayoutParams.WRAP_CONTENT);
    }

    /**
     * Creates a text view with the given size, which setTextSize reads as sp, and appends it to
     * parent. The order of calls sets the top-to-bottom order of the lines.
     */
    private TextView line(LinearLayout parent, int sp, int color) {
        TextView text = new TextView(getContext());
        text.setTextSize(sp);
        text.setTextColor(color);
        text.setMaxLines(2);
        text.setEllipsize(TextUtils.TruncateAt.END);
        parent.addView(text);
        return text;
    }

    void show(String imageUrl, String titleText, String text1, String text2) {
        GlideUntils.loadImage(getContext(), imageUrl, image);
        title.setText(titleText);
        line1.setText(text1);
        line2.setText(text2);
    }
}
