/*
 * Shows seven company profile texts from a DisrButorDetaiBean passed in the fragment arguments.
 * initView supplies the layout. initData first runs the base class's setup, then reads the bean
 * and copies each non-empty field into its bound TextView.
 */
package com.dorvavel.sxk.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.DisrButorDetaiBean;

public class CompanydetailFragment1 extends BaseFragment {

    @BindView(R.id.tv_establishtimestr)
    TextView tv_establishtimestr;
    @BindView(R.id.tv_companysize)
    TextView tv_companysize;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.tv_undertakeprice)
    TextView tv_undertakeprice;
    @BindView(R.id.tv_servicearea)
    TextView tv_servicearea;
    @BindView(R.id.tv_businesstime)
    TextView tv_businesstime;
    @BindView(R.id.tv_companydesc)
    TextView tv_companydesc;
    /**
     * Holds the bean read from the arguments, or null when none was stored under the key.
     */
    private DisrButorDetaiBean mdata;

    @Override
    public View initView(Context context) {

        return LayoutInflater.from(mContext).
                inflate(R.layout.fragment_companydetail1, null);

    }

    @Override
    protected void initData() {
        super.initData();

        // The arguments must hold a DisrButorDetaiBean under "intent_data"; a Serializable of
        // another class would make this cast throw ClassCastException.
        mdata = (DisrButorDetaiBean) getArguments().getSerializable("intent_data");
        if(mdata != null){

            // TextUtils.isEmpty is true for both null and "", so a blank field leaves the TextView
            // with the text the layout gave it rather than clearing it.
            if(!TextUtils.isEmpty(mdata.getEstablishTimeStr())){
		        tv_establishtimestr.setText(mdata.getEstablishTimeStr());
            }

            if(!TextUtils.isEmpty(mdata.getCompanySize())){
		        tv_companysize.setText(mdata.getCompanySize());
            }

            if(!TextUtils.isEmpty(mdata.getStyle())){
                tv_style.setText(mdata.getStyle());
            }

            if(!TextUtils.isEmpty(mdata.getUndertakePrice())){
                tv_undertakeprice.setText(mdata.getUndertakePrice());
            }

            if(!TextUtils.isEmpty(mdata.getServiceArea())){
                tv_servicearea.setText(mdata.getServiceArea());
            }

            if(!TextUtils.isEmpty(mdata.getBusinessTime())){
                tv_businesstime.setText(mdata.getBusinessTime());
            }

            if(!TextUtils.isEmpty(mdata.getCompanyDesc())){
                tv_companydesc.setText(mdata.getCompanyDesc());
            }

        }
    }
}
