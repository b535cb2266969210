/*
 * Connects MyCollectionFragmentItem's three view fields to views in its inflated layout and clears
 * them again. The constructor looks up each view by id under source and casts it to the field's
 * type. unbind nulls those fields and its own target reference, so a second unbind fails instead
 * of silently doing nothing.
 */
package com.zalronix.anquan.fragment.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class MyCollectionFragmentItem_ViewBinding implements Unbinder {
  private MyCollectionFragmentItem target;

  @UiThread
  public MyCollectionFragmentItem_ViewBinding(MyCollectionFragmentItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used only in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_collection_test_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionFragmentItem target = this.target;
    // A null target means unbind already ran, so repeat calls are rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.multipleStatusView = null;
  }
}
