package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's SHARE_MEDIA platforms (com.umeng.umsdk:share-core, not served on
 * Maven Central): only the platforms the code names.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
