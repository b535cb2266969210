/*
 * Connects a course detail fragment to its layout: the constructor looks up nine views by id into
 * the fragment's fields and attaches debounced click listeners to three more views, each
 * forwarding to the fragment's single onClick. The three click views are kept in fields so unbind
 * can detach their listeners later. unbind is meant to run once, after the views are done with; a
 * second call throws.
 */
package com.zalronix.anquan.fragment.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;

public class ZYCourseDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is how a repeated unbind is
     * detected.
     */
    private ZYCourseDetailFragment target;
    /**
     * The click views are stored here because the fragment has no field for them, yet unbind must
     * reach them to remove their listeners.
     */
    private View downloadLayout;
    private View courseCatalogueLearntLayout;
    private View collectLayout;

    /**
     * Every field and every click view is required. A missing id or a view of the wrong type
     * throws while binding, and the quoted field or method name appears in the message.
     */
    @UiThread
    public ZYCourseDetailFragment_ViewBinding(final ZYCourseDetailFragment target, View source) {
        this.target = target;

        // Reused for each click view in turn; each result is saved to its own field before the
        // next lookup overwrites it.
        View view;
        // The fragment's fields are written directly from this class, so they must not be private.
        target.classTypeText = Utils.findRequiredViewAsType(source, R.id.class_type_text, "field 'classTypeText'", TextView.class);
        target.downloadImg = Utils.findRequiredViewAsType(source, R.id.kecheng_download_img, "field 'downloadImg'", ImageView.class);
        target.downloadText = Utils.findRequiredViewAsType(source, R.id.kecheng_download_text, "field 'downloadText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.course_detail_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.lanMuLayout = Utils.findRequiredViewAsType(source, R.id.player_lanmu_layout, "field 'lanMuLayout'", LinearLayout.class);
        target.recycleLayout = Utils.findRequiredViewAsType(source, R.id.recycle_layout, "field 'recycleLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_course_detail, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivCourseCatalogueLearntIcon = Utils.findRequiredViewAsType(source, R.id.iv_course_catalogue_learnt, "field 'ivCourseCatalogueLearntIcon'", ImageView.class);
        target.tvCourseCatalogueLearnt = Utils.findRequiredViewAsType(source, R.id.tv_course_catalogue_learnt, "field 'tvCourseCatalogueLearnt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.kecheng_download_layout, "method 'onClick'");
        downloadLayout = view;
        // The listener captures target, so as long as it stays on the view, the view keeps the
        // fragment reachable; unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The views call the same onClick, so the fragment has to tell them apart by the
                // id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_course_catalogue_learnt, "method 'onClick'");
        courseCatalogueLearntLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.kecheng_collect_layout, "method 'onClick'");
        collectLayout = view;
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
        ZYCourseDetailFragment target = this.target;
        // The first unbind set target to null, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the old view tree be collected while the fragment object
        // lives on.
        target.classTypeText = null;
        target.downloadImg = null;
        target.downloadText = null;
        target.recyclerView = null;
        target.lanMuLayout = null;
        target.recycleLayout = null;
        target.refreshLayout = null;
        target.ivCourseCatalogueLearntIcon = null;
        target.tvCourseCatalogueLearnt = null;

        // Each listener is detached before its field is nulled, since afterwards no reference to
        // that view would remain.
        downloadLayout.setOnClickListener(null);
        downloadLayout = null;
        courseCatalogueLearntLayout.setOnClickListener(null);
        courseCatalogueLearntLayout = null;
        collectLayout.setOnClickListener(null);
        collectLayout = null;
    }
}
