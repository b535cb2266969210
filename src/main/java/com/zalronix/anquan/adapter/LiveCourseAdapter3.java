/*
 * Binds live-class rows: title, booking count, teacher name and avatar, and a time-range line. It
 * then sets the action button's text, background and alpha, and the audio icon, from
 * CommonUtils.getActivityStatus for the class start and end. Going by the button texts, cases 0, 1
 * and 2 mean before the class, during it and after it.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;
import com.zalronix.anquan.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 直播课程列表adapter
 */

public class LiveCourseAdapter3 extends BaseListAdapter<APIKeChengAllListBean> {

    public LiveCourseAdapter3(Context context, ArrayList<APIKeChengAllListBean> mList, int mLayoutId) {
        super(context, mList, mLayoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, final APIKeChengAllListBean keChengListBean,int position) {

        ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
        TextView itemTitle = (TextView) holder.getView(R.id.tvTitle);
        TextView tv1 = (TextView) holder.getView(R.id.tv1);
        TextView tvTime = (TextView) holder.getView(R.id.tvTime);
        TextView tvPeople = (TextView) holder.getView(R.id.tvPeople);
        TextView tvButton = (TextView) holder.getView(R.id.tvButton);
        LinearLayout llButton = (LinearLayout) holder.getView(R.id.llButton);
        ImageView ivAudio = (ImageView) holder.getView(R.id.ivAudio);

        itemTitle.setText(keChengListBean.getLiveClaaName());
        // Appending an empty string turns the int count into text. Passing the int straight to
        // setText would be read as a string resource id.
        tvPeople.setText(keChengListBean.getYuYuanCount() + "");
        tv1.setText("直播老师：" + keChengListBean.getZhiBoLaoShi());
        CommonUtils.loadAvatar(context,iv1, keChengListBean.getLaoShiImgURL());

        //时间
        tvTime.setText("直播时间：" + CommonUtils.formatShortDateRange(keChengListBean.getStartTime(), keChengListBean.getEndTime()));
        //正在直播 预约 回放

        switch (CommonUtils.getActivityStatus(keChengListBean.getStartTime(),keChengListBean.getEndTime())) {
            case 0:
                ivAudio.setVisibility(View.GONE);
                tvButton.setText("立即预约");
                tvButton.setAlpha(1);
                llButton.setBackgroundResource(R.drawable.bg_ljyy);
                // A positive booking flag replaces the text just set and dims the button to 0.6
                // alpha. Every case resets alpha to 1 first, so a reused row does not stay dimmed.
                if (keChengListBean.getIsYuYue() > 0) {
                    tvButton.setText("已预约");
                    tvButton.setAlpha(0.6f);
                }
                break;
            case 1:
                ivAudio.setVisibility(View.VISIBLE);
                tvButton.setText("正在直播");
                llButton.setBackgroundResource(R.drawable.bg_zzzb);
                tvButton.setAlpha(1);
                break;
            // The replay branch sets no background, so llButton keeps the background it already
            // had.
            case 2:
                tvButton.setAlpha(1);
                tvButton.setText("直播回放");
                ivAudio.setVisibility(View.GONE);
                break;
        }
    }

}
