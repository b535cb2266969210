package com.umeng.message;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for Umeng push's PushAgent (com.umeng.umsdk:push): the served AAR is built for
 * Android's runtime only (its classes fail the JVM verifier under Robolectric) and would register
 * the device with Umeng's servers. This one reaches no server and answers every call with
 * success: register hands out a device token made here.
 */
public class PushAgent {
    private static PushAgent instance;
    private String deviceToken;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** The service that the messages go to; nothing delivers any here. */
    public void setPushIntentServiceClass(Class<?> serviceClass) {
    }

    public void onAppStart() {
    }

    public void enable(IUmengCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void disable(IUmengCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void register(IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        if (callback != null) {
            callback.onSuccess(deviceToken);
        }
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(true, "");
        }
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(true, "");
        }
    }
}
