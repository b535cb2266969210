package tv.danmaku.ijk.media.player.pragma;

import android.util.Log;

/**
 * Stand-in for ijkplayer's DebugLog (tv.danmaku.ijk.media:ijkplayer-java, not served on Maven
 * Central): writes to the Android log.
 */
public class DebugLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
