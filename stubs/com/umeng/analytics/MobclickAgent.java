package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common): the served AAR is built
 * for Android's runtime only (its classes fail the JVM verifier under Robolectric) and would send
 * statistics. This one records nothing and sends nothing.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
