package com.dorvavel.sxk.adpater;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvavel.sxk.fragment.FindListFragment;

/**
 * Four fixed pages. Each FindListFragment gets its page index (0 to 3) under "intent_type".
 */
public class FindPagerAdpater extends FragmentPagerAdapter {


    public FindPagerAdpater(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        FindListFragment mfrgment = new FindListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", position);
        mfrgment.setArguments(bundle);
        return mfrgment;
    }

    @Override
    public int getCount() {
        // Fixed, so adding a page means changing this count as well as getItem.
        return 4;
    }
}
