package in.srain.cube.views.ptr;

import android.view.View;

/**
 * Stand-in for PtrDefaultHandler2 of ultra-ptr's load-more fork (not served: the served
 * in.srain.cube:ultra-ptr 1.0.11 has pull-down refresh only). A refresh handler that also takes
 * "load more" when the content is pulled up at its end; the layout that offers load-more asks
 * checkCanDoLoadMore and calls onLoadMoreBegin.
 */
public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);

    /** Load-more may start once the content cannot scroll further down. */
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }
}
