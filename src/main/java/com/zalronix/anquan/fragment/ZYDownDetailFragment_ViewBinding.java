/*
 * Looks up the three views by id in the fragment's root view and stores them in its fields,
 * failing at once if a view is missing or has another type. unbind nulls those fields and works
 * once; a second call throws IllegalStateException. The fragment keeps this Unbinder from
 * ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class ZYDownDetailFragment_ViewBinding implements Unbinder {
  private ZYDownDetailFragment target;

  @UiThread
  public ZYDownDetailFragment_ViewBinding(ZYDownDetailFragment target, View source) {
    this.target = target;

    target.mDownDetailList = Utils.findRequiredViewAsType(source, R.id.avtivity_downdetail_list, "field 'mDownDetailList'", ListView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.course_down_details_list_multipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_course_down_details_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYDownDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownDetailList = null;
    target.mMultipleStatusView = null;
    target.mRefreshLayout = null;
  }
}
