/*
 * Supplies the main screen's pages to a FragmentPagerAdapter, choosing the page set from the type
 * passed to the constructor. Type 99 gives three pages: chat, find and the property user centre.
 * Any other type gives four: house, chat, find and the dealer user centre. A new fragment instance
 * is created each time the pager asks for a position.
 */
package com.dorvavel.sxk.adpater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.fragment.ChatFragment;
import com.dorvavel.sxk.fragment.FindFragment;
import com.dorvavel.sxk.fragment.HouseFragment;
import com.dorvavel.sxk.role.dealer.user.DealerUserCenterFragment;
import com.dorvavel.sxk.role.property.user.PropertyUserCenterFragment;

public class MainPagerAdpater extends FragmentPagerAdapter {
    private int type = 0;

    public MainPagerAdpater(@NonNull FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // Each switch covers exactly the positions getCount allows, so an in-range position never
        // returns null.
        if (type == 99) {
            switch (position) {
                case 0:
                    fragment = new ChatFragment();
                    break;
                case 1:
                    fragment = new FindFragment();
                    break;
                case 2:
                    fragment = new PropertyUserCenterFragment();
                    break;
            }
        } else {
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
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay in step with the switch cases above: 3 for type 99, otherwise 4.
        return type == 99 ? 3 : 4;
    }
}
