package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the support library's ContextCompat (com.android.support, not served on Maven
 * Central), which the served SmartRefreshLayout 2.x AAR was compiled against: the one call it
 * makes, answered by AndroidX.
 */
public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
