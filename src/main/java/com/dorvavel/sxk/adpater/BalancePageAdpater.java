/*
 * Supplies two pages, each a new BalanceFragment whose "intent_type" argument is its position, 0
 * or 1.
 */
package com.dorvavel.sxk.adpater;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvavel.sxk.fragment.BalanceFragment;

public class BalancePageAdpater extends FragmentPagerAdapter {
    public BalancePageAdpater(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BalanceFragment balanceFragment=new BalanceFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("intent_type",position);
        balanceFragment.setArguments(bundle);
        return balanceFragment;
    }

    @Override
    public int getCount() {
        // The count fixes the pages at two, so getItem only receives positions 0 and 1.
        return 2;
    }
}
