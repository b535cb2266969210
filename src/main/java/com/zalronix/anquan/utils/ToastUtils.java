/*
 * Shows short toasts through the application instance from ZYApplicationLike, so callers pass no
 * Context; showToast is a second name that simply calls show.
 */
package com.zalronix.anquan.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.zalronix.anquan.golbal.ZYApplicationLike;

/**
 * Toast提示，使用Application的Context，不需要传入Context
 */
public class ToastUtils {

    /**
     * Null or empty messages are skipped.
     */
    public static void show(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(ZYApplicationLike.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        show(message);
    }
}
