/*
 * A single-method callback passing a chosen device with its list position.
 */
package com.zalronix.anquan.callback;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * 投屏设备列表中点选了一台设备
 */
public interface DeviceListener {
    void onDeviceFound(int position, LelinkServiceInfo device);
}
