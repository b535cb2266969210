package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment (com.android.support, not served on Maven Central),
 * which the served AndPermission 2.0.0-rc12 AAR names in its with(...) overloads: the AndroidX
 * fragment under the old name.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
