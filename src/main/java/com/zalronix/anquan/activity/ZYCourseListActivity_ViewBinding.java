/*
 * Binds the course list screen's views from a root view onto fields of ZYCourseListActivity, and
 * sends clicks on eight of those views to the activity's single onClick method. The two-argument
 * constructor does all the lookups. The one-argument form uses the window's decor view as the
 * root, so it needs the content view to be set already. Each clicked view is also kept in a
 * private field so unbind() can remove its listener later. unbind() works once: it clears the
 * target's view fields and every listener, and any further call throws.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;

public class ZYCourseListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind() sets it to null, and that null is how a second unbind is
     * detected.
     */
    private ZYCourseListActivity target;

    /**
     * These views hold click listeners and are kept only so unbind() can detach them. The back
     * button and select-all views have no matching field on the activity.
     */
    private View llRemindView;
    private View downSelectView;
    private View downView;
    private View relDownQualityView;
    private View tvCourseSwitchView;
    private View vRemindHandoutView;
    private View courseListBackView;
    private View selectAllView;

    @UiThread
    public ZYCourseListActivity_ViewBinding(ZYCourseListActivity target) {
        // The decor view covers the whole window, so every id below must exist somewhere in the
        // inflated layout or its lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYCourseListActivity_ViewBinding(final ZYCourseListActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException when the id is missing, using the
        // quoted description in the message. The AsType form also fails if the view is not of the
        // given class.
        target.selectDownLayout = Utils.findRequiredViewAsType(source, R.id.download_select_down_layout, "field 'selectDownLayout'", LinearLayout.class);
        target.selectAllText = Utils.findRequiredViewAsType(source, R.id.download_selectAll_text, "field 'selectAllText'", TextView.class);
        target.selectAllImg = Utils.findRequiredViewAsType(source, R.id.course_down_img, "field 'selectAllImg'", ImageView.class);
        View view;
        // The description names both a field and a method because this one view serves both.
        // findRequiredView finds it, then castView narrows its type for the field.
        view = Utils.findRequiredView(source, R.id.llRemind, "field 'llRemind' and method 'onClick'");
        target.llRemind = Utils.castView(view, R.id.llRemind, "field 'llRemind'", LinearLayout.class);
        llRemindView = view;
        // Every listener forwards to the same target.onClick, which must tell the sources apart by
        // view id. The debouncing base class ignores further clicks until clicks are re-enabled on
        // the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.course_down_view, "field 'mTvDownSelect' and method 'onClick'");
        target.mTvDownSelect = Utils.castView(view, R.id.course_down_view, "field 'mTvDownSelect'", TextView.class);
        downSelectView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.download_view, "field 'mTvDown' and method 'onClick'");
        target.mTvDown = Utils.castView(view, R.id.download_view, "field 'mTvDown'", TextView.class);
        downView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rel_down_select_quality, "field 'relDownQuality' and method 'onClick'");
        target.relDownQuality = Utils.castView(view, R.id.rel_down_select_quality, "field 'relDownQuality'", RelativeLayout.class);
        relDownQualityView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvDownQuality = Utils.findRequiredViewAsType(source, R.id.download_select_quality, "field 'tvDownQuality'", TextView.class);
        target.tvCourseListTitle = Utils.findRequiredViewAsType(source, R.id.course_list_title, "field 'tvCourseListTitle'", TextView.class);
        target.courseTab = Utils.findRequiredViewAsType(source, R.id.class_two_tablayout, "field 'courseTab'", SlidingTabLayout.class);
        target.courseVp = Utils.findRequiredViewAsType(source, R.id.course_two_vp, "field 'courseVp'", ViewPager.class);
        // These two are bound as plain View, so no type check applies.
        target.vCourseTopGrad = Utils.findRequiredView(source, R.id.v_course_list_top_grad, "field 'vCourseTopGrad'");
        target.vCourseTopLine = Utils.findRequiredView(source, R.id.v_course_list_top_line, "field 'vCourseTopLine'");
        target.mMultStatusView = Utils.findRequiredViewAsType(source, R.id.course_type_multipleStatusView, "field 'mMultStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.course_switch_view, "field 'tvCourseSwitch' and method 'onClick'");
        target.tvCourseSwitch = Utils.castView(view, R.id.course_switch_view, "field 'tvCourseSwitch'", TextView.class);
        tvCourseSwitchView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.viewCourseListTop = Utils.findRequiredView(source, R.id.view_course_list_top, "field 'viewCourseListTop'");
        // Group is a ConstraintLayout helper that sets the visibility of all its referenced views
        // together.
        target.GRemindHandout = Utils.findRequiredViewAsType(source, R.id.GRemindHandout, "field 'GRemindHandout'", Group.class);
        view = Utils.findRequiredView(source, R.id.vRemindHandout, "field 'vRemindHandout' and method 'onClick'");
        // The field is a plain View, so no cast is needed.
        target.vRemindHandout = view;
        vRemindHandoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Bound for its click only; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.course_list_back, "method 'onClick'");
        courseListBackView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.download_selectAll, "method 'onClick'");
        selectAllView = view;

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
        // The field is copied to a local and nulled before clearing. A repeat call then fails on
        // the null check instead of clearing again.
        ZYCourseListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling the fields drops the activity's references to the bound views, so they are not
        // used after unbinding.
        target.selectDownLayout = null;
        target.selectAllText = null;
        target.selectAllImg = null;
        target.llRemind = null;
        target.mTvDownSelect = null;
        target.mTvDown = null;
        target.relDownQuality = null;
        target.tvDownQuality = null;
        target.tvCourseListTitle = null;
        target.courseTab = null;
        target.courseVp = null;
        target.vCourseTopGrad = null;
        target.vCourseTopLine = null;
        target.mMultStatusView = null;
        target.tvCourseSwitch = null;
        target.viewCourseListTop = null;
        target.GRemindHandout = null;
        target.vRemindHandout = null;

        // Each anonymous listener captured the target, so removing it breaks the link from the
        // view back to the activity.
        llRemindView.setOnClickListener(null);
        llRemindView = null;

        downSelectView.setOnClickListener(null);

        downSelectView = null;

        downView.setOnClickListener(null);

        downView = null;

        relDownQualityView.setOnClickListener(null);

        relDownQualityView = null;

        tvCourseSwitchView.setOnClickListener(null);

        tvCourseSwitchView = null;

        vRemindHandoutView.setOnClickListener(null);

        vRemindHandoutView = null;

        courseListBackView.setOnClickListener(null);

        courseListBackView = null;

        selectAllView.setOnClickListener(null);

        selectAllView = null;
    }
}
