package com.zalronix.anquan.adapter;

import android.content.Context;

import com.zalronix.anquan.httpbean.ZYRecordingBean;

import java.util.List;

/**
 * 直播回看: the replays grouped by subject, shown like the recorded courses.
 */
public class PlaybackAdapter extends RecordingAdapter {

    public PlaybackAdapter(List<ZYRecordingBean.DataBean> subjects, Context context) {
        super(subjects, context);
    }
}
