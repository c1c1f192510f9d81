/*
 * Shows a screen titled 新增楼盘 (add property) whose body is an InteractFragment built with
 * newInstance(2) and placed in the userCenterNewHouseContent container; the back arrow finishes
 * the activity.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.fragment.InteractFragment;

/*
新增楼盘
 */
public class DealerUserCenterNewHouseActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_center_new_house);
    }

    @Override
    protected void initData() {
        tv_titlename.setText("新增楼盘");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        InteractFragment interactFragment = InteractFragment.newInstance(2);
        // replace removes whatever fragment already sits in the container before adding this one,
        // so the container shows only this fragment.
        transaction.replace(R.id.userCenterNewHouseContent, interactFragment);
        transaction.commit();
    }

    @OnClick({R.id.image_return_back})
    public void back(View view){
        finish();
    }
}
