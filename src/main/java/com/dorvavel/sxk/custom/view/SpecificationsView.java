/*
 * Shows a titled group of specification options in a four-column grid and lets callers read which
 * one is chosen. The full constructor inflates view_specifiations and calls setData once. The
 * choice is held in SpecificationsAdpater, which also receives the click listener, and
 * getChoiceData reads it back. The one-argument constructor inflates nothing.
 */
package com.dorvavel.sxk.custom.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.SpecificationsAdpater;
import com.dorvavel.sxk.bean.SpecificationsBean;
import com.dorvavel.sxk.listener.ListOnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：规格选择类
 */
public class SpecificationsView extends LinearLayout {
    private Context mContext;
    private List<SpecificationsBean> datas =new ArrayList<>();
    private RecyclerView recyclerview;
    private TextView tvTitleName;
    private SpecificationsAdpater mAdapter;
    private ListOnClickListener adapterList;
    private String title;
    public SpecificationsView(Context context) {
        super(context);
    }

    public SpecificationsView(Context context, String titlename , List<SpecificationsBean> data , ListOnClickListener listener){
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_specifiations,this);
        title=titlename;
        datas = data;
        mContext = context;
        adapterList = listener;
        tvTitleName = (TextView)findViewById(R.id.tv_titlename);
        recyclerview = (RecyclerView)findViewById(R.id.recyclerview);
        setData();
    }

    private void setData() {
        // An empty or null title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)){
            tvTitleName.setText(title);
        }
        // With an empty list no adapter is created, so getChoiceData later returns -1.
        if (datas.size()>0){
            GridLayoutManager mGridlayoutManager = new GridLayoutManager(mContext,4);
            recyclerview.setLayoutManager(mGridlayoutManager);
            recyclerview.setItemAnimator(new DefaultItemAnimator());
            mAdapter = new SpecificationsAdpater(mContext,datas);
            mAdapter.setListOnclicklister(adapterList);
            recyclerview.setAdapter(mAdapter);
        }
    }

    public int getChoiceData(){
        if (mAdapter!=null){
            return mAdapter.getchoiceposition();
        }
        // -1 means no adapter exists, either because the list was empty or because the
        // one-argument constructor was used.
        return -1;
    }
}
