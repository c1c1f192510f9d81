/*
 * Feeds a ViewPager with three company detail fragments, each given the same DisrButorDetaiBean.
 * The page count and tab titles both come from the titles array. getItem builds fragments for
 * positions 0, 1 and 2.
 */
package com.dorvavel.sxk.adpater;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvavel.sxk.bean.DisrButorDetaiBean;
import com.dorvavel.sxk.fragment.CompanydetailFragment1;
import com.dorvavel.sxk.fragment.CompanydetailFragment2;
import com.dorvavel.sxk.fragment.CompanydetailFragment3;

public class CompanyDetailPagerAdpater extends FragmentPagerAdapter {
    private String[] titles;
    private DisrButorDetaiBean data;

    public CompanyDetailPagerAdpater(FragmentManager fm, String[] titles, DisrButorDetaiBean data) {
        super(fm);
        this.titles = titles;
        this.data = data;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new CompanydetailFragment1();
                break;
            case 1:
                fragment = new CompanydetailFragment2();
                break;
            case 2:
                fragment = new CompanydetailFragment3();
                break;
        }
        // Every fragment gets the whole detail bean as a Serializable under the key "intent_data",
        // so all three pages are built from the same object.
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
