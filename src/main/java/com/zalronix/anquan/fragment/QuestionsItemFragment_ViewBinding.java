/*
 * Connects QuestionsItemFragment's annotated view fields to views in its inflated layout and
 * routes taps on the resume bar to the fragment's onClick through a debouncing listener. The
 * constructor looks up each required view by id and fails if one is missing or of the wrong type.
 * unbind clears the same fields and detaches the listener, and it may run only once.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.rvbanner.AutoPlayRecyclerView;

public class QuestionsItemFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private QuestionsItemFragment target;

    /**
     * Kept so that unbind can remove the click listener from the resume bar.
     */
    private View continueView;
    @UiThread
    public QuestionsItemFragment_ViewBinding(final QuestionsItemFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.question_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.question_item_smartRefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.autoPlayRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvBanner, "field 'autoPlayRecyclerView'", AutoPlayRecyclerView.class);
        View view;
      // One view serves as both the continueLayout field and the onClick source, so the lookup
      // message names both.
      view=   Utils.findRequiredView(source,R.id.continue_to_do_questions_layout,"field 'continueLayout' and method 'onClick'");
      target.continueLayout=Utils.castView(view,R.id.continue_to_do_questions_layout,"field 'continueLayout'",RelativeLayout.class);
      continueView=view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onClick(v);
          }
      });
        target.continueTextView = Utils.findRequiredViewAsType(source, R.id.continue_to_do_questions_title, "field 'continueTextView'", TextView.class);
        target.jinGangRecy = Utils.findRequiredViewAsType(source, R.id.jingang_reycleview, "field 'jinGangRecy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionsItemFragment target = this.target;
        // Throws IllegalStateException on a second call, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.autoPlayRecyclerView = null;
        target.continueLayout = null;
        target.continueTextView = null;
        target.jinGangRecy = null;

        continueView.setOnClickListener(null);
        continueView = null;
    }
}
