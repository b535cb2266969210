/*
 * Binds the four view fields of ZYGuideActivity by id from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root. Each lookup
 * throws if the id is missing or the view has a different type.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYGuideActivity_ViewBinding implements Unbinder {
  private ZYGuideActivity target;

  @UiThread
  public ZYGuideActivity_ViewBinding(ZYGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYGuideActivity_ViewBinding(ZYGuideActivity target, View source) {
    this.target = target;

    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.guide_point_layout, "field 'pointLayout'", LinearLayout.class);
    target.guidePoint1 = Utils.findRequiredViewAsType(source, R.id.guide_point_1, "field 'guidePoint1'", ImageView.class);
    target.guidePoint2 = Utils.findRequiredViewAsType(source, R.id.guide_point_2, "field 'guidePoint2'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.welcome_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYGuideActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.pointLayout = null;
    target.guidePoint1 = null;
    target.guidePoint2 = null;
    target.mViewPager = null;
  }
}
