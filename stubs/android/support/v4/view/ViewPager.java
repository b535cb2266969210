package android.support.v4.view;

import android.content.Context;

/**
 * Stand-in for the support library's ViewPager (com.android.support, not served on Maven
 * Central), which the served SmartRefreshLayout 2.x AAR tests its content against: the AndroidX
 * view under the old name.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
