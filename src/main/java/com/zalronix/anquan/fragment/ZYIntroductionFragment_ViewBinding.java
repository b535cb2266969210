/*
 * Gives ZYIntroductionFragment its single ImageView by id and clears the field on unbind. It is in
 * the form of a ButterKnife generated binding.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYIntroductionFragment_ViewBinding implements Unbinder {
    private ZYIntroductionFragment target;

    @UiThread
    public ZYIntroductionFragment_ViewBinding(ZYIntroductionFragment target, View source) {
        this.target = target;

        // This throws if the layout has no fragment_introduction id or if that view is not an
        // ImageView.
        target.fragment_introduction = Utils.findRequiredViewAsType(source, R.id.fragment_introduction, "field 'fragment_introduction'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYIntroductionFragment target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment_introduction = null;
    }
}
