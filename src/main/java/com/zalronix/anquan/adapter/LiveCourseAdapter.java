/*
 * Fills each row from one live-class record and picks the button text from the start time and
 * booking state at bind time. The click only reports to the owner. The adapter never changes the
 * text itself, so a new state shows only after the owner updates the list and the rows rebind.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.httpbean.live.MyCourseLiveBean;
import com.zalronix.anquan.utils.StorageUtils;

import java.util.ArrayList;

/**
 * 我的直播: one row per live with its name, time and a button. Before the start the button books
 * (YuYueState 1) or cancels (2) and reports onOrder(true, item); once started it enters the room
 * and reports onOrder(false, item).
 */
public class LiveCourseAdapter extends BaseListAdapter<MyCourseLiveBean.ResultDataBean> {
    private OrderListener listener;

    public interface OrderListener {
        void onOrder(boolean is, Object item);
    }

    public LiveCourseAdapter(Context context, ArrayList<MyCourseLiveBean.ResultDataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setListener(OrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(CommonViewHolder holder, final MyCourseLiveBean.ResultDataBean item, int position) {
        holder.setText(R.id.tv_live_course_name, item.getLiveClassName());
        holder.setText(R.id.tv_live_course_time, item.getStartTime() + " - " + item.getEndTime());
        TextView order = holder.getView(R.id.tv_live_course_order);
        // Fixed when the row is bound, so a live that starts while its row is on screen keeps the
        // old button until the next bind.
        final boolean started = StorageUtils.isLiveStarted(item.getStartTime());
        if (started) {
            order.setText(R.string.live_enter_room);
        } else if (TextUtils.equals("2", "" + item.getYuYueState())) {
            order.setText(R.string.live_reserved);
        } else {
            order.setText(R.string.live_reserve);
        }
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrder(!started, item);
                }
            }
        });
    }
}
