/*
 * Lists eleven registration details of a DisrButorDetaiBean from the fragment arguments as rows in
 * a container. Each row is a CompanyItemView built from a fixed Chinese label, the matching bean
 * value and a style number, and rows are added in display order.
 */
package com.dorvavel.sxk.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.DisrButorDetaiBean;
import com.dorvavel.sxk.custom.view.CompanyItemView;

public class CompanydetailFragment3 extends BaseFragment {

    @BindView(R.id.lin_main)
    LinearLayout lin_main;

    /**
     * Set from the arguments in initData, or null when none was stored under "intent_data".
     */
    private DisrButorDetaiBean mdata;

    @Override
    public View initView(Context context) {

        return LayoutInflater.from(mContext).inflate(R.layout.fragment_companydetail3, null);

    }

    @Override
    protected void initData() {
        super.initData();
        mdata = (DisrButorDetaiBean) getArguments().getSerializable("intent_data");

        if(mdata != null){
            // Removing existing children first means a repeated initData call rebuilds the rows
            // instead of appending a second set of eleven.
            lin_main.removeAllViews();
            // rows alternate between the two background styles 273 and 274
            lin_main.addView(new CompanyItemView(mContext,"公司名称",mdata.getCompanyName(), 273));
            lin_main.addView(new CompanyItemView(mContext,"企业类型",mdata.getEnterpriseTypeName(),274));
            lin_main.addView(new CompanyItemView(mContext,"注册地址",mdata.getRegisteredAddress(),273));
            lin_main.addView(new CompanyItemView(mContext,"注册资金",mdata.getRegisteredCapital(),274));
            lin_main.addView(new CompanyItemView(mContext,"营业期限",mdata.getBusinessTime(),273));
            lin_main.addView(new CompanyItemView(mContext,"成立日期",mdata.getEstablishTimeStr(),274));
            lin_main.addView(new CompanyItemView(mContext,"登记机关",mdata.getRegistrationAuthority(), 273));
            lin_main.addView(new CompanyItemView(mContext,"经营范围",mdata.getBusinessScope(),274));
            lin_main.addView(new CompanyItemView(mContext,"年检时间",mdata.getAnnualInspectionTimeStr(),273));
            lin_main.addView(new CompanyItemView(mContext,"注册号",mdata.getRegistrationNumber(),274));
            lin_main.addView(new CompanyItemView(mContext,"法定代表人",mdata.getLegalRepresentative(),273));
        }
    }
}
