/*
 * Shares a web link through the Umeng ShareAction to one chosen platform and reports success,
 * failure or cancellation as a toast. The activity given to the constructor both starts the share
 * and supplies the toast strings.
 */
package com.zalronix.anquan.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.zalronix.anquan.R;

/**
 * 友盟分享：把链接分享到选中的平台，结果用Toast提示
 */
public class ShareHelper {

    /**
     * 没有指定链接时分享应用的下载页
     */
    public static final String APP_URL = "https://sj.qq.com/myapp/detail.htm?apkName=com.zalronix.anquan";

    /**
     * Held for the helper's whole life because shareListener reads it when a result arrives.
     */
    private Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(SHARE_MEDIA platform, String title, String description, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
    }

    /**
     * 分享应用本身
     */
    public void share(Activity activity, SHARE_MEDIA platform) {
        // The activity parameter only supplies the title and description strings; the share itself
        // still runs on the activity passed to the constructor.
        share(platform, activity.getString(R.string.app_name), activity.getString(R.string.strShare), APP_URL);
    }

    private UMShareListener shareListener = new UMShareListener() {
        // Nothing is shown when sharing starts.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show(activity.getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(activity.getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(activity.getString(R.string.share_cancel));
        }
    };
}
