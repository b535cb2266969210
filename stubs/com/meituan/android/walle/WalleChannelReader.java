package com.meituan.android.walle;

import android.content.Context;

/**
 * Stand-in for Walle's WalleChannelReader (com.meituan.android.walle:library, not served on Maven
 * Central), which reads the channel name written into the APK signing block at packaging time.
 * This build writes no channel, so the answer is null, as the library gives for an unmarked APK.
 */
public class WalleChannelReader {
    public static String getChannel(Context context) {
        return null;
    }
}
