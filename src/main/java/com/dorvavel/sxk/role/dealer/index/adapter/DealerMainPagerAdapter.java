/*
 * Supplies the four pages of the dealer's main pager. Fixed positions 0 to 3 map to a house page,
 * a chat page, a find page and the dealer user center, and getCount returns 4 to match that
 * switch.
 */
package com.dorvavel.sxk.role.dealer.index.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvavel.sxk.fragment.ChatFragment;
import com.dorvavel.sxk.fragment.FindFragment;
import com.dorvavel.sxk.fragment.HouseFragment;
import com.dorvavel.sxk.role.dealer.user.DealerUserCenterFragment;

public class DealerMainPagerAdapter extends FragmentPagerAdapter {
    public DealerMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, but FragmentPagerAdapter keeps the instance in its
        // FragmentManager afterwards, so this switch normally runs only on a page's first display.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new HouseFragment();
                break;
            case 1:
                fragment = new ChatFragment();
                break;
            case 2:
                fragment = new FindFragment();
                break;
            case 3:
                fragment = new DealerUserCenterFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
