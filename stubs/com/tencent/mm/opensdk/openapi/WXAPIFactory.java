package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android, which replaces the
 * old com.tencent.mm.sdk the code was written against): the served AAR is built for Android's
 * runtime only (its classes fail the JVM verifier under Robolectric) and would hand payments to
 * the WeChat app. This one reaches no WeChat: it reports WeChat as not installed and sends
 * nothing, so a WeChat payment never completes (it stays unpaid).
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
        };
    }
}
