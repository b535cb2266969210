package android.support.v4.widget;

import android.content.Context;

/**
 * Stand-in for the support library's NestedScrollView (com.android.support, not served on Maven
 * Central), which the served SmartRefreshLayout 2.x AAR tests its content against: the AndroidX
 * view under the old name.
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
