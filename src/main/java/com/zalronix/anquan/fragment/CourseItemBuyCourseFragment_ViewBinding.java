/*
 * Butter Knife binder that fills CourseItemBuyCourseFragment's refresh layout, status view and
 * course list fields from its layout, and nulls them again on unbind.
 */
package com.zalronix.anquan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class CourseItemBuyCourseFragment_ViewBinding implements Unbinder {
  private CourseItemBuyCourseFragment target;

  @UiThread
  public CourseItemBuyCourseFragment_ViewBinding(CourseItemBuyCourseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // provide all three views.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper

  public void unbind() {
    CourseItemBuyCourseFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.multipleStatusView = null;
    target.rvCourse = null;
  }
}
