package android.support.v4.app;

import java.util.List;

/**
 * Stand-in for the support library's FragmentManager (com.android.support, not served on Maven
 * Central), named by the served SmartRefreshLayout classic header AAR next to FragmentActivity.
 */
public abstract class FragmentManager {
    public abstract List<Fragment> getFragments();
}
