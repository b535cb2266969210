/*
 * Connects the personal-data screen's layout to its activity. The constructor looks up seven views
 * by id and stores them in the activity's fields, then gives nine views debounced click listeners.
 * Each listener forwards to the activity's single onClick, which tells the views apart by the one
 * it receives. The name EditText is both a stored field and a click target. This object keeps
 * references to the nine clickable views so unbind can detach their listeners and drop every
 * reference; a second unbind then throws.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

/**
 * 个人资料
 * */
public class ZYPersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Target of the bindings; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ZYPersonalDataActivity activity;

  /**
   * Same view object as activity.activityPersonalName. It is kept here as well because unbind
   * nulls the activity field before it removes this view's listener.
   */
  private View nameView;

  /**
   * This field and the View fields below hold views that are only click targets and have no field
   * on the activity, so these references are unbind's only handle for detaching their listeners.
   */
  private View lifeLayout;

  private View backView;

  private View saveView;

  private View headLayout;

  private View nameLayout;

  private View sexLayout;

  private View educationLayout;

  private View ageLayout;

  @UiThread
  public ZYPersonalDataActivity_ViewBinding(ZYPersonalDataActivity activity) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found; setContentView must already have run or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ZYPersonalDataActivity_ViewBinding(final ZYPersonalDataActivity activity, View source) {
    // Each required lookup throws when the id is missing from source, and the AsType and castView
    // variants also throw when the view is not of the given class, so the layout must contain all
    // fifteen ids looked up below.
    this.activity = activity;

    activity.activityPersonalHead = Utils.findRequiredViewAsType(source, R.id.activity_personal_head, "field 'activityPersonalHead'", ImageView.class);
    View view;
    // The description text names both the field and the handler and only appears in the exception
    // message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.activity_personal_name, "field 'activityPersonalName' and method 'onClick'");
    activity.activityPersonalName = Utils.castView(view, R.id.activity_personal_name, "field 'activityPersonalName'", EditText.class);
    nameView = view;
    // After one click is delivered, the debouncing listener ignores further clicks on any
    // debounced view until the main thread runs its posted re-enable, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // These views only get a field assignment and no listener, so unbind just nulls them.
    activity.activityPersonalSex = Utils.findRequiredViewAsType(source, R.id.activity_personal_sex, "field 'activityPersonalSex'", TextView.class);
    activity.activityPersonalAge = Utils.findRequiredViewAsType(source, R.id.activity_personal_age_tv, "field 'activityPersonalAge'", TextView.class);
    activity.activityPersonalEducation = Utils.findRequiredViewAsType(source, R.id.activity_personal_education, "field 'activityPersonalEducation'", TextView.class);
    activity.activityPersonalLife = Utils.findRequiredViewAsType(source, R.id.activity_personal_life, "field 'activityPersonalLife'", TextView.class);
    activity.topTitleRightContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv'", TextView.class);
    // Click-only views follow; each lookup result goes into its own field and forwards to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.activity_personal_life_ll, "method 'onClick'");
    lifeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_head_ll, "method 'onClick'");
    headLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_name_ll, "method 'onClick'");
    nameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_sex_ll, "method 'onClick'");
    sexLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_education_ll, "method 'onClick'");
    educationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_age_ll, "method 'onClick'");
    ageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first so the field can be cleared while the local is still
    // used to null the activity's fields.
    ZYPersonalDataActivity activity = this.activity;
    // A second call finds null here and throws instead of touching views again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Clears the activity's seven view fields, so later use of them from the activity sees null.
    activity.activityPersonalHead = null;
    activity.activityPersonalName = null;
    activity.activityPersonalSex = null;
    activity.activityPersonalAge = null;
    activity.activityPersonalEducation = null;
    activity.activityPersonalLife = null;
    activity.topTitleRightContentTv = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener that captures the activity.
    nameView.setOnClickListener(null);
    nameView = null;
    lifeLayout.setOnClickListener(null);
    lifeLayout = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    headLayout.setOnClickListener(null);
    headLayout = null;
    nameLayout.setOnClickListener(null);
    nameLayout = null;
    sexLayout.setOnClickListener(null);
    sexLayout = null;
    educationLayout.setOnClickListener(null);
    educationLayout = null;
    ageLayout.setOnClickListener(null);
    ageLayout = null;
  }
}
