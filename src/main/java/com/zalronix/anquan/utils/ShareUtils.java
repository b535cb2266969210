/*
 * Shares a link to the platform at position type in PLATFORMS, through ShareHelper, with the app
 * name as title and strShare as description.
 */
package com.zalronix.anquan.utils;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalronix.anquan.R;

/**
 * 按编号分享链接：0 QQ，1 QQ空间，2 微信，3 朋友圈
 */
public class ShareUtils {

    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};

    /**
     * type is used directly as the array index, so only 0 to 3 are valid.
     */
    public static void share(Activity activity, int type, String url) {
        new ShareHelper(activity).share(PLATFORMS[type], activity.getString(R.string.app_name), activity.getString(R.string.strShare), url);
    }
}
