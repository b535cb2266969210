package com.aliyun.vodplayerview.utils;

import java.util.Locale;

/**
 * Stand-in for the Aliyun player UI kit's TimeFormater (the kit's source module is not part of
 * the project): milliseconds as "mm:ss", or "HH:mm:ss" from one hour on.
 */
public class TimeFormater {
    public static String formatMs(long ms) {
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        seconds = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
