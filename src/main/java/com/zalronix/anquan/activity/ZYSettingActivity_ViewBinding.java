/*
 * Connects ZYSettingActivity's layout to its fields and click handling in ButterKnife's
 * generated-binding form. The two-argument constructor looks up each view by id and stores seven
 * of them into the activity's fields. It gives ten views a debounced listener that hands the
 * tapped view to target.onClick, and keeps its own reference to each clicked view so it can detach
 * that listener later. unbind reverses both steps, may run only once, and leaves the activity's
 * bound fields null. Every lookup is required, so construction must happen after the activity's
 * content view is set.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

/**
 * Binds the settings screen: the title, three switches, cache and version labels, and every row
 * whose tap goes to ZYSettingActivity.onClick.
 */
public class ZYSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind call is
   * detected.
   */
  private ZYSettingActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener. Of these, the
   * activity keeps a field of its own for the exit row alone.
   */
  private View viewActivitySettingExit;
  private View viewActivitySettingAddressRl;
  private View viewActivitySettingAppRl;
  private View viewRlMyCancer;
  private View viewActivitySettingBindRl;
  private View viewTopTitleBack;
  private View viewActivitySettingVersionRl;
  private View viewActivitySettingDeal;
  private View viewActivitySettingProtocol;
  private View viewActivitySettingCachingRl;

  @UiThread
  public ZYSettingActivity_ViewBinding(ZYSettingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated into
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYSettingActivity_ViewBinding(final ZYSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class. The quoted text names the field in that error.
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.activitySettingNetwork = Utils.findRequiredViewAsType(source, R.id.activity_setting_network, "field 'activitySettingNetwork'", Switch.class);
    target.activitySettingHoutai = Utils.findRequiredViewAsType(source, R.id.activity_setting_houtai, "field 'activitySettingHoutai'", Switch.class);
    target.activitySettingAppCache = Utils.findRequiredViewAsType(source, R.id.activity_setting_app_cache, "field 'activitySettingAppCache'", TextView.class);
    target.activitySettingVersionTv = Utils.findRequiredViewAsType(source, R.id.activity_setting_version_tv, "field 'activitySettingVersionTv'", TextView.class);
    // The exit row is both a field and a click target, so it is found once and cast for the field,
    // and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.activity_setting_exit, "field 'activitySettingExit' and method 'onClick'");
    target.activitySettingExit = Utils.castView(view, R.id.activity_setting_exit, "field 'activitySettingExit'", RelativeLayout.class);
    viewActivitySettingExit = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Each row passes
    // itself, so onClick receives the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activitySettingNotification = Utils.findRequiredViewAsType(source, R.id.activity_setting_notification, "field 'activitySettingNotification'", Switch.class);
    // From here on, rows are looked up only to attach a click listener and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.activity_setting_address_rl, "method 'onClick'");
    viewActivitySettingAddressRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_app_rl, "method 'onClick'");
    viewActivitySettingAppRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyCancer, "method 'onClick'");
    viewRlMyCancer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_bind_rl, "method 'onClick'");
    viewActivitySettingBindRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewTopTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_version_rl, "method 'onClick'");
    viewActivitySettingVersionRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_deal, "method 'onClick'");
    viewActivitySettingDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_protocol, "method 'onClick'");
    viewActivitySettingProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_caching_rl, "method 'onClick'");
    viewActivitySettingCachingRl = view;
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
    ZYSettingActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's hold on the view hierarchy. Activity code that
    // reads them after unbind sees null.
    target.topTitleContentTv = null;
    target.activitySettingNetwork = null;
    target.activitySettingHoutai = null;
    target.activitySettingAppCache = null;
    target.activitySettingVersionTv = null;
    target.activitySettingExit = null;
    target.activitySettingNotification = null;

    // Removing each listener drops the anonymous listener, which captures target, so the views no
    // longer reach the activity through this binding.
    viewActivitySettingExit.setOnClickListener(null);
    viewActivitySettingExit = null;
    viewActivitySettingAddressRl.setOnClickListener(null);
    viewActivitySettingAddressRl = null;
    viewActivitySettingAppRl.setOnClickListener(null);
    viewActivitySettingAppRl = null;
    viewRlMyCancer.setOnClickListener(null);
    viewRlMyCancer = null;
    viewActivitySettingBindRl.setOnClickListener(null);
    viewActivitySettingBindRl = null;
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
    viewActivitySettingVersionRl.setOnClickListener(null);
    viewActivitySettingVersionRl = null;
    viewActivitySettingDeal.setOnClickListener(null);
    viewActivitySettingDeal = null;
    viewActivitySettingProtocol.setOnClickListener(null);
    viewActivitySettingProtocol = null;
    viewActivitySettingCachingRl.setOnClickListener(null);
    viewActivitySettingCachingRl = null;
  }
}
