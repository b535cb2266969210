/*
 * Wires ZYDownLoadLanmuActivity to its layout. It finds the list, status view, progress bar and
 * progress text by id, assigns them to the activity's fields, and routes clicks on the back button
 * to the activity's onClick. unbind reverses all of this and may only be called once.
 */
package com.zalronix.anquan.activity.down;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class ZYDownLoadLanmuActivity_ViewBinding implements Unbinder {
    private ZYDownLoadLanmuActivity target;

    private View downBackView;

    @UiThread
    public ZYDownLoadLanmuActivity_ViewBinding(ZYDownLoadLanmuActivity target) {
        // Uses the window's decor view as the root searched for every id, so it must run after the
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYDownLoadLanmuActivity_ViewBinding(final ZYDownLoadLanmuActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.download_progress_layout, "field 'progressBar'", ProgressBar.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.download_multipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.downloadListView = Utils.findRequiredViewAsType(source, R.id.download_list_view, "field 'downloadListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.down_back, "method 'onClick'");
        downBackView = view;
        // The debouncing listener drops a repeated click posted before the first is handled, so a
        // double tap finishes the activity only once.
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
        ZYDownLoadLanmuActivity target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of clearing fields that are already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.progressBar = null;
        target.progressText = null;
        target.mMultipleStatusView = null;
        target.downloadListView = null;

        // Clearing the listener drops the view's reference back to the activity.
        downBackView.setOnClickListener(null);
        downBackView = null;
    }
}
