/*
 * Connects ZYMyFragment to its inflated layout on the UI thread. The constructor looks up each
 * view in source and assigns the field ones. It gives every clickable view its own debouncing
 * listener that forwards the view to the fragment's single onClick, which chooses the action by
 * view id. unbind, which subclasses overriding it must call, clears the fragment's fields, then
 * removes each listener and drops the reference to its view.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

/**
 * Binds seven view fields and thirteen click targets of ZYMyFragment. Missing or mistyped views throw.
 * Only topLayout is both a field and a click target; the other twelve clickable views are held only
 * so unbind can detach them.
 */
public class ZYMyFragment_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag: unbind nulls it and refuses to run again once it is null.
   */
  private ZYMyFragment target;

  /**
   * Each of these view fields is kept only so unbind can remove its listener; they are not exposed
   * to the fragment.
   */
  private View topLayoutView;

  private View cacheView;

  private View orderView;

  private View helpView;

  private View settingView;

  private View yhqView;

  private View inviteView;

  private View signView;

  private View gapsView;

  private View newsHistoryView;

  private View newsView;

  private View messageView;

  private View footprintView;

  @UiThread
  public ZYMyFragment_ViewBinding(final ZYMyFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is not found, naming both
    // the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.my_top_layout, "field 'topLayout' and method 'onClick'");
    // No cast is needed because topLayout is declared as a plain View.
    target.topLayout = view;
    topLayoutView = view;
    // Every listener forwards the clicked view to the same onClick, so adding a click target also
    // needs a matching id case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType both finds and casts, throwing if the view is missing or of another
    // class.
    target.fragmentMyHead = Utils.findRequiredViewAsType(source, R.id.fragment_my_head, "field 'fragmentMyHead'", ImageView.class);
    target.fragmentMyName = Utils.findRequiredViewAsType(source, R.id.fragment_my_name, "field 'fragmentMyName'", TextView.class);
    target.tvTrue = Utils.findRequiredViewAsType(source, R.id.tvTrue, "field 'tvTrue'", TextView.class);
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tvTitleCount, "field 'tvTitleCount'", TextView.class);
    target.tvStudyDay = Utils.findRequiredViewAsType(source, R.id.tvStudyDay, "field 'tvStudyDay'", TextView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    // Click-only targets have no fragment field; the view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_my_cache, "method 'onClick'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyHelp, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The settings row is wired like the rest; onClick handles it before its login check.
    view = Utils.findRequiredView(source, R.id.rlMySetting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyYHQ, "method 'onClick'");
    yhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyInvite, "method 'onClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMySign, "method 'onClick'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gaps, "method 'onClick'");
    gapsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_footprint, "method 'onClick'");
    footprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news_history, "method 'onClick'");
    newsHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news, "method 'onClick'");
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    messageView = view;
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
    ZYMyFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the fragment no longer holds the destroyed views.
    target.topLayout = null;
    target.fragmentMyHead = null;
    target.fragmentMyName = null;
    target.tvTrue = null;
    target.tvTitleCount = null;
    target.tvStudyDay = null;
    target.tvMsgCount = null;

    // All thirteen listener views were set in the constructor, so none is null here; each listener
    // is detached before its reference is dropped.
    topLayoutView.setOnClickListener(null);
    topLayoutView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    yhqView.setOnClickListener(null);
    yhqView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    signView.setOnClickListener(null);
    signView = null;
    gapsView.setOnClickListener(null);
    gapsView = null;
    footprintView.setOnClickListener(null);
    footprintView = null;
    newsHistoryView.setOnClickListener(null);
    newsHistoryView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
