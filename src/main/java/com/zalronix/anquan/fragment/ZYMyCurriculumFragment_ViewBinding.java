/*
 * Binds ZYMyCurriculumFragment's pager and tab strip from the inflated source in the constructor,
 * throwing if either view is missing or of another type. unbind sets both fields back to null.
 */
package com.zalronix.anquan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.utils.ViewPagerUtils;

public class ZYMyCurriculumFragment_ViewBinding implements Unbinder {
  private ZYMyCurriculumFragment target;

  @UiThread
  public ZYMyCurriculumFragment_ViewBinding(ZYMyCurriculumFragment target, View source) {
    this.target = target;

    target.curriculumViewpage = Utils.findRequiredViewAsType(source, R.id.curriculum_viewpage, "field 'curriculumViewpage'", ViewPagerUtils.class);
    target.curriculumTablayout = Utils.findRequiredViewAsType(source, R.id.curriculum_tablayout, "field 'curriculumTablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYMyCurriculumFragment target = this.target;
    // Only one unbind is allowed; the second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curriculumViewpage = null;
    target.curriculumTablayout = null;
  }
}
