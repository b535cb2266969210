package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's SHARE_MEDIA platforms (com.umeng.umsdk:share-core, not served on
 * Maven Central): only the platforms the code names, each with the keyword the code compares.
 */
public enum SHARE_MEDIA {
    QQ("qq"), QZONE("qzone"), WEIXIN("wechat"), WEIXIN_CIRCLE("wxcircle");

    public final String mKeyword;

    SHARE_MEDIA(String keyword) {
        mKeyword = keyword;
    }
}
