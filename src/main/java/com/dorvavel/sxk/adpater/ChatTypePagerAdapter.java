/*
 * Builds one tab page per ChatTypeBean and titles it with the bean's label. mPageType picks the
 * fragment class for every page: 0 gives ChatTypeProFragment, and any other value gives
 * InteractFragment, each created from the bean's type. getCount, getItem and getPageTitle all read
 * the same list, so page count, content and titles stay aligned by index.
 */
package com.dorvavel.sxk.adpater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvavel.sxk.activity.chat.ChatTypeProFragment;
import com.dorvavel.sxk.bean.ChatTypeBean;
import com.dorvavel.sxk.fragment.InteractFragment;

import java.util.List;

public class ChatTypePagerAdapter extends FragmentPagerAdapter {

    private List<ChatTypeBean> mTypeBeans;
    private int mPageType;

    public ChatTypePagerAdapter(FragmentManager fm,  List<ChatTypeBean> typeBeans,int pageType){
        super(fm);
        this.mTypeBeans=typeBeans;
        this.mPageType=pageType;
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {

        // Only exactly 0 selects ChatTypeProFragment; every other value falls through to
        // InteractFragment.
        if(mPageType==0){

            return ChatTypeProFragment.newInstance(mTypeBeans.get(position).getType());
        }else{

            return InteractFragment.newInstance(mTypeBeans.get(position).getType());
        }
    }

    @Override
    public int getCount() {
        // A null list is not handled here, so the constructor needs a non-null list.
        return mTypeBeans.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTypeBeans.get(position).getLabel();
    }
}
