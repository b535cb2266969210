package android.support.v4.view;

/**
 * Stand-in for the support library's ScrollingView (com.android.support, not served on Maven
 * Central), which the served SmartRefreshLayout 2.x AAR was compiled against: the AndroidX
 * interface under the old name.
 */
public interface ScrollingView extends androidx.core.view.ScrollingView {
}
