package android.support.v4.view;

/**
 * Stand-in for the support library's NestedScrollingParent (com.android.support, not served on
 * Maven Central), which the served SmartRefreshLayout 2.x AAR (io.github.scwang90) was compiled
 * against: the AndroidX interface under the old name.
 */
public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
