/*
 * Connects CourseItemFragment's three bound views: the constructor finds each one by id in the
 * inflated root and stores it in the fragment's field, and unbind sets them back to null.
 * findRequiredViewAsType fails during binding when an id is missing or holds a different view
 * class. unbind works once; a second call throws because target was set to null by the first.
 */
package com.zalronix.anquan.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class CourseItemFragment_ViewBinding implements Unbinder {
    private CourseItemFragment target;

    @UiThread
    public CourseItemFragment_ViewBinding(CourseItemFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.course_item_multipleView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.multipleStatusView = null;
        target.rvCourse = null;
    }
}
