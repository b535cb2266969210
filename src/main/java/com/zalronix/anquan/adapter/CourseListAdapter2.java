/*
 * Binds one course package per row: the direction and package name as titles, a sales label, the
 * price, the course hours and a purchased badge. Each row also holds a horizontal RecyclerView of
 * teacher avatars and names. On every bind it gets a new layout manager and a new anonymous
 * adapter over that item's teacher list.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;
import com.zalronix.anquan.utils.CommonUtils;

import java.util.ArrayList;

public class CourseListAdapter2 extends BaseListAdapter<APIKeChengAllListBean> {
    public CourseListAdapter2(Context mContext, ArrayList<APIKeChengAllListBean> mDataList, int item) {
        super(mContext, mDataList, item);
    }

    @Override
    public void convert(CommonViewHolder holder, APIKeChengAllListBean item, int position) {
        //标题
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvBugCount = holder.getView(R.id.tvBugCount);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        ImageView ivIsBuy = holder.getView(R.id.ivIsBuy);
        TextView tvTime = holder.getView(R.id.tvTime);
        RecyclerView recyclerView = holder.getView(R.id.person_recycler);
        TextView second_title_tv = holder.getView(R.id.second_title_tv);

        tvTitle.setText(item.getFangXiang());
        second_title_tv.setText(item.getPackageName());

        // Counts above 100 show the sold count, and 100 or fewer show the new label. For example,
        // 101 gives 已售101人 while 100 gives 新品.
        if (item.getBuyCount() > 100) {
            tvBugCount.setText("已售" + item.getBuyCount() + "人");
        } else {
            tvBugCount.setText("新品");
        }

        tvPrice.setText("￥" + item.getPrice());
        // The hours are cast to int before formatting, which drops any fraction, so 12.5 becomes
        // 12.
        tvTime.setText(String.format(mContext.getString(R.string.course_time2), "" + (int) item.getCourseHour()));

        // Only the value 1 shows the badge and any other value hides it, so a recycled row never
        // keeps an earlier row's badge.
        if (1 == item.getIsGouMai()) {
            ivIsBuy.setVisibility(View.VISIBLE);
        } else {
            ivIsBuy.setVisibility(View.GONE);
        }

        // The nested list is rebuilt on each bind so a recycled row shows only this item's
        // teachers.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new BaseListAdapter<APIKeChengAllListBean.TeacherBean>(mContext, item.getTeacher(), R.layout.item_head_img) {
            @Override
            public void convert(CommonViewHolder holder, APIKeChengAllListBean.TeacherBean item, int position) {
                ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
                TextView tv1 = (TextView) holder.getView(R.id.tv1);
                CommonUtils.loadAvatar(mContext, iv1, item.getTeacherImage());
                tv1.setText(item.getTeacherName());
            }
        });
    }
}
