/*
 * Builds a Uri for a File: a FileProvider content Uri from Android 7.0 on, a plain file Uri before
 * that.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件Uri：7.0及以上通过FileProvider共享给相机和裁剪
 */
public class UriUtil {

    /**
     * Has to match a FileProvider authority declared in the manifest, or
     * FileProvider.getUriForFile throws.
     */
    public static final String AUTHORITY = "com.zalronix.anquan.provider.personal";

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }
}
