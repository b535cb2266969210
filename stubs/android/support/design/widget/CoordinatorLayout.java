package android.support.design.widget;

import android.content.Context;

/**
 * Stand-in for the support design library's CoordinatorLayout (com.android.support, not served on
 * Maven Central), which the served SmartRefreshLayout 2.x AAR tests its parent against: the
 * AndroidX layout under the old name.
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
