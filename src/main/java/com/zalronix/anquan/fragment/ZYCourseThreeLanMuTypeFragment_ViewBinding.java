/*
 * Binds the tab strip, pager and empty-state layout of ZYCourseThreeLanMuTypeFragment, and nulls
 * them again in unbind, which the fragment calls from onDestroyView.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;

public class ZYCourseThreeLanMuTypeFragment_ViewBinding implements Unbinder {
  private ZYCourseThreeLanMuTypeFragment target;

  @UiThread
  public ZYCourseThreeLanMuTypeFragment_ViewBinding(ZYCourseThreeLanMuTypeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the requested type.
    target.courseTab = Utils.findRequiredViewAsType(source, R.id.course_tab, "field 'courseTab'", SlidingTabLayout.class);
    target.courseVp = Utils.findRequiredViewAsType(source, R.id.course_vp, "field 'courseVp'", ViewPager.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_course_three_layout, "field 'noDataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYCourseThreeLanMuTypeFragment target = this.target;
    // Guards against a second unbind of the same binding, such as onDestroyView running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseTab = null;
    target.courseVp = null;
    target.noDataLayout = null;
  }
}
