/*
 * Binds ZYCurriculumFrament's views and attaches debounced click listeners to three views, each of
 * which routes to target.onClick. References to the clickable views are kept in fields so that
 * unbind can remove their listeners. home_kecheng_linearlayout is bound for its click only and
 * gets no field on the target. unbind nulls every bound field, detaches the listeners and refuses
 * a second call.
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
import com.zalronix.anquan.utils.PtrClassicRefreshLayout;

public class ZYCurriculumFrament_ViewBinding implements Unbinder {
  private ZYCurriculumFrament target;

  /**
   * Held only so that unbind can detach this view's listener.
   */
  private View myKechengView;

  private View questionsServiceView;

  private View catalogLayoutView;

  @UiThread
  public ZYCurriculumFrament_ViewBinding(final ZYCurriculumFrament target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing in source, and the quoted text names the field or
    // method in that error.
    target.topLayout = Utils.findRequiredView(source, R.id.top_bar_layout, "field 'topLayout'");
    target.fragmentConsultationPtr = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_ptr, "field 'fragmentConsultationPtr'", PtrClassicRefreshLayout.class);
    target.consultationListview = Utils.findRequiredViewAsType(source, R.id.consultation_listview, "field 'consultationListview'", RecyclerView.class);
    View view;
    // Found once as a plain View and then cast, so the same instance gets both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.my_kecheng, "field 'myKecheng' and method 'onClick'");
    target.myKecheng = Utils.castView(view, R.id.my_kecheng, "field 'myKecheng'", TextView.class);
    myKechengView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_questions_service, "field 'fragmentQuestionsService' and method 'onClick'");
    target.fragmentQuestionsService = Utils.castView(view, R.id.fragment_questions_service, "field 'fragmentQuestionsService'", ImageView.class);
    questionsServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noClassLinear = Utils.findRequiredViewAsType(source, R.id.no_class_linear, "field 'noClassLinear'", LinearLayout.class);
    target.home_kecheng_Catalog = Utils.findRequiredViewAsType(source, R.id.home_kecheng_Catalog, "field 'home_kecheng_Catalog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_kecheng_linearlayout, "method 'onClick'");
    catalogLayoutView = view;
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
    ZYCurriculumFrament target = this.target;
    // A second unbind throws here before it can call setOnClickListener on the view fields that
    // were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.fragmentConsultationPtr = null;
    target.consultationListview = null;
    target.myKecheng = null;
    target.fragmentQuestionsService = null;
    target.noClassLinear = null;
    target.home_kecheng_Catalog = null;

    // Removing the listeners stops later clicks from calling onClick on a fragment whose view
    // fields are now null.
    myKechengView.setOnClickListener(null);
    myKechengView = null;
    questionsServiceView.setOnClickListener(null);
    questionsServiceView = null;
    catalogLayoutView.setOnClickListener(null);
    catalogLayoutView = null;
  }
}
