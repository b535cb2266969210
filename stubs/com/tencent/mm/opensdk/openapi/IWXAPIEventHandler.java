package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's IWXAPIEventHandler (see WXAPIFactory for why the SDK is not
 * used): receives what WeChat hands back to the app's wxapi entry activities.
 */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
