/*
 * Debug helpers whose five logging methods ignore their arguments, so calling them produces no
 * output; only toast has a visible effect.
 */
package com.aliyun.vodplayerview.utils;

import android.content.Context;
import android.widget.Toast;

public class DebugUtil {
    /**debug模式*/
    private static final boolean DEBUG = false;

    public static void e(String TAG, String msg) {
    }

    public static void w(String TAG, String msg) {
    }

    public static void v(String TAG, String msg) {
    }

    public static void i(String TAG, String msg) {
    }

    public static void d(String TAG, String msg) {
    }

    /**
     * Shows a short toast straight away using the given context.
     */
    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
