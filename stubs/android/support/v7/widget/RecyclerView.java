package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's RecyclerView (com.android.support, not served on Maven
 * Central), which the served SmartRefreshLayout 2.x AAR tests its content against: the AndroidX
 * view under the old name.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
