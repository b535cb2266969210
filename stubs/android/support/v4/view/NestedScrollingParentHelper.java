package android.support.v4.view;

import android.view.ViewGroup;

/**
 * Stand-in for the support library's NestedScrollingParentHelper (com.android.support, not served
 * on Maven Central), which the served SmartRefreshLayout 2.x AAR was compiled against: the
 * AndroidX helper under the old name.
 */
public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
