/*
 * Binds seven views of the course list layout into a ZYCourseFragment's fields when it is
 * constructed, and clears those same fields in unbind. The constructor runs on the UI thread after
 * the layout is inflated, and unbind may run only once for each binding.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class ZYCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private ZYCourseFragment target;

  @UiThread
  public ZYCourseFragment_ViewBinding(ZYCourseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.tvCourseListHideRank = Utils.findRequiredViewAsType(source, R.id.tv_course_list_hide_rank, "field 'tvCourseListHideRank'", TextView.class);
    target.cbCourseListLearntHide = Utils.findRequiredViewAsType(source, R.id.cb_course_list_learnt_hide, "field 'cbCourseListLearntHide'", CheckBox.class);
    target.rlCourseCategoryList = Utils.findRequiredViewAsType(source, R.id.course_category_recyclerview, "field 'rlCourseCategoryList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_course_list, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.groupCourseListHideRank = Utils.findRequiredViewAsType(source, R.id.group_course_list_hide_rank, "field 'groupCourseListHideRank'", Group.class);
    target.vCourseListHideTip = Utils.findRequiredView(source, R.id.v_course_list_hide_tip, "field 'vCourseListHideTip'");
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.course_list_multipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYCourseFragment target = this.target;
    // A second call fails with an exception instead of nulling fields that a later binding of the
    // same fragment may have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseListHideRank = null;
    target.cbCourseListLearntHide = null;
    target.rlCourseCategoryList = null;
    target.mSmartRefreshLayout = null;
    target.groupCourseListHideRank = null;
    target.vCourseListHideTip = null;
    target.mMultipleStatusView = null;
  }
}
