/*
 * Shows four discovery sections in a ViewPager under a tab strip that is built in code from the
 * title array. Tab clicks move the pager and page changes move the tab selection, so the two stay
 * in step in both directions.
 */
package com.dorvavel.sxk.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.FindPagerAdpater;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.custom.view.MTabLayout;

public class FindFragment extends BaseFragment {
    @BindView(R.id.lin_main)
    LinearLayout lin_main;
    @BindView(R.id.viewpager_find)
    ViewPager viewpager_find;
    private String[] title = {"行业资讯", "名人堂", "在线课堂", "线下活动"};
    private MTabLayout mTabLayout;
    private FindPagerAdpater pageradpater;

    @Override
    public View initView(Context context) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_find, null);
    }

    @Override
    protected void initData() {
        super.initData();
        mTabLayout = new MTabLayout(mContext, title, (v, position) -> {
            viewpager_find.setCurrentItem(position);
        });
        // Inserted at child index 2 of lin_main, which must therefore already hold at least two
        // children, or addView throws.
        lin_main.addView(mTabLayout, 2);
        pageradpater = new FindPagerAdpater(getChildFragmentManager());
        viewpager_find.setCurrentItem(title.length);
        viewpager_find.setAdapter(pageradpater);
        // Opens on the first section once the adapter is attached.
        viewpager_find.setCurrentItem(0);
        touchevent();
    }

    private void touchevent() {
        viewpager_find.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the strip in step when the user swipes instead of tapping a tab.
                mTabLayout.setSelectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
