/*
 * Connects ZYDryCompetitionActivity's annotated fields to the views in its layout and routes the
 * four tappable views to onViewClicked. The constructor looks up each view by id and fails if one
 * is missing or has the wrong type. It keeps its own reference to every clickable view so that
 * unbind can detach the listeners. unbind clears the activity's fields and listeners, and a second
 * call throws.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;

public class ZYDryCompetitionActivity_ViewBinding implements Unbinder {
  private ZYDryCompetitionActivity activity;

  private View tvOpenNewView;
  private View titleBackView;
  private View kefuView;
  private View modeRankView;

  @UiThread
  public ZYDryCompetitionActivity_ViewBinding(ZYDryCompetitionActivity activity) {
    // Searches the activity's whole window, starting at its decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ZYDryCompetitionActivity_ViewBinding(final ZYDryCompetitionActivity activity, View view) {
    this.activity = activity;

    activity.activityDryTitleContent = Utils.findRequiredViewAsType(view, R.id.activity_dry_title_content, "field 'activityDryTitleContent'", TextView.class);
    activity.activityDryRecyclerview = Utils.findRequiredViewAsType(view, R.id.activity_dry_recyclerview, "field 'activityDryRecyclerview'", RecyclerView.class);
    activity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // tvOpenNew is both a bound field and a click target, so it is looked up once and then cast.
    View view1 = Utils.findRequiredView(view, R.id.tvOpenNew, "field 'textOpenNew' and method 'onViewClicked'");
    activity.textOpenNew = Utils.castView(view1, R.id.tvOpenNew, "field 'textOpenNew'", TextView.class);
    tvOpenNewView = view1;
    // Butter Knife's debouncing listener ignores further taps until the main thread re-enables it,
    // so a quick double tap runs onViewClicked only once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.activity_dry_title_back, "method 'onViewClicked'");
    titleBackView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ivKeFu, "method 'onViewClicked'");
    kefuView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tvModeRank, "method 'onViewClicked'");
    modeRankView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYDryCompetitionActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first is what makes a second call throw.
    this.activity = null;

    activity.activityDryTitleContent = null;
    activity.activityDryRecyclerview = null;
    activity.mRefreshLayout = null;
    activity.textOpenNew = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tvOpenNewView.setOnClickListener(null);
    tvOpenNewView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    modeRankView.setOnClickListener(null);
    modeRankView = null;
  }
}
