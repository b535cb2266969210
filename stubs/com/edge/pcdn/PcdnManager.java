package com.edge.pcdn;

/**
 * Stand-in for the PCDN SDK's PcdnManager (not served on Maven Central): a CDN accelerator that
 * rewrites a url to its local proxy. Without the CDN the url is returned unchanged.
 */
public class PcdnManager {
    public static String PCDNAddress(String type, String url) {
        return url;
    }
}
