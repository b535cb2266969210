/*
 * Wires QuestionsFragment's fields to views in its inflated layout for ButterKnife and routes
 * clicks on iv_home_classify to the fragment's onClick. unbind reverses both: it clears each field
 * and removes the click listener, using the view kept from the constructor.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;

/**
 * 习题库
 */
public class QuestionsFragment_ViewBinding implements Unbinder {
    private QuestionsFragment target;

    /**
     * Kept only so unbind can detach the listener without looking the view up again.
     */
    private View view2131296463;

    @UiThread
    public QuestionsFragment_ViewBinding(final QuestionsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or its view has a different type
        // than the field.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.question_tablayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vpHome, "field 'vpHome'", ViewPager.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTop'", RelativeLayout.class);
        target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.dayTv = Utils.findRequiredViewAsType(source, R.id.distance_test_day_tv, "field 'dayTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_home_classify, "method 'onClick'");
        view2131296463 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that comes right after another, so
        // a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        QuestionsFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.vpHome = null;
        target.rlTop = null;
        target.viewTop = null;
        target.multipleStatusView = null;
        target.dayTv = null;

        // Detaching the listener stops the view from holding the anonymous listener, which
        // references target.
        view2131296463.setOnClickListener(null);
        view2131296463 = null;
    }
}
