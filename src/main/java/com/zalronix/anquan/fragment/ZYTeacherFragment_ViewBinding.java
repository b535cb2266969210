/*
 * Binds the teacher fragment's single ImageView to the inflated layout and clears it again in
 * unbind. The lookup throws if the id is missing or is not an ImageView, and unbind throws on a
 * second call because it nulls its target first.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYTeacherFragment_ViewBinding implements Unbinder {
    private ZYTeacherFragment target;

    @UiThread
    public ZYTeacherFragment_ViewBinding(ZYTeacherFragment target, View source) {
        this.target = target;

        target.fragment_introduction = Utils.findRequiredViewAsType(source, R.id.fragment_introduction, "field 'fragment_introduction'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYTeacherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment_introduction = null;
    }
}
