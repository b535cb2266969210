/*
 * Connects three views of ZYHomeActivity (tvLogin, tvRegister, home_look) to the activity's one
 * onClick(View) handler, and disconnects them in unbind. The constructor finds each view by id
 * inside the source view, keeps it in a field, and gives it a debouncing click listener that
 * passes the clicked view to the target. unbind may run only once; it clears the target and then
 * removes every listener.
 */
package com.zalronix.anquan.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYHomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving clicks; unbind sets it to null, and a null value marks the binding as
     * already cleared.
     */
    private ZYHomeActivity target;

    /**
     * These views are kept only so unbind can remove their listeners later.
     */
    private View tvLoginView;
    private View tvRegisterView;
    private View homeLookView;

    @UiThread
    public ZYHomeActivity_ViewBinding(ZYHomeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYHomeActivity_ViewBinding(final ZYHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source; the description string goes
        // into that error message.
        view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onClick'");
        tvLoginView = view;
        // The debouncing listener ignores rapid repeated clicks and calls doClick only for an
        // accepted one, which forwards the view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_look, "method 'onClick'");
        homeLookView = view;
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
        ZYHomeActivity target = this.target;
        // A second call to unbind fails here instead of dereferencing the views it already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops the anonymous classes that hold the target, so the views no
        // longer keep the activity reachable.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        homeLookView.setOnClickListener(null);
        homeLookView = null;
    }
}
