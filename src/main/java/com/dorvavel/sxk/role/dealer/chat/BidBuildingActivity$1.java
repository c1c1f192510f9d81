/*
 * Result callback for the dealer VIP count check. On success it opens HouseDetailActivity for the
 * house at the captured position and ignores the count; on error it shows the message as a short
 * toast.
 */
package com.dorvavel.sxk.role.dealer.chat;

import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.datasource.DataSourceCallBack;
import com.dorvavel.sxk.until.ToastUtils;

class BidBuildingActivity$1 implements DataSourceCallBack<Integer>{
    final BidBuildingActivity activity;
    final int position;

    BidBuildingActivity$1(BidBuildingActivity bidBuildingActivity, int i) {
        this.activity = bidBuildingActivity;
        this.position = i;
    }

    public void success(Integer count) {
        // The index is looked up when the callback fires, against whatever mHouseBeans holds at
        // that moment.
        HouseDetailActivity.startActivity(this.activity.mContext, ((HouseBean) this.activity.mHouseBeans.get(this.position)).getHouseId());
    }

    public void error(String msg) {
        ToastUtils.showShort(msg);
    }
}
