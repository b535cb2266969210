/*
 * Connects ZYYearTopicActivity's status view, tab layout and view pager by id, and sends debounced
 * clicks on the back image to onClick with the clicked view. unbind clears those fields and the
 * listener, and works only once; a second call throws IllegalStateException.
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
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;

public class ZYYearTopicActivity_ViewBinding implements Unbinder {
    private ZYYearTopicActivity target;
    private View backImageView;

    @UiThread
    public ZYYearTopicActivity_ViewBinding(ZYYearTopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYYearTopicActivity_ViewBinding(final ZYYearTopicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing from the layout or the
        // view has another type.
        target.statusView = Utils.findRequiredViewAsType(source, R.id.year_topic_multipleStatusView, "field 'statusView'", MultipleStatusView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.year_topic_tablayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.year_topic_viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.lnzt_jt_image, "method 'onClick'");
        // Kept so unbind can detach the listener.
        backImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the switch in onClick can match lnzt_jt_image
                // by id.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYYearTopicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call fail at the null check above.
        this.target = null;

        target.statusView = null;
        target.tabLayout = null;
        target.viewpager = null;

        backImageView.setOnClickListener(null);
        backImageView = null;
    }
}
