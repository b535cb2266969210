/*
 * Binds the tab layout and view pager of HomeCollectActivity from the given root and routes the
 * back button's clicks to its onClick; unbind clears the fields and the listener and can run only
 * once.
 */
package com.zalronix.anquan.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;

public class HomeCollectActivity_ViewBinding implements Unbinder {
    private HomeCollectActivity target;
    private View backView;

    @UiThread
    public HomeCollectActivity_ViewBinding(HomeCollectActivity target) {
        // Lookups start at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeCollectActivity_ViewBinding(final HomeCollectActivity target, View source) {
        this.target = target;

        // Lookup throws if a view is missing or has another type.
        target.collectionTab = Utils.findRequiredViewAsType(source, R.id.collection_tablayout, "field 'collectionTab'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.collection_viewpager, "field 'viewPager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.activity_collection_test_back, "method 'onClick'");
        // Kept only so unbind can detach the listener.
        backView = view;
        // Debounced so rapid repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCollectActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collectionTab = null;
        target.viewPager = null;

        // Removing the listener stops the view holding a reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
