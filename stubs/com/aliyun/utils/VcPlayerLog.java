package com.aliyun.utils;

import android.util.Log;

/**
 * Stand-in for the Aliyun player SDK's VcPlayerLog (not served on Maven Central): writes to the
 * Android log.
 */
public class VcPlayerLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
