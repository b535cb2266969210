package com.umeng.message;

/**
 * Stand-in for Umeng push's IUmengCallback (com.umeng.umsdk:push; see PushAgent for why it is
 * not served).
 */
public interface IUmengCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
