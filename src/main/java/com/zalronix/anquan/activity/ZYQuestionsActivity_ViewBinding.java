/*
 * Fills the question screen's arrow image and title fields from its view tree and clears both
 * again on unbind; unbind may run only once, since a second call throws.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYQuestionsActivity_ViewBinding implements Unbinder {
  private ZYQuestionsActivity target;

  @UiThread
  public ZYQuestionsActivity_ViewBinding(ZYQuestionsActivity target) {
    // With no source view given, the activity's decor view is searched, so the content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYQuestionsActivity_ViewBinding(ZYQuestionsActivity target, View source) {
    this.target = target;

    target.lnztJtImage = Utils.findRequiredViewAsType(source, R.id.lnzt_jt_image, "field 'lnztJtImage'", ImageView.class);
    target.questionsTitle = Utils.findRequiredViewAsType(source, R.id.questions_title, "field 'questionsTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYQuestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnztJtImage = null;
    target.questionsTitle = null;
  }
}
