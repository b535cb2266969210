/*
 * Finds the activity's list, player, container layouts and back image by id and stores them in its
 * fields. It sends clicks from the back image and from activity_free_audition_zx to the activity's
 * onClick. unbind clears those fields and listeners; titleView is not handled here.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.ZPlayer;

public class ZYFreeAuditionsActivity_ViewBinding implements Unbinder {
    private ZYFreeAuditionsActivity target;

    private View view2131296395;
    private View view2131296875;

    @UiThread
    public ZYFreeAuditionsActivity_ViewBinding(ZYFreeAuditionsActivity target) {
        // Uses the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYFreeAuditionsActivity_ViewBinding(final ZYFreeAuditionsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the view is missing or has another type.
        target.freeRecycle = Utils.findRequiredViewAsType(source, R.id.free_recycle, "field 'freeRecycle'", RecyclerView.class);
        target.viewSuperPlayer = Utils.findRequiredViewAsType(source, R.id.view_super_player, "field 'viewSuperPlayer'", ZPlayer.class);
        target.freeLayout = Utils.findRequiredViewAsType(source, R.id.free_layout, "field 'freeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.free_backImage, "field 'freeBackImage' and method 'onClick'");
        target.freeBackImage = Utils.castView(view, R.id.free_backImage, "field 'freeBackImage'", ImageView.class);
        view2131296395 = view;
        // A debouncing wrapper, so a rapid repeat click does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.freeRelative = Utils.findRequiredViewAsType(source, R.id.free_relative, "field 'freeRelative'", RelativeLayout.class);
        // This view only gets a click handler and no field.
        view = Utils.findRequiredView(source, R.id.activity_free_audition_zx, "method 'onClick'");
        view2131296875 = view;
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
        ZYFreeAuditionsActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.freeRecycle = null;
        target.viewSuperPlayer = null;
        target.freeLayout = null;
        target.freeBackImage = null;
        target.freeRelative = null;

        view2131296395.setOnClickListener(null);
        view2131296395 = null;
        view2131296875.setOnClickListener(null);
        view2131296875 = null;
    }
}
