/*
 * Supplies one ChatViewPagerFragment per title to a ViewPager. The titles array sets the page
 * count and the tab labels, while each page's fragment is built from its position alone.
 */
package com.dorvavel.sxk.adpater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvavel.sxk.fragment.ChatViewPagerFragment;

public class ChatPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles;

    public ChatPagerAdapter(FragmentManager fm, String[] titles){
        super(fm);
        this.mTitles=titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when no fragment for the position exists yet in the
        // manager, so a new instance is created per missing page.
        return ChatViewPagerFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
