package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the support library's ViewCompat (com.android.support, not served on Maven
 * Central), which the served SmartRefreshLayout 2.x AAR was compiled against: the one call it
 * makes, answered by AndroidX.
 */
public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
