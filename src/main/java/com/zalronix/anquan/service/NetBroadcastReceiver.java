/*
 * Declares only a nested callback interface that carries an int network status.
 */
package com.zalronix.anquan.service;

/**
 * 网络变化回调（ZYDownloadsFragment 实现）；那个下载列表没有入口，没有广播给它。
 */
public class NetBroadcastReceiver {

    public interface NetChangeListener {
        void onNetChange(int status);
    }
}
