package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentActivity (com.android.support, not served on Maven
 * Central), which the served SmartRefreshLayout classic header AAR checks its context against.
 * The app's screens are AndroidX activities, so that check is false and this is never created.
 */
public abstract class FragmentActivity extends android.app.Activity {
    public abstract FragmentManager getSupportFragmentManager();
}
