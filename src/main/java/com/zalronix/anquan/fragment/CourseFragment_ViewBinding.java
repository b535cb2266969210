/*
 * Butter Knife binder for CourseFragment: the constructor fills the fragment's view fields from
 * the inflated layout and sends clicks on the three header views to CourseFragment.onClick, and
 * unbind undoes both. It keeps its own references to the clicked views so their listeners can be
 * removed later.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  private View myCourseView;
  private View moreView;
  private View freeAuditionView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or, in the typed form, the view is
    // not of the expected class, so the layout must contain every one of these views.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'rlTop'", RelativeLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.course_tablayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vpCourse, "field 'vpCourse'", ViewPager.class);
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.tvMyCourse, "method 'onClick'");
    myCourseView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFreeAudition, "method 'onClick'");
    freeAuditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper

  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.slidingTabLayout = null;
    target.vpCourse = null;
    target.viewTop = null;
    target.multipleStatusView = null;

    // Listeners are removed so the views no longer hold the anonymous classes, which reference the
    // fragment.
    myCourseView.setOnClickListener(null);
    myCourseView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    freeAuditionView.setOnClickListener(null);
    freeAuditionView = null;
  }
}
