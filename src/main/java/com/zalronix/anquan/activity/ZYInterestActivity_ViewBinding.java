/*
 * Binds the two option TextViews of ZYInterestActivity as fields and click targets. The
 * constructor looks up each view, casts it into the activity's field and attaches a debouncing
 * listener that forwards the view to onClick(View), which tells the options apart by id. unbind
 * clears the target, nulls both fields and removes both listeners, and it may be called only once.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYInterestActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a null value means the binding was already cleared.
     */
    private ZYInterestActivity target;

    /**
     * Kept separately from the activity's fields so listeners can still be removed after those
     * fields are nulled.
     */
    private View strYijiJianZaoShiView;
    private View strErjiJianZaoShiView;

    @UiThread
    public ZYInterestActivity_ViewBinding(ZYInterestActivity target) {
        // The decor view is the default search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYInterestActivity_ViewBinding(final ZYInterestActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.strYijiJianZaoShi, "field 'strYijiJianZaoShi' and method 'onClick'");
        // The cast fails with the field description if the view is not a TextView.
        target.strYijiJianZaoShi = Utils.castView(view, R.id.strYijiJianZaoShi, "field 'strYijiJianZaoShi'", TextView.class);
        strYijiJianZaoShiView = view;
        // Debouncing drops a quick second click, so only one MainActivity launch is triggered by a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.strErjiJianZaoShi, "field 'strErjiJianZaoShi' and method 'onClick'");
        target.strErjiJianZaoShi = Utils.castView(view, R.id.strErjiJianZaoShi, "field 'strErjiJianZaoShi'", TextView.class);
        strErjiJianZaoShiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYInterestActivity target = this.target;
        // A repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first so the activity no longer holds the views.
        target.strYijiJianZaoShi = null;
        target.strErjiJianZaoShi = null;

        // Removing the listener releases the captured target.
        strYijiJianZaoShiView.setOnClickListener(null);
        strYijiJianZaoShiView = null;
        strErjiJianZaoShiView.setOnClickListener(null);
        strErjiJianZaoShiView = null;
    }
}
