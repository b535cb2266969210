/*
 * Reports whether the device has a connected Wi-Fi or mobile data network, using a
 * ConnectivityManager.getNetworkInfo lookup for each type.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /**
     * 检测是否有网络连接
     */
    public static boolean isNetworkAvailable(Context context){
        	if (context == null)
        		return false;
        	ConnectivityManager connectivity = (ConnectivityManager) context
        			.getSystemService(Context.CONNECTIVITY_SERVICE);
        	// 判断是否有wifi连接
    		boolean isWifiConnected = false;
    		// 判断是否有数据连接
    		boolean isMobileConnected = false;
    		// Only the Wi-Fi and mobile types are checked, and only the CONNECTED state counts, so
    		// other transports and networks still connecting report false. A type the device lacks
    		// returns null and counts as not connected.
    		if(connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!=null){
    			NetworkInfo.State wifi = connectivity.getNetworkInfo(
    					ConnectivityManager.TYPE_WIFI).getState();
    			isWifiConnected = (NetworkInfo.State.CONNECTED == wifi);
    		}
    		NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    		if(mobileInfo!=null){
    			NetworkInfo.State mobile = mobileInfo.getState();
    			isMobileConnected = (NetworkInfo.State.CONNECTED == mobile);
    		}
    		if (isWifiConnected || isMobileConnected)
    			return true;
    		else
    			return false;
    }
}
