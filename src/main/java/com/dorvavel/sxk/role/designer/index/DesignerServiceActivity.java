/*
 * Shows a designer's service details parsed from the serviceDetail JSON string extra. The title is
 * set first; with a missing or empty extra, the other views keep their layout text. Otherwise Gson
 * reads the JSON into a DesignerServiceBean and five of its values are copied into the text views.
 */
package com.dorvavel.sxk.role.designer.index;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.XBaseActivity;
import com.dorvavel.sxk.bean.DesignerServiceBean;

/**
 * A designer's full service details, from the "serviceDetail" JSON extra of DesignerDetailActivity.
 */
public class DesignerServiceActivity extends XBaseActivity {

    @BindView(R.id.serviceArea)
    TextView serviceArea;
    @BindView(R.id.servicePrice)
    TextView servicePrice;
    @BindView(R.id.serviceScope)
    TextView serviceScope;
    @BindView(R.id.adeptStyle)
    TextView adeptStyle;
    @BindView(R.id.serviceIntroduce)
    TextView serviceIntroduce;
    @BindView(R.id.tv_titlename)
    TextView tv_titleName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_designer_service;
    }

    @Override
    protected void initData() {
        tv_titleName.setText("服务详情");
        String json = getIntent().getStringExtra("serviceDetail");
        // TextUtils.isEmpty covers both a missing extra and an empty string.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Malformed JSON makes Gson throw here, and a string holding only a JSON null gives a null
        // bean.
        DesignerServiceBean bean = new Gson().fromJson(json, DesignerServiceBean.class);
        serviceArea.setText(bean.getArea());
        servicePrice.setText(bean.getServicePrice());
        // The serviceScope view shows getServiceArea, while the serviceArea view shows getArea.
        serviceScope.setText(bean.getServiceArea());
        adeptStyle.setText(bean.getStyle());
        serviceIntroduce.setText(bean.getServiceIntroduce());
    }

    /**
     * The back arrow closes only this screen, returning to whichever activity started it.
     */
    @OnClick(R.id.image_return_back)
    public void back(View view) {
        finish();
    }
}
