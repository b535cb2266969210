/*
 * Shows short toasts through a caller-supplied Context; show returns without a toast when the
 * context is null or the message is null or empty, and showMessage and showToast both just call
 * show.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast提示，使用调用方传入的Context
 */
public class ToastUtils2 {

    public static void show(Context context, String message) {
        // Null or empty messages are skipped.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
