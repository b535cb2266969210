package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android, which replaces the
 * old com.tencent.mm.sdk the code was written against): the served AAR is built for Android's
 * runtime only (its classes fail the JVM verifier under Robolectric) and would hand payments to
 * the WeChat app. This one reaches no WeChat: it reports WeChat as not installed and sends
 * nothing, so a WeChat payment never completes (it stays unpaid). handleIntent reads an answer
 * the way the SDK puts it into the intent it starts the app's wxapi activity with (extras
 * _wxapi_command_type and _wxapi_baseresp_errcode); here only a test starts that activity.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra("_wxapi_command_type", 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
