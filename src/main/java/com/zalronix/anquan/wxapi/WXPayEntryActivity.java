/*
 * The WeChat SDK opens this Activity with a result intent. The Activity passes each intent it gets
 * to an IWXAPI, which calls back onResp. onResp forwards pay responses on the default EventBus and
 * then closes the screen. The Activity sets no layout, so the user sees nothing of it.
 */
package com.zalronix.anquan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalronix.anquan.httpbean.event.WxOrderEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：微信支付完成后打开这个页面，结果（errCode：0 成功，-1 失败，-2 取消）以
 * WxOrderEvent 发给订单页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // handleIntent returns false for an intent the SDK cannot handle, and the screen then
        // closes at once because no onResp will come.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the running instance is reused, setIntent keeps getIntent in step with the newest
        // result intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses become WxOrderEvent; other response types just close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WxOrderEvent(resp.errCode));
        }
        finish();
    }
}
