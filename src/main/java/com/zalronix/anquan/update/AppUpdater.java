/*
 * Queues the new version's APK with the system DownloadManager and shows a toast. The download
 * manager then runs the download, with a notification that stays after completion. The file goes
 * to the app's external Downloads directory as name_versionName.apk, and the APK MIME type lets
 * the finished file open as a package.
 */
package com.zalronix.anquan.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.zalronix.anquan.R;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * 下载新版本安装包（系统下载管理器，完成后点通知安装）
 */
public class AppUpdater {

    public static void startUpdate(Activity activity, String url, String name, String versionName, int updateType) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(activity.getString(R.string.app_name) + " " + versionName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, name + "_" + versionName + ".apk");
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        ToastUtils.show("正在下载新版本");
    }
}
