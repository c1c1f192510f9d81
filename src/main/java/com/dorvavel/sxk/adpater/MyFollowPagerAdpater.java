/*
 * Supplies two pages, each a new MyFollowFragment whose "intent_type" argument is the page index,
 * 0 or 1, so the fragment can tell which list it shows. The page count is fixed at two whatever
 * the logged-in user's type.
 */
package com.dorvavel.sxk.adpater;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.fragment.MyFollowFragment;

public class MyFollowPagerAdpater extends FragmentPagerAdapter {

    public MyFollowPagerAdpater(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment=new MyFollowFragment();
        Bundle bundle=new Bundle();
        // The page index is passed unchanged, so page 0 and page 1 receive intent_type 0 and 1.
        bundle.putInt("intent_type",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The user-type check has no effect; the count returned below is always 2.
        LoginUser loginUser= BaseApplication.getmUser();
        if (loginUser!=null && loginUser.getType()==0){
        }
        return 2;
    }
}
