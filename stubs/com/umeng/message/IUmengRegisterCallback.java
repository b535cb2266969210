package com.umeng.message;

/**
 * Stand-in for Umeng push's IUmengRegisterCallback (com.umeng.umsdk:push; see PushAgent for why
 * it is not served): the answer of PushAgent.register.
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
