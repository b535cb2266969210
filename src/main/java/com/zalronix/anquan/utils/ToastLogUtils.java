/*
 * Shows short toasts and offers log entry points whose bodies are empty, so logging calls have no
 * effect.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示 & 日志 工具类
 */
public class ToastLogUtils
{
    public static void showToast(Context context, String info)
    {
        // The context and text go straight to Toast.makeText, so call this on a thread with a
        // Looper, usually the main thread.
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }


    private static final boolean DEBUG = false;

    public static void logVerbose(String tag, String msg)
    {
    }

    public static void logDebug(String tag, String msg)
    {
    }

    public static void logInfo(String tag, String msg)
    {
    }

    public static void logWarning(String tag, String msg)
    {
    }

    public static void logError(String tag, String msg)
    {
    }
}
