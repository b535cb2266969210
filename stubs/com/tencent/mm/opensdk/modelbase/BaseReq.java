package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseReq (see openapi.WXAPIFactory for why the SDK is not used).
 */
public abstract class BaseReq {
}
