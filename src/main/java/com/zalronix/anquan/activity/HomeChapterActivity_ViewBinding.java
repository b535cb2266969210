/*
 * Finds the back button, paper list and refresh layout of HomeChapterActivity in the given root
 * and stores them in its fields; unbind clears them and can run only once. Click handling for the
 * back button is set in the activity itself.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;

public class HomeChapterActivity_ViewBinding implements Unbinder {
    private HomeChapterActivity target;

    @UiThread
    public HomeChapterActivity_ViewBinding(HomeChapterActivity target) {
        // The window's decor view is the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeChapterActivity_ViewBinding(HomeChapterActivity target, View source) {
        this.target = target;

        // Throws if a view is missing or has another type.
        target.ivChapterBack = Utils.findRequiredViewAsType(source, R.id.iv_chapter_back, "field 'ivChapterBack'", ImageView.class);
        target.rlvHomeChapter = Utils.findRequiredViewAsType(source, R.id.rlv_home_chapter, "field 'rlvHomeChapter'", RecyclerView.class);
        target.srlHomeChapter = Utils.findRequiredViewAsType(source, R.id.srl_home_chapter, "field 'srlHomeChapter'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeChapterActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivChapterBack = null;
        target.rlvHomeChapter = null;
        target.srlHomeChapter = null;
    }
}
