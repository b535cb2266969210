/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory too. getTotalCacheSize adds up file lengths recursively through
 * getFolderSize and formats the total with StorageUtils. clearAllCache passes each direct child to
 * FileUtils.deleteFile.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存大小统计与清除：应用的内部缓存和外部缓存目录
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null, which getFolderSize counts as 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return StorageUtils.formatFileSize(cacheSize);
    }

    /**
     * Empties both cache folders; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    private static void deleteChildren(File dir) {
        // A null or non-directory argument does nothing.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.deleteFile(child);
            }
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // Only files add their length; a directory adds the sizes of its children, and an
        // unreadable one (listFiles null) adds 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
