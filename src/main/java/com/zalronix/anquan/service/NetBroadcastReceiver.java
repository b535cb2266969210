package com.zalronix.anquan.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zalronix.anquan.fragment.ZYDownloadsFragment;
import com.zalronix.anquan.utils.StorageUtils;

/**
 * 网络变化广播：把当前网络类型交给下载列表（ZYDownloadsFragment.networkListener）。
 * 类型：-1 无网络，0 移动网络，1 wifi。
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    public interface NetChangeListener {
        void onNetChange(int status);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        int status = NETWORK_NONE;
        if (StorageUtils.isWifiConnected(context)) {
            status = NETWORK_WIFI;
        } else if (StorageUtils.isNetworkAvailable(context)) {
            status = NETWORK_MOBILE;
        }
        if (ZYDownloadsFragment.networkListener != null) {
            ZYDownloadsFragment.networkListener.onNetChange(status);
        }
    }
}
