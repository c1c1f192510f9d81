/*
 * Shows a company's details in three tabs, built from a DisrButorDetaiBean passed in the launch
 * intent. initData sets the title from the company name, colours the tab strip and builds the
 * pager adapter from the titles and the bean. initEvent's listeners keep the tab strip and the
 * pager in step in both directions. Without the bean, no adapter is attached.
 */
package com.dorvavel.sxk.activity.distrbutor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.CompanyDetailPagerAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.DisrButorDetaiBean;

public class ComPanyDetailActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tl_7)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mviewpager;
    /**
     * Tab labels, passed to the adapter; their count also sets the pager's offscreen limit.
     */
    private String[] titles = {"公司介绍", "资质荣誉", "工商注册"};
    private DisrButorDetaiBean mdata;
    private CompanyDetailPagerAdpater pageAdpater;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_companydetail);
    }

    @Override
    protected void initData() {
        super.initData();
        mdata=(DisrButorDetaiBean)getIntent().getSerializableExtra("intent_data");
        // A missing extra leaves mdata null, and all tab setup is skipped.
        if(mdata!=null){
            // An empty name keeps whatever title the layout provides.
            if(!TextUtils.isEmpty(mdata.getCompanyName())){
                tv_titlename.setText(mdata.getCompanyName());
            }
            tabLayout.setTextUnselectColor(Color.parseColor("#FF666666"));
            tabLayout.setTextSelectColor(Color.parseColor("#FF29CE7E"));
            tabLayout.setUnderlineColor(Color.parseColor("#FF29CE7E"));
            tabLayout.setIndicatorColor(Color.parseColor("#FF29CE7E"));
            pageAdpater=new CompanyDetailPagerAdpater(getSupportFragmentManager(),titles,mdata);
            // Keeping titles.length pages offscreen keeps all three tabs alive after creation
            // instead of rebuilding them on swipe.
            mviewpager.setOffscreenPageLimit(titles.length);
            mviewpager.setAdapter(pageAdpater);
            tabLayout.setViewPager(mviewpager);
            mviewpager.setCurrentItem(0);
        }

    }


    @Override
    protected void initEvent() {
        super.initEvent();
        //设置Tab监听
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mviewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //设置PageChange监听
        mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity(){
        finish();
    }
    /**
     * The bean is read back with getSerializableExtra, so it must travel as a Serializable.
     */
    public static void startactivity(Context mcontext, DisrButorDetaiBean mdata ){
        Intent intent=new Intent(mcontext,ComPanyDetailActivity.class);
        intent.putExtra("intent_data",mdata);
        mcontext.startActivity(intent);
    }
}
