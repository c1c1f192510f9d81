/*
 * WeChat starts the activity, or delivers a new intent to it, with a result. onCreate and
 * onNewIntent both hand that intent to an IWXAPI made with Contans.WEIXIN_APP_ID, which calls back
 * onResp. Only pay responses reach EventBus, but every response closes the screen.
 */
package com.dorvavel.sxk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvavel.sxk.contans.Contans;
import com.dorvavel.sxk.event.WeChartPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat answers a pay request here; the answer is posted as WeChartPayEvent and the screen
 * closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Contans.WEIXIN_APP_ID);
        // An intent the API does not accept finishes the activity at once, so it never stays open
        // with nothing to show.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest result rather than the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WeChartPayEvent(resp));
        }
        finish();
    }
}
