/*
 * Shows one course package per row: its title, its time range with a count, its learning progress,
 * and up to three teacher avatars with names. All values come from one APIKeChengAllListBean,
 * which convert reads for each row. Each teacher slot is filled only when its image and name
 * fields both have text.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;
import com.zalronix.anquan.utils.CommonUtils;

import java.util.ArrayList;

public class CourseAdapter extends BaseListAdapter<APIKeChengAllListBean> {

    /**
     * The list and row layout id are handed to BaseListAdapter unchanged, so the row layout must
     * contain every view id that convert looks up.
     */
    public CourseAdapter(Context context, @org.jetbrains.annotations.NotNull ArrayList<APIKeChengAllListBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull CommonViewHolder holder, APIKeChengAllListBean data, int position) {
        TextView teacherNameOne = (TextView) holder.getView(R.id.tv1);
        ImageView teacherImageOne = (ImageView) holder.getView(R.id.iv1);
        TextView teacherNameTwo = (TextView) holder.getView(R.id.tv2);
        ImageView teacherImageTwo = (ImageView) holder.getView(R.id.iv2);
        TextView teacherNameThree = (TextView) holder.getView(R.id.tv3);
        ImageView teacherImageThree = (ImageView) holder.getView(R.id.iv3);
        TextView tvProgress = (TextView) holder.getView(R.id.tvProgress);

        //当前的课程进度
        if (CommonUtils.isStringNotEmpty(data.getXueXiJiLu()) && !"0".equals(data.getXueXiJiLu())) {
            tvProgress.setText(String.format(context.getResources().getString(R.string.course_progress), data.getXueXiJiLu()));
            tvProgress.setTextColor(Color.parseColor("#F85959"));
        } else {
            tvProgress.setText("");
            tvProgress.setTextColor(Color.parseColor("#A8A5A5"));
        }
        // Type name and package name are joined with no separator, so "A" and "B" show as "AB".
        holder.setText(R.id.tvTitle, (CharSequence) (data.getPackageTypeName() + data.getPackageName()));
        // The course_time string gets two arguments: the start and end joined by
        // CommonUtils.joinDateParts, then getNum().
        holder.setText(R.id.tvTime, (CharSequence) String.format(context.getString(R.string.course_time), CommonUtils.joinDateParts(data.getStartTime(), data.getEndTime()), data.getNum()));
        //老师一的
        if (CommonUtils.isStringNotEmpty(data.getTeacherImageOne()) && CommonUtils.isStringNotEmpty(data.getPackageTeacherOne())) {
            CommonUtils.loadAvatar(context, teacherImageOne, data.getTeacherImageOne());
            teacherNameOne.setText(data.getPackageTeacherOne());
        }
        //老师二的
        if (CommonUtils.isStringNotEmpty(data.getTeacherImageTwo()) && CommonUtils.isStringNotEmpty(data.getTeacherImageTwo())) {
            CommonUtils.loadAvatar(context, teacherImageTwo, data.getTeacherImageTwo());
            teacherNameTwo.setText(data.getPackageTeacherTwo());
        }
        //老师三的
        if (CommonUtils.isStringNotEmpty(data.getTeacherImageThree()) && CommonUtils.isStringNotEmpty(data.getTeacherImageThree())) {
            CommonUtils.loadAvatar(context, teacherImageThree, data.getTeacherImageThree());
            teacherNameThree.setText(data.getPackageTeacherThree());
        }
    }
}
