/*
 * Holds five strings on the bean itself: ApiKey, AppID, MchID, WxOrderId and notify_url. The last
 * is read through getnotify_url, which keeps the field's underscore name.
 */
package com.zalronix.anquan.httpbean;

public class ZYWeiXinPayParms extends ZYBaseHttpBean {
    private String ApiKey;
    private String AppID;
    private String MchID;
    private String WxOrderId;
    private String notify_url;

    public String getApiKey() {
        return ApiKey;
    }

    public String getAppID() {
        return AppID;
    }

    public String getMchID() {
        return MchID;
    }

    public String getWxOrderId() {
        return WxOrderId;
    }

    public String getnotify_url() {
        return notify_url;
    }
}
