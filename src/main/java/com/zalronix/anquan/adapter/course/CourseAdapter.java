/*
 * Binds lesson records to rows of the caller's layout and marks one selected row by colour.
 * Selection lives only in selectedPosition; a tap does not change it but reports the adapter
 * position, and the owner calls setSelectedPosition to move the highlight. Every data or selection
 * change refreshes all rows.
 */
package com.zalronix.anquan.adapter.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ZYMyCourse;

import java.util.List;

/**
 * 课程目录: the lessons of a class in the player (type 1) and in its course tab (type 0). Each row
 * shows the lesson name and length; the selected lesson is drawn in the highlight colour. The
 * row layout is the caller's and holds course_item_lesson_name and course_item_lesson_time.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.LessonHolder> {
    private Context context;
    private int layoutId;
    private int type;
    private List<ZYMyCourse.ResultDataBean.LessonListBean> lessons;
    /**
     * -1 means no lesson is highlighted, since no row has that position.
     */
    private int selectedPosition = -1;
    private ItemClickListener itemClickListener;
    private ItemSelectListener itemSelectListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface ItemSelectListener {
        void onItemSelect(int position);
    }

    public CourseAdapter(Context context, int layoutId, int type, List<ZYMyCourse.ResultDataBean.LessonListBean> lessons) {
        this.context = context;
        this.layoutId = layoutId;
        this.type = type;
        this.lessons = lessons;
    }

    /**
     * Shows this list instead of the current one.
     */
    public void setData(List<ZYMyCourse.ResultDataBean.LessonListBean> lessons) {
        this.lessons = lessons;
        notifyDataSetChanged();
    }

    /**
     * Shows this list, which holds the current rows followed by a loaded page.
     */
    public void appendData(List<ZYMyCourse.ResultDataBean.LessonListBean> lessons) {
        // Behaves the same as setData: the passed list must already contain the old rows, because
        // it replaces the held list instead of being added to it.
        this.lessons = lessons;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh repaints both the old and the new highlighted row; with 3 selected and
        // then 5, rows 3 and 5 both change colour.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @NonNull
    @Override
    public LessonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LessonHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final LessonHolder holder, int position) {
        ZYMyCourse.ResultDataBean.LessonListBean lesson = lessons.get(position);
        holder.name.setText(lesson.getLessonName());
        // Layouts without course_item_lesson_time leave this field null, and the length is then
        // not shown.
        if (holder.time != null) {
            holder.time.setText(lesson.getShiChang());
        }
        // The colour is set on every bind, so a recycled row that was highlighted goes back to
        // normal.
        holder.name.setTextColor(ContextCompat.getColor(context,
                position == selectedPosition ? R.color.course_lesson_selected : R.color.course_lesson_normal));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // Taps on a row whose position is NO_POSITION, such as one being removed, are
                // dropped.
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setData(null), shows no rows.
        return lessons == null ? 0 : lessons.size();
    }

    static class LessonHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView time;

        LessonHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.course_item_lesson_name);
            time = itemView.findViewById(R.id.course_item_lesson_time);
        }
    }
}
