/*
 * Gives ZYDownloadDoneFragment2 its three views by id, and on unbind clears those fields again. It
 * is in the form of a ButterKnife generated binding.
 */
package com.zalronix.anquan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;

public class ZYDownloadDoneFragment2_ViewBinding implements Unbinder {
    private ZYDownloadDoneFragment2 target;

    @UiThread
    public ZYDownloadDoneFragment2_ViewBinding(ZYDownloadDoneFragment2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has a different
        // class, so the layout must define all three ids.
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.course_down_details_manager_multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.download_viewpager_tab, "field 'tabLayout1'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.course_down_details_tab_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYDownloadDoneFragment2 target = this.target;
        // unbind may run only once. A second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.tabLayout1 = null;
        target.viewPager = null;
    }
}
