/*
 * Renders one title and content row, inflated from a layout into this LinearLayout, on one of two
 * background colours. Only the four-argument constructor inflates the layout and looks up the
 * child views. The one- and two-argument constructors leave the view fields null.
 */
package com.dorvavel.sxk.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavel.sxk.R;

public class CompanyItemView extends LinearLayout {

    /**
     * Type codes accepted by the four-argument constructor: BAI paints the row white (#ffffff),
     * HUI a light grey (#FAFAFA).
     */
    public static final int BACK_TYPE_BAI = 0x111;
    public static final int BACK_TYPE_HUI = 0x112;

    TextView tv_title;
    TextView tv_content;
    LinearLayout lin_back;

    public CompanyItemView(Context context) {
        super(context);
    }

    public CompanyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyItemView(Context context, String title, String content, int Type){
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.view_companydetail, this);
        lin_back = (LinearLayout) findViewById(R.id.lin_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        // Any other Type value leaves the background defined in the layout unchanged.
        switch (Type){
            case BACK_TYPE_BAI:
                lin_back.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case BACK_TYPE_HUI:
                lin_back.setBackgroundColor(Color.parseColor("#FAFAFA"));
                break;
        }
        // A null or empty title or content leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        if (!TextUtils.isEmpty(content))
            tv_content.setText(content);
    }

}
