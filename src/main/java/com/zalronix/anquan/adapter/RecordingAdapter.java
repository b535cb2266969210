/*
 * Feeds an expandable list with subjects as groups and each subject's class-type list as children.
 * Counts and views are all read from the shared list at call time, so changes the owner makes show
 * after notifyDataSetChanged. Group rows also render the expanded state through an arrow image and
 * an open/close label.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ZYRecordingBean;

import java.util.List;

/**
 * 我的录播课程: one group per subject, its class types as children. The list is kept by
 * reference, so the owner changes it in place and notifies.
 */
public class RecordingAdapter extends BaseExpandableListAdapter {
    private List<ZYRecordingBean.DataBean> subjects;
    private LayoutInflater inflater;

    public RecordingAdapter(List<ZYRecordingBean.DataBean> subjects, Context context) {
        this.subjects = subjects;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // The list must not be null, because size is called on it directly.
        return subjects.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ZYRecordingBean.DataBean.MyKeChengList1Bean> children = subjects.get(groupPosition).getMyKeChengList1();
        // A subject with a null class list has no children, which keeps the list view from calling
        // getChild or getChildView for it; those two read the list without a null check.
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return subjects.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return subjects.get(groupPosition).getMyKeChengList1().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds is false, so ids carry no meaning across data
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.course_home_fragment_group_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_course_home_group_name)).setText(subjects.get(groupPosition).getSubjectName());
        ImageView arrow = convertView.findViewById(R.id.ic_course_home_group_arrow);
        TextView arrowText = convertView.findViewById(R.id.course_home_arrow_text);
        // Both the arrow and the label are set on every bind, since a recycled view may still show
        // another group's state.
        arrow.setImageResource(isExpanded ? R.drawable.course_home_group_up_black_arrow : R.drawable.course_home_group_down_black_arrow);
        arrowText.setText(isExpanded ? R.string.close : R.string.open);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.course_home_fragment_child_item, parent, false);
        }
        ZYRecordingBean.DataBean.MyKeChengList1Bean child = subjects.get(groupPosition).getMyKeChengList1().get(childPosition);
        ((TextView) convertView.findViewById(R.id.course_home_child_name)).setText(child.getClassTypeName());
        ((TextView) convertView.findViewById(R.id.course_home_child_num)).setText("");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach the list's child-click listener.
        return true;
    }
}
