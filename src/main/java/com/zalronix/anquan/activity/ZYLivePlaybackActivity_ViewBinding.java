/*
 * Binds four view fields of ZYLivePlaybackActivity and makes live_image a click target that calls
 * the activity's no-argument onClick, which finishes the screen. unbind clears the target, nulls
 * all four fields and removes the single listener; calling it twice throws.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYLivePlaybackActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, marking the binding as cleared.
     */
    private ZYLivePlaybackActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View liveImageView;

    @UiThread
    public ZYLivePlaybackActivity_ViewBinding(ZYLivePlaybackActivity target) {
        // Searches the window decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYLivePlaybackActivity_ViewBinding(final ZYLivePlaybackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.live_image, "field 'liveImage' and method 'onClick'");
        // live_image is both a field and the click target, so the view is found once and cast into
        // the field.
        target.liveImage = Utils.castView(view, R.id.live_image, "field 'liveImage'", ImageView.class);
        liveImageView = view;
        // Debounced clicks call onClick with no argument, because the activity's handler takes no
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // These lookups throw if an id is missing or the view has the wrong type.
        target.liveText = Utils.findRequiredViewAsType(source, R.id.live_text, "field 'liveText'", TextView.class);
        target.liveExListview = Utils.findRequiredViewAsType(source, R.id.live_exListview, "field 'liveExListview'", ExpandableListView.class);
        target.noClassLinear = Utils.findRequiredViewAsType(source, R.id.no_class_linear, "field 'noClassLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYLivePlaybackActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's fields so it stops holding the views.
        target.liveImage = null;
        target.liveText = null;
        target.liveExListview = null;
        target.noClassLinear = null;

        // Removing the listener releases the captured activity.
        liveImageView.setOnClickListener(null);
        liveImageView = null;
    }
}
