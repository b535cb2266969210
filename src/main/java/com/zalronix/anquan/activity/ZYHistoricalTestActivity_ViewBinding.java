/*
 * Binds the tab layout and pager of ZYHistoricalTestActivity by id and sends back-button clicks to
 * target.onClick through a debouncing listener. The one-argument form uses the window's decor view
 * as the root. unbind clears the fields, detaches the listener and throws if it is called twice.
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
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;

public class ZYHistoricalTestActivity_ViewBinding implements Unbinder {
  private ZYHistoricalTestActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View viewHistoricalTestBack;

  @UiThread
  public ZYHistoricalTestActivity_ViewBinding(ZYHistoricalTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYHistoricalTestActivity_ViewBinding(final ZYHistoricalTestActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.history_tabLayout, "field 'tab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.history_viewpager, "field 'viewPager'", ViewPager.class);
    // The back button gets only a click route and no field; the lookup throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.activity_historical_test_back, "method 'onClick'");
    viewHistoricalTestBack = view;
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
    ZYHistoricalTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;

    // Detaching the listener drops its reference to the activity.
    viewHistoricalTestBack.setOnClickListener(null);
    viewHistoricalTestBack = null;
  }
}
