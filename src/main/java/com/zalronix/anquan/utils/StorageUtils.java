package com.zalronix.anquan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.golbal.ZYApplicationLike;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 存储、网络状态和时长格式化工具类
 */
public class StorageUtils {

    private static final String DOWNLOAD_DIR = "download";
    private static final String LIVE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    //---------------------------------存储---------------------------------

    public static long getExternalAvailableSize() {
        File dir = Environment.getExternalStorageDirectory();
        return dir == null || !isSdCardMounted() ? 0 : availableBytes(dir);
    }

    public static long getExternalTotalSize() {
        File dir = Environment.getExternalStorageDirectory();
        return dir == null || !isSdCardMounted() ? 0 : totalBytes(dir);
    }

    public static long getInternalAvailableSize() {
        return availableBytes(Environment.getDataDirectory());
    }

    public static long getInternalTotalSize() {
        return totalBytes(Environment.getDataDirectory());
    }

    /**
     * Root of the external storage, or null when no SD card is mounted.
     */
    public static String getSdCardPath(Context context) {
        if (!isSdCardMounted()) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Folder that holds the downloaded lessons: on external storage when AppSettings says so,
     * otherwise in the app's own files. Null when it cannot be made.
     */
    public static File getStorageDir(Context context) {
        File root = null;
        if (AppSettings.isExternalStorage()) {
            root = context.getExternalFilesDir(null);
        }
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, DOWNLOAD_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /**
     * Folder of one download. A download that already has a local path keeps its folder; a new
     * one gets a folder named after its server id.
     */
    public static File getDownloadDir(Context context, String localPath, String serverId) {
        File dir;
        if (!TextUtils.isEmpty(localPath)) {
            dir = new File(localPath).getParentFile();
        } else {
            File storageDir = getStorageDir(context);
            if (storageDir == null) {
                return null;
            }
            dir = new File(storageDir, serverId);
        }
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        return dir;
    }

    public static String getCacheDirectory() {
        return ZYApplicationLike.getInstance().getCacheDir().getAbsolutePath();
    }

    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            FileUtils.deleteFile(new File(path));
        }
    }

    private static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static long availableBytes(File dir) {
        try {
            StatFs stat = new StatFs(dir.getPath());
            return stat.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    private static long totalBytes(File dir) {
        try {
            StatFs stat = new StatFs(dir.getPath());
            return stat.getTotalBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    //---------------------------------网络---------------------------------

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiNetwork(Context context) {
        return isWifiConnected(context);
    }

    /**
     * True only when connected over mobile data; no network at all gives false.
     */
    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isMobileConnected(Context context) {
        return isMobileNetwork(context);
    }

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    //---------------------------------格式化---------------------------------

    /**
     * 1023 gives "1023B", 1536 gives "1.50KB", and so on up to GB.
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / 1024.0 / 1024.0) + "MB";
        }
        return df.format(size / 1024.0 / 1024.0 / 1024.0) + "GB";
    }

    /**
     * Milliseconds as HH:mm:ss.
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * A duration given in seconds as HH:mm:ss; any text that is not a number is shown as it is.
     */
    public static String formatDuration(String duration) {
        if (TextUtils.isEmpty(duration)) {
            return "";
        }
        try {
            return formatTime(Long.parseLong(duration.trim()) * 1000);
        } catch (NumberFormatException e) {
            return duration;
        }
    }

    //---------------------------------直播时间---------------------------------

    /**
     * Times come as "yyyy-MM-dd HH:mm:ss"; a time that does not parse counts as started.
     */
    public static boolean isLiveStarted(String startTime) {
        Date start = parseLiveTime(startTime);
        return start == null || !new Date().before(start);
    }

    /**
     * A time that does not parse counts as not ended.
     */
    public static boolean isLiveEnded(String endTime) {
        Date end = parseLiveTime(endTime);
        return end != null && new Date().after(end);
    }

    private static Date parseLiveTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(LIVE_TIME_FORMAT, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
