/*
 * Binds ZYFeedBackActivity's text field, title and submit views by id, and routes taps on submit
 * and back to its onClick. The constructor fails if a required view is missing or has the wrong
 * type. unbind clears those fields and both listeners, and it throws if called a second time.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYFeedBackActivity_ViewBinding implements Unbinder {
  private ZYFeedBackActivity activity;

  private View topTitleRightSaveView;
  private View topTitleRightBackView;

  @UiThread
  public ZYFeedBackActivity_ViewBinding(ZYFeedBackActivity activity) {
    // Looks up the views under the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ZYFeedBackActivity_ViewBinding(final ZYFeedBackActivity activity, View view) {
    this.activity = activity;

    activity.topTitleRightContentTv = Utils.findRequiredViewAsType(view, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv'", TextView.class);
    // The submit view is both a field and a click target, so it is found once and then cast.
    View view1 = Utils.findRequiredView(view, R.id.top_title_right_save, "field 'topTitleRightSave' and method 'onClick'");
    activity.topTitleRightSave = Utils.castView(view1, R.id.top_title_right_save, "field 'topTitleRightSave'", TextView.class);
    topTitleRightSaveView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.activityFeedEt = Utils.findRequiredViewAsType(view, R.id.activity_feed_et, "field 'activityFeedEt'", EditText.class);
    view1 = Utils.findRequiredView(view, R.id.top_title_right_back, "method 'onClick'");
    topTitleRightBackView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYFeedBackActivity activity = this.activity;
    // A null reference means unbind has already run.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.topTitleRightContentTv = null;
    activity.topTitleRightSave = null;
    activity.activityFeedEt = null;

    topTitleRightSaveView.setOnClickListener(null);
    topTitleRightSaveView = null;
    topTitleRightBackView.setOnClickListener(null);
    topTitleRightBackView = null;
  }
}
