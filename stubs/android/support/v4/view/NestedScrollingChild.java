package android.support.v4.view;

/**
 * Stand-in for the support library's NestedScrollingChild (com.android.support, not served on
 * Maven Central), which the served SmartRefreshLayout 2.x AAR was compiled against: the AndroidX
 * interface under the old name.
 */
public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
