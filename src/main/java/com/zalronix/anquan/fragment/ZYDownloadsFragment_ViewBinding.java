/*
 * Gives ZYDownloadsFragment its six views and routes clicks on select_all and btn_delete to its
 * onClick. unbind clears the fields and detaches both listeners. It is in the form of a
 * ButterKnife generated binding.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class ZYDownloadsFragment_ViewBinding implements Unbinder {
    private ZYDownloadsFragment target;
    private View selectAllView;
    private View btnDeleteView;

    @UiThread
    public ZYDownloadsFragment_ViewBinding(final ZYDownloadsFragment target, View source) {
        this.target = target;
        View view;
        target.myListview = Utils.findRequiredViewAsType(source, R.id.my_listview, "field 'myListview'", ListView.class);
        // findRequiredView throws when the id is missing. The message names both the field and the
        // onClick method that depend on this view.
        view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onClick'");
        target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", TextView.class);
        // The view is kept in this binding so unbind can remove its click listener later.
        selectAllView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
        // re-enable step, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // delete is bound only as a field and gets no click listener.
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", RelativeLayout.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.xiazailayhout = Utils.findRequiredViewAsType(source, R.id.xiazailayhout, "field 'xiazailayhout'", LinearLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYDownloadsFragment target = this.target;
        // unbind may run only once. A second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myListview = null;
        target.selectAll = null;
        target.delete = null;
        target.btnDelete = null;
        target.xiazailayhout = null;
        target.multipleStatusView = null;

        // Removing the listeners means these views no longer call back into the fragment after
        // unbind.
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}
