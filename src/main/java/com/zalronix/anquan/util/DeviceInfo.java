package com.zalronix.anquan.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.zalronix.anquan.golbal.ZYApplicationLike;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 埋点用的设备信息
 */
public class DeviceInfo {

    /**
     * Device id of the running app, for events made where no Context is at hand.
     */
    public static String getDeviceId() {
        return getDeviceId(ZYApplicationLike.getInstance());
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * First IPv4 address of a network interface that is up and not loopback, "" when none.
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The funnel value of an event is its subject id.
     */
    public static int toFunnelValue(int subjectType) {
        return subjectType;
    }
}
