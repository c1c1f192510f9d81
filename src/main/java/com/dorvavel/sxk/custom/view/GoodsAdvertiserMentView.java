/*
 * Shows one shopping-mall advertisement: an image loaded from the bean's brand-image URL plus a
 * title and a content line, with an optional click handler on the whole view. The three-argument
 * constructor inflates the layout into this LinearLayout, stores its arguments and fills the views
 * once. The one-argument constructor does none of this, so its child fields stay null.
 */
package com.dorvavel.sxk.custom.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.bean.ShopingMallAdvertisementBean;
import com.dorvavel.sxk.until.GlideUntils;

public class GoodsAdvertiserMentView extends LinearLayout {
    private Context mContext;
    private ShopingMallAdvertisementBean data;
    private View.OnClickListener listener;
    private ImageView image;
    private TextView tv_text1;
    private TextView tv_text2;

    public GoodsAdvertiserMentView(Context context) {
        super(context);
    }

    /**
     * data must be non-null, because setData reads it right away.
     */
    public GoodsAdvertiserMentView(Context context,  ShopingMallAdvertisementBean data, View.OnClickListener listener) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.item_advertisement, this);
        this.mContext = context;
        this.data = data;
        this.listener = listener;
        image = (ImageView) findViewById(R.id.image);
        tv_text1 = (TextView) findViewById(R.id.tv_text);
        tv_text2 = (TextView) findViewById(R.id.tv_text2);
        setData();
    }

    /**
     * Runs once from the constructor. Later changes to the bean are not reflected.
     */
    private void setData(){
        GlideUntils.loadImage(mContext, data.getBrandimage(), image);
        // A null or empty title or content keeps the layout's default text.
        if (!TextUtils.isEmpty(data.getAdvertisement_title()))
            tv_text1.setText(data.getAdvertisement_title());
        if (!TextUtils.isEmpty(data.getAdvertisement_content()))
            tv_text2.setText(data.getAdvertisement_content());
        // The listener goes on this whole view, not on a child, so a tap anywhere on the advert
        // triggers it.
        if (listener!=null)
            setOnClickListener(listener);
    }

}
