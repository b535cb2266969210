/*
 * Connects the recording fragment's four view fields to the views of its inflated layout and
 * releases them later. The constructor looks up each id in source and assigns the typed view to
 * the fragment, and unbind clears those fields again; it may be called only once per binding.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYRecordingFragment_ViewBinding implements Unbinder {
    private ZYRecordingFragment target;

    @UiThread
    public ZYRecordingFragment_ViewBinding(ZYRecordingFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the requested
        // type, naming the field in the message.
        target.recordingExpand = Utils.findRequiredViewAsType(source, R.id.recording_expand, "field 'recordingExpand'", ExpandableListView.class);
        target.recordingPullfresh = Utils.findRequiredViewAsType(source, R.id.recording_pullfresh, "field 'recordingPullfresh'", PtrClassicFrameLayout.class);
        target.login_text = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'login_text'", TextView.class);
        target.myRecordingXuanke = Utils.findRequiredViewAsType(source, R.id.my_recording_xuanke, "field 'myRecordingXuanke'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYRecordingFragment target = this.target;
        // target is nulled before the fields, so a second unbind call fails with this exception
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordingExpand = null;
        target.recordingPullfresh = null;
        target.login_text = null;
        target.myRecordingXuanke = null;
    }
}
