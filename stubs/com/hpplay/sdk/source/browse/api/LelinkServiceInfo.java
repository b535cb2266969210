package com.hpplay.sdk.source.browse.api;

/**
 * Stand-in for the Hpplay (Lelink) cast SDK's LelinkServiceInfo (not served on Maven Central): a
 * cast device's name and address. No casting happens; nothing here finds devices.
 */
public class LelinkServiceInfo {
    private String name;
    private String ip;

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }
}
