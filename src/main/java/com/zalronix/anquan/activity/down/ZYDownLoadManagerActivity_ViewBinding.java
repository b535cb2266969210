/*
 * Connects ZYDownLoadManagerActivity to its layout. Each bound field is looked up by id under the
 * source view and assigned. Four clickable views, the back button, the delete-commit text, the
 * delete-mode toggle and the select-all area, get listeners that all call the activity's single
 * onClick, which tells them apart by view id. The toggle and select-all areas are kept only in
 * this binding, not in the activity. unbind clears the fields and listeners and may run only once.
 */
package com.zalronix.anquan.activity.down;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;

public class ZYDownLoadManagerActivity_ViewBinding implements Unbinder {
    private ZYDownLoadManagerActivity target;

    /**
     * Each clickable view is remembered so unbind can detach its listener later.
     */
    private View downBackView;
    private View deleteView;
    private View detailsDeleteView;
    private View selectView;

    @UiThread
    public ZYDownLoadManagerActivity_ViewBinding(ZYDownLoadManagerActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYDownLoadManagerActivity_ViewBinding(final ZYDownLoadManagerActivity target, View source) {
        this.target = target;

        View view;
        target.downTab = Utils.findRequiredViewAsType(source, R.id.down_tab, "field 'downTab'", SlidingTabLayout.class);
        // The back button is both a field and a click source, so it is found once as a plain View
        // and then cast; castView throws if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.down_back, "field 'ic_back' and method 'onClick'");
        target.ic_back = Utils.castView(view, R.id.down_back, "field 'ic_back'", ImageView.class);
        downBackView = view;
        // The debouncing listener ignores a click that arrives before the previous one is handled,
        // so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.down_ViewPager = Utils.findRequiredViewAsType(source, R.id.down_tab_viewpager, "field 'down_ViewPager'", ViewPager.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.download_progress_layout, "field 'progressBar'", ProgressBar.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.course_down_manager_multipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.tvDownSelectAll = Utils.findRequiredViewAsType(source, R.id.download_selectAll_text, "field 'tvDownSelectAll'", TextView.class);
        target.ivDownSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_course_down_select_all, "field 'ivDownSelectAll'", ImageView.class);
        // Same pattern as the back button: tvDownDelete is both read by the activity and clicked.
        view = Utils.findRequiredView(source, R.id.tv_course_down_delete, "field 'tvDownDelete' and method 'onClick'");
        target.tvDownDelete = Utils.castView(view, R.id.tv_course_down_delete, "field 'tvDownDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCourseDownDetailsDelete = Utils.findRequiredViewAsType(source, R.id.iv_course_down_details_delete, "field 'ivCourseDownDetailsDelete'", ImageView.class);
        target.tvDownDetailsDelete = Utils.findRequiredViewAsType(source, R.id.tv_down_details_delete, "field 'tvDownDetailsDelete'", TextView.class);
        target.downGroup = Utils.findRequiredViewAsType(source, R.id.group_course_down_select_delete, "field 'downGroup'", Group.class);
        // Views with only a click handler get no field in the activity; the view id passed to
        // onClick is what picks the mode-toggle branch.
        view = Utils.findRequiredView(source, R.id.view_course_down_details_delete, "method 'onClick'");
        detailsDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This click area is separate from the select-all text and icon bound above; its click
        // flips allSelected in the activity.
        view = Utils.findRequiredView(source, R.id.view_course_down_select, "method 'onClick'");
        selectView = view;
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
        ZYDownLoadManagerActivity target = this.target;
        if (target == null) {
            // Guards against a second unbind, which would otherwise fail on the views already set
            // to null below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.downTab = null;
        target.ic_back = null;
        target.down_ViewPager = null;
        target.progressBar = null;
        target.progressText = null;
        target.mMultipleStatusView = null;
        target.tvDownSelectAll = null;
        target.ivDownSelectAll = null;
        target.tvDownDelete = null;
        target.ivCourseDownDetailsDelete = null;
        target.tvDownDetailsDelete = null;
        target.downGroup = null;

        // Detaching each listener drops the view's reference back to the activity.
        downBackView.setOnClickListener(null);
        downBackView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        detailsDeleteView.setOnClickListener(null);
        detailsDeleteView = null;
        selectView.setOnClickListener(null);
        selectView = null;
    }
}
