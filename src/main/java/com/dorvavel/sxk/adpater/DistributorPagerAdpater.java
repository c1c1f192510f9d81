/*
 * Supplies one DistributorListFragment page per distributor category, reading both the page and
 * its tab title by position from the list given to the constructor. The tab text is the category's
 * getLabel value.
 */
package com.dorvavel.sxk.adpater;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvavel.sxk.bean.DistributorTypeBean;
import com.dorvavel.sxk.fragment.DistributorListFragment;

import java.util.List;

public class DistributorPagerAdpater extends FragmentPagerAdapter {
    private List<DistributorTypeBean> titles;

    public DistributorPagerAdpater(FragmentManager fm, List<DistributorTypeBean> titles) {
        super(fm);
        this.titles = titles;

    }

    @Override
    public Fragment getItem(int position) {
        // Each page receives its category object as the serializable argument "intent_data";
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet.
        DistributorListFragment mfrgment = new DistributorListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", titles.get(position));
        mfrgment.setArguments(bundle);
        return mfrgment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getLabel();
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
