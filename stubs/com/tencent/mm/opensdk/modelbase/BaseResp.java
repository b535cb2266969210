package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseResp (see openapi.WXAPIFactory for why the SDK is not used):
 * WeChat's answer to a request; errCode 0 = done, -1 = failed, -2 = cancelled by the user.
 */
public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
