/*
 * Hands the context to DeviceInfo.getIpAddress and returns its answer unchanged.
 */
package com.zalronix.anquan.utils;

import android.content.Context;

import com.zalronix.anquan.util.DeviceInfo;

/**
 * 设备信息：播放错误上报时作为用户IP
 */
public class DeviceUtils {

    public static String getDeviceInfo(Context context) {
        return DeviceInfo.getIpAddress(context);
    }
}
