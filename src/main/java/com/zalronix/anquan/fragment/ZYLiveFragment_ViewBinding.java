/*
 * Connects ZYLiveFragment to its inflated layout. The constructor finds five views in source,
 * casts them into the fragment's fields, and gives the top image and the Course text debouncing
 * click listeners that both call the fragment's onClick. unbind reverses this once, clearing the
 * fields and removing both listeners. A required view that is missing or of the wrong type makes
 * the lookup throw.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYLiveFragment_ViewBinding implements Unbinder {
  private ZYLiveFragment target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View tioimageView;

  private View courseView;

  @UiThread
  public ZYLiveFragment_ViewBinding(final ZYLiveFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.live_tioimage, "field 'liveTioimage' and method 'onClick'");
    target.liveTioimage = Utils.castView(view, R.id.live_tioimage, "field 'liveTioimage'", ImageView.class);
    tioimageView = view;
    // The debouncing listener ignores a repeat tap that arrives before clicks are re-enabled, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveListview = Utils.findRequiredViewAsType(source, R.id.live_listview, "field 'liveListview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Course, "field 'Course' and method 'onClick'");
    target.Course = Utils.castView(view, R.id.Course, "field 'Course'", TextView.class);
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveCourse = Utils.findRequiredViewAsType(source, R.id.live_Course, "field 'liveCourse'", LinearLayout.class);
    target.livePullfresh = Utils.findRequiredViewAsType(source, R.id.live_pullfresh, "field 'livePullfresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYLiveFragment target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveTioimage = null;
    target.liveListview = null;
    target.Course = null;
    target.liveCourse = null;
    target.livePullfresh = null;

    // Removing the listeners drops their hold on the fragment through target.
    tioimageView.setOnClickListener(null);
    tioimageView = null;
    courseView.setOnClickListener(null);
    courseView = null;
  }
}
