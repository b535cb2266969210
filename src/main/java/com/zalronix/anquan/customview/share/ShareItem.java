/*
 * Pairs a display name with a Umeng share platform. ShareDialog builds a new item on each click.
 */
package com.zalronix.anquan.customview.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹窗里的一个平台：显示的名字和友盟的平台
 */
public class ShareItem {

    private String title;
    private SHARE_MEDIA platform;

    public ShareItem(String title, SHARE_MEDIA platform) {
        this.title = title;
        this.platform = platform;
    }

    public String getTitle() {
        return title;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}
