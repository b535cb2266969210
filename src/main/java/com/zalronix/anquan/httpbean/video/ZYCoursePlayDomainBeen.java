/*
 * Describes the host and protocol pairs for downloading and for playback. Every getter turns a
 * missing value into "".
 */
package com.zalronix.anquan.httpbean.video;

import android.text.TextUtils;

import java.io.Serializable;

@SuppressWarnings("all")
public class ZYCoursePlayDomainBeen implements Serializable {

    private String DownHost;
    private String DownProtocol;
    private String UrlHost;
    private String UrlProtocol;

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so callers never get null and can
     * concatenate protocol and host directly.
     */
    public String getDownHost() {
        return TextUtils.isEmpty(DownHost) ? "" : DownHost;
    }

    public String getDownProtocol() {
        return TextUtils.isEmpty(DownProtocol) ? "" : DownProtocol;
    }

    public String getUrlHost() {
        return TextUtils.isEmpty(UrlHost) ? "" : UrlHost;
    }

    public String getUrlProtocol() {
        return TextUtils.isEmpty(UrlProtocol) ? "" : UrlProtocol;
    }
}
