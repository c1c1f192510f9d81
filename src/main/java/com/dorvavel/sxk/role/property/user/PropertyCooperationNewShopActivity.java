/*
 * Titles the screen and places an InteractFragment, built with newInstance(3), into the
 * userCenterNewHouseContent container; the back image finishes the activity.
 */
package com.dorvavel.sxk.role.property.user;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.fragment.InteractFragment;

/**
 * 合作过物业 在线楼盘
 */
public class PropertyCooperationNewShopActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tvTitleName;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_center_new_house);
    }

    @Override
    protected void initData() {
        tvTitleName.setText("在线楼盘");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        InteractFragment fragment = InteractFragment.newInstance(3);
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.userCenterNewHouseContent, fragment);
        transaction.commit();
    }

    @OnClick(R.id.image_return_back)
    public void back() {
        finish();
    }
}
