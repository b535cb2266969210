package com.zalronix.anquan.utils;

/**
 * 防止快速重复点击
 */
public class NetworkUtils3 {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when at least one second has passed since the last click that returned true.
     */
    public static boolean isNotFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
