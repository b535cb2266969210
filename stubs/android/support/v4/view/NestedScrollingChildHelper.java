package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the support library's NestedScrollingChildHelper (com.android.support, not served
 * on Maven Central), which the served SmartRefreshLayout 2.x AAR was compiled against: the
 * AndroidX helper under the old name.
 */
public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
