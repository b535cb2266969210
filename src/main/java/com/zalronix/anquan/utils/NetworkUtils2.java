/*
 * Answers yes-or-no questions about the active network, each built on activeInfo. activeInfo
 * yields null for a null context or a missing ConnectivityManager, and every check then returns
 * false.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态判断
 */
public class NetworkUtils2 {

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * True when the active network is Wi-Fi, connected or still connecting.
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiConnected(Context context) {
        // Each call fetches the active network again, so this is true only when both checks see a
        // connected Wi-Fi network.
        return isWifi(context) && isNetworkConnected(context);
    }

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
