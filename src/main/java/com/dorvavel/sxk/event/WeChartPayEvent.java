package com.dorvavel.sxk.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The WeChat pay answer, posted by the pay entry activity.
 */
public class WeChartPayEvent {
    private BaseResp resp;

    public WeChartPayEvent(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }
}
