/*
 * Wires ZYPhoneCodeActivity's views into its fields with ButterKnife helpers. Each required view
 * is looked up by id under the source view and cast to the field's type; ButterKnife throws with
 * the quoted description when the view is absent or of the wrong type. Seven tappable views also
 * get a DebouncingOnClickListener that forwards to the activity's onClick. Each of these seven is
 * kept in a field here, so unbind can detach its listener. The binding must be made after the
 * layout is inflated and unbound only once; after unbind, every bound field of the activity is
 * null.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

/**
 * Binds the register / find-password page: its fields, and the back, send-code, submit and
 * show-password taps, which go to ZYPhoneCodeActivity.onClick.
 */
public class ZYPhoneCodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ZYPhoneCodeActivity target;
  /**
   * These seven fields hold the views that got click listeners. They are kept apart from the
   * target's fields so the listeners can still be removed after those fields are nulled.
   */
  private View viewCodeIamge;
  private View viewCodeRegister;
  private View viewIvSee;
  private View viewIvNoSee;
  private View viewIvSee2;
  private View viewIvNoSee2;
  private View viewCountDownTime;

  @UiThread
  public ZYPhoneCodeActivity_ViewBinding(ZYPhoneCodeActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // hierarchy; the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYPhoneCodeActivity_ViewBinding(final ZYPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing code_iamge view reports
    // both uses in the error.
    view = Utils.findRequiredView(source, R.id.code_iamge, "field 'codeIamge' and method 'onClick'");
    target.codeIamge = Utils.castView(view, R.id.code_iamge, "field 'codeIamge'", ImageView.class);
    viewCodeIamge = view;
    // The debouncing listener ignores a tap that arrives before the previous debounced click has
    // been handled and re-enabled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields and the other views bound with findRequiredViewAsType only get a field; they
    // have no listener, so unbind only nulls them.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.etSms, "field 'etSms'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_register, "field 'codeRegister' and method 'onClick'");
    target.codeRegister = Utils.castView(view, R.id.code_register, "field 'codeRegister'", TextView.class);
    viewCodeRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSee, "field 'ivSee' and method 'onClick'");
    target.ivSee = Utils.castView(view, R.id.ivSee, "field 'ivSee'", ImageView.class);
    viewIvSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNoSee, "field 'ivNoSee' and method 'onClick'");
    target.ivNoSee = Utils.castView(view, R.id.ivNoSee, "field 'ivNoSee'", ImageView.class);
    viewIvNoSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSee2, "field 'ivSee2' and method 'onClick'");
    target.ivSee2 = Utils.castView(view, R.id.ivSee2, "field 'ivSee2'", ImageView.class);
    viewIvSee2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNoSee2, "field 'ivNoSee2' and method 'onClick'");
    target.ivNoSee2 = Utils.castView(view, R.id.ivNoSee2, "field 'ivNoSee2'", ImageView.class);
    viewIvNoSee2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The countdown text is tappable too. All seven listeners call the same onClick, passing the
    // tapped view, so onClick has to handle Count_down_time along with the other six ids.
    view = Utils.findRequiredView(source, R.id.Count_down_time, "field 'CountDownTime' and method 'onClick'");
    target.CountDownTime = Utils.castView(view, R.id.Count_down_time, "field 'CountDownTime'", TextView.class);
    viewCountDownTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clear icons, the agreement views and the layouts below get fields only, with no
    // listeners.
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.linearCode = Utils.findRequiredViewAsType(source, R.id.linear_code, "field 'linearCode'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_code_tv, "field 'mTvTitle'", TextView.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.llConfirmPwd, "field 'mConfirmPwd'", LinearLayout.class);
    target.cbLoginAgreement = Utils.findRequiredViewAsType(source, R.id.cb_login_agreement, "field 'cbLoginAgreement'", CheckBox.class);
    target.icClearPwd = Utils.findRequiredViewAsType(source, R.id.ivClearPwd, "field 'icClearPwd'", ImageView.class);
    target.icClearPwd2 = Utils.findRequiredViewAsType(source, R.id.ivClearPwd2, "field 'icClearPwd2'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.phoneEdittextLayout = Utils.findRequiredViewAsType(source, R.id.phone_edittext_layout, "field 'phoneEdittextLayout'", LinearLayout.class);
    target.password1Layout = Utils.findRequiredViewAsType(source, R.id.password_1_layout, "field 'password1Layout'", LinearLayout.class);
    target.smsLayout = Utils.findRequiredViewAsType(source, R.id.sms_layout, "field 'smsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYPhoneCodeActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, so the binding stops holding the activity.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected with the layout even if the
    // activity object stays reachable.
    target.codeIamge = null;
    target.etPhone = null;
    target.etSms = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.codeRegister = null;
    target.ivSee = null;
    target.ivNoSee = null;
    target.ivSee2 = null;
    target.ivNoSee2 = null;
    target.CountDownTime = null;
    target.ivClear = null;
    target.linearCode = null;
    target.mTvTitle = null;
    target.mConfirmPwd = null;
    target.cbLoginAgreement = null;
    target.icClearPwd = null;
    target.icClearPwd2 = null;
    target.tvAgreement = null;
    target.phoneEdittextLayout = null;
    target.password1Layout = null;
    target.smsLayout = null;

    // Listeners are removed through the saved views because the target's fields are already null.
    // Each anonymous listener holds the activity, so leaving it set would keep the activity
    // reachable from the view.
    viewCodeIamge.setOnClickListener(null);
    viewCodeIamge = null;
    viewCodeRegister.setOnClickListener(null);
    viewCodeRegister = null;
    viewIvSee.setOnClickListener(null);
    viewIvSee = null;
    viewIvNoSee.setOnClickListener(null);
    viewIvNoSee = null;
    viewIvSee2.setOnClickListener(null);
    viewIvSee2 = null;
    viewIvNoSee2.setOnClickListener(null);
    viewIvNoSee2 = null;
    viewCountDownTime.setOnClickListener(null);
    viewCountDownTime = null;
  }
}
