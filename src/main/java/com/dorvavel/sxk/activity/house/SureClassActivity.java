/*
 * Shows a confirmation of a distributor's terms: its discount, contract price and a yes/no flag.
 * Confirming passes the house id, distributor id, property user id and earnest money on to
 * ContractActivity. All inputs arrive as intent extras written by startactivity.
 */
package com.dorvavel.sxk.activity.house;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.DistributorBean;

//确认类目

public class SureClassActivity extends BaseActivity {
    private static final String TYPE_PROPERTY_USER_ID = "type_property_user_id";

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @BindView(R.id.tv_dian)
    TextView tv_dian;
    @BindView(R.id.tv_dou)
    TextView tv_dou;
    @BindView(R.id.tv_ke)
    TextView tv_ke;

    private String houseid;
    private int ke_type = 0;
    private DistributorBean data;

    private String mPropertyUserId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_sureactivity);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("确认类目");
        // Defaults to -1 when the extra is absent. Only 1 shows 是 and 2 shows 否; 0 or -1 fall to
        // the else branch, which also shows 否.
        ke_type = getIntent().getIntExtra("ketype", -1);
        houseid = getIntent().getStringExtra("intent_type");
        mPropertyUserId = getIntent().getStringExtra(TYPE_PROPERTY_USER_ID);
        data = (DistributorBean) getIntent().getSerializableExtra("intent_data");
        // Without a bean none of the three fields are filled, so they keep the layout's text.
        if (data != null) {
            tv_dian.setText(data.getDiscount() + "");
            tv_dou.setText(data.getContractprice() + "");
            if (ke_type > 0) {
                tv_ke.setText(ke_type == 1 ? "是" : "否");
            } else {
                tv_ke.setText("否");
            }
        }

    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }

    @OnClick(R.id.ojbk_btn)
    public void gotoheto() {
        // Reads distributorId and earnestmoney from the bean received in the intent.
        ContractActivity.startactivity(mContext, houseid, data.getDistributorId(), mPropertyUserId, data.getEarnestmoney());
    }


    /**
     * Each argument is stored under the key that initData reads back: data as intent_data, houseid
     * as intent_type and type as ketype.
     */
    public static void startactivity(Context context, DistributorBean data, String houseid, String propertyUserId, int type) {
        Intent intent = new Intent(context, SureClassActivity.class);
        intent.putExtra("intent_data", data);
        intent.putExtra("intent_type", houseid);
        intent.putExtra(TYPE_PROPERTY_USER_ID, propertyUserId);
        intent.putExtra("ketype", type);
        context.startActivity(intent);
    }


}
