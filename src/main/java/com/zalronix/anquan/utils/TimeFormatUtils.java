package com.zalronix.anquan.utils;

import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeFormatUtils {

    /**
     * Formats a number of seconds as HH:mm:ss, for example 3725 gives "01:02:05".
     */
    public static String formatTime(int seconds) {
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }
}
