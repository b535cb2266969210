/*
 * Binds MyCourseFragment's view fields to views found by id in a layout, and routes four clickable
 * views to the fragment's onClick, following ButterKnife's generated-binding pattern. The
 * constructor looks up each required view, casts it to the field's type and stores it on the
 * target. A lookup fails with a message naming the field when the id is missing or the view has
 * the wrong type. The four clickable views are also kept in this object so unbind can detach their
 * listeners. unbind clears the fields and listeners, and a second call throws.
 */
package com.zalronix.anquan.fragment.classroom;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.view.MyExpandableListView;

public class MyCourseFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    private MyCourseFragment target;
    /**
     * The clickable views are held here, apart from the target's fields, because unbind nulls
     * those fields before it removes the listeners.
     */
    private View radioKechengView;
    private View radioZhiboView;
    private View radioPlaybackView;
    private View jixutingkeLayoutView;

    @UiThread
    public MyCourseFragment_ViewBinding(final MyCourseFragment target, View source) {
        this.target = target;
        target.radioLayout = Utils.findRequiredViewAsType(source, R.id.radio_layout, "field 'radioLayout'", RadioGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.radio_kecheng, "field 'radioKecheng' and method 'onClick'");
        target.radioKecheng = Utils.castView(view, R.id.radio_kecheng, "field 'radioKecheng'", RadioButton.class);
        radioKechengView = view;
        // DebouncingOnClickListener ignores a click that comes right after another one. All four
        // listeners forward the clicked view to the same onClick, which must tell them apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same local variable is reused for each clickable lookup, so each view is copied to
        // its own field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.radio_zhibo, "field 'radioZhibo' and method 'onClick'");
        target.radioZhibo = Utils.castView(view, R.id.radio_zhibo, "field 'radioZhibo'", RadioButton.class);
        radioZhiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_playback, "field 'radioPlayback' and method 'onClick'");
        target.radioPlayback = Utils.castView(view, R.id.radio_playback, "field 'radioPlayback'", RadioButton.class);
        radioPlaybackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that are not clickable only need a typed lookup and are not kept in this object.
        target.firstMultipleView = Utils.findRequiredViewAsType(source, R.id.my_course_statusview, "field 'firstMultipleView'", MultipleStatusView.class);
        target.secondStatusview = Utils.findRequiredViewAsType(source, R.id.zhibo_statusview, "field 'secondStatusview'", MultipleStatusView.class);
        target.thirdStatusview = Utils.findRequiredViewAsType(source, R.id.zhibohuifang_statusview, "field 'thirdStatusview'", MultipleStatusView.class);
        target.firstListView = Utils.findRequiredViewAsType(source, R.id.my_course_listview, "field 'firstListView'", MyExpandableListView.class);
        target.secondListView = Utils.findRequiredViewAsType(source, R.id.zhibo_recyclerview, "field 'secondListView'", RecyclerView.class);
        target.thirdListView = Utils.findRequiredViewAsType(source, R.id.zhibohuifang_listview, "field 'thirdListView'", MyExpandableListView.class);
        View view2 = Utils.findRequiredView(source, R.id.jixutingke_layout, "field 'jixutingkelayout' and method 'onClick'");
        target.jixutingkelayout = Utils.castView(view2, R.id.jixutingke_layout, "field 'jixutingkelayout'", RelativeLayout.class);
        jixutingkeLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.jixubofangTitle = Utils.findRequiredViewAsType(source, R.id.jixubofang_title, "field 'jixubofangTitle'", TextView.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.my_course_refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourseFragment target = this.target;
        // A second unbind finds target null and throws, instead of running on fields that were
        // already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.radioLayout = null;
            target.radioKecheng = null;
            target.radioZhibo = null;
            target.radioPlayback = null;
            target.firstMultipleView = null;
            target.secondStatusview = null;
            target.thirdStatusview = null;
            target.firstListView = null;
            target.secondListView = null;
            target.thirdListView = null;
            target.jixutingkelayout = null;
            target.jixubofangTitle = null;
            target.mRefreshlayout = null;
            // Removing each listener also drops the view's reference to the fragment, which the
            // anonymous listener class captured.
            radioKechengView.setOnClickListener(null);
            radioKechengView = null;
            radioZhiboView.setOnClickListener(null);
            radioZhiboView = null;
            radioPlaybackView.setOnClickListener(null);
            radioPlaybackView = null;
            jixutingkeLayoutView.setOnClickListener(null);
            jixutingkeLayoutView = null;
        }
    }
}
