/*
 * Converts dp values to screen pixels by scaling with the display density; dip2px is the same
 * conversion under a second name.
 */
package com.zalronix.anquan.utils;

import android.content.Context;

/**
 * dp与px转换
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 rounds to the nearest pixel.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpVal) {
        return dp2px(context, dpVal);
    }
}
