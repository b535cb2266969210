package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng share's UMShareAPI (com.umeng.umsdk:share-core, not served on Maven
 * Central). Shares nothing: it only takes the activity results and the release call the code makes.
 * Sign-in (getPlatformInfo) asks no platform: it answers a stand-in profile of the chosen platform,
 * the same one every time, so the server binds its id to one account.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** WeChat / QQ sign-in: the platform's stand-in user (uid, name, iconurl, gender). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            Map<String, String> profile = new HashMap<>();
            profile.put("uid", "standin-" + platform.mKeyword + "-user");
            profile.put("name", platform.mKeyword + " user");
            profile.put("iconurl", "");
            profile.put("gender", "男");
            listener.onComplete(platform, 2, profile);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
