/*
 * Feeds an expandable list with groups and their child entries. Each group is titled by an exam or
 * directory name, and each child shows a name and a count label. Groups and child lists are two
 * parallel lists: child list i belongs to group i, and getChildrenCount, getChild and getChildView
 * all index childLists by group position. Rows are recycled through holders stored as view tags.
 * The setters only swap the lists, so a caller must notify the adapter afterward for the view to
 * redraw.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ZhiBoHuiFangBean;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.pragma.DebugLog;

public class HuiFangExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * A shared field reused by every getChildView call, reassigned from a new or tagged holder
     * before each use.
     */
    private ChildViewHolder childHolder = null;
    public HuiFangExpandableAdapter(Context context,
                                    ArrayList<ZhiBoHuiFangBean.ResultDataBean> groups,
                                    ArrayList<List<ZhiBoHuiFangBean.ResultDataBean.ClassTypeListBean>> lists) {
        this.context = context;
        // A null or empty argument becomes a new empty list, so later size calls never meet null.
        this.groups = (groups == null || groups.isEmpty()) ? new ArrayList<ZhiBoHuiFangBean.ResultDataBean>() : groups;
        this.childLists = (lists == null || lists.isEmpty()) ? new ArrayList<List<ZhiBoHuiFangBean.ResultDataBean.ClassTypeListBean>>() : lists;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Applies the same null-or-empty rule as the constructor. No notify call is made here.
     */
    public void setGroups(ArrayList<ZhiBoHuiFangBean.ResultDataBean> groups) {
        this.groups = (groups == null || groups.isEmpty()) ? new ArrayList<ZhiBoHuiFangBean.ResultDataBean>() : groups;
    }

    public void setChildLists(ArrayList<List<ZhiBoHuiFangBean.ResultDataBean.ClassTypeListBean>> childLists) {
        this.childLists = (childLists == null || childLists.isEmpty()) ? new ArrayList<List<ZhiBoHuiFangBean.ResultDataBean.ClassTypeListBean>>() : childLists;
    }
    /**
     * Declared after the setters but assigned in the constructor; both stay non-null from then on.
     */
    private ArrayList<ZhiBoHuiFangBean.ResultDataBean> groups;
    private ArrayList<List<ZhiBoHuiFangBean.ResultDataBean.ClassTypeListBean>> childLists;

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // The group count comes only from groups, so childLists needs an entry at every group
        // position.
        return (groups == null ? 0 : groups.size());
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        if (convertView == null) {
            convertView = (View) inflater.inflate(R.layout.course_home_fragment_group_item, null);
            groupHolder = new GroupViewHolder();
            groupHolder.titleText = (TextView) convertView.findViewById(R.id.tv_course_home_group_name);
            groupHolder.arrowImage = (ImageView) convertView.findViewById(R.id.ic_course_home_group_arrow);
            groupHolder.arrowText = (TextView) convertView.findViewById(R.id.course_home_arrow_text);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        String title = "";
        ZhiBoHuiFangBean.ResultDataBean rootData = groups.get(groupPosition);
        // The exam id is checked first, so a positive exam id wins even when a directory id is
        // also set. With neither id positive the title stays empty.
        if (rootData.getExamId() > 0) {
            title = rootData.getExamName();
        } else if (rootData.getDirectoryId() > 0) {
            title = rootData.getDirectoryName();
        }
        groupHolder.titleText.setText(title);
        // The arrow drawable and its label follow the expanded state. They are reset on every bind
        // so a recycled group row never keeps a stale arrow.
        if (isExpanded) {
            groupHolder.arrowImage.setImageDrawable(context.getResources().getDrawable(R.drawable.course_home_group_up_black_arrow));
            groupHolder.arrowText.setText(context.getResources().getString(R.string.close));
        } else {
            groupHolder.arrowImage.setImageDrawable(context.getResources().getDrawable(R.drawable.course_home_group_down_black_arrow));
            groupHolder.arrowText.setText(context.getResources().getString(R.string.open));
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects one childLists entry per group; the count is that entry's size.
        return (childLists.get(groupPosition).size());
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childLists.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ZhiBoHuiFangBean.ResultDataBean rootData = groups.get(groupPosition);
        ZhiBoHuiFangBean.ResultDataBean.ClassTypeListBean data = null;
        String name = "";
        String photoUrl = "";
        // Children are read only when the group's own getClassTypeList is non-empty. An entry of
        // type 2 keeps the empty name and count, so it shows as a blank row.
        if (rootData.getClassTypeList().size() > 0) {
                data = childLists.get(groupPosition).get(childPosition);
                if (data.getType() != 2){
                    name = data.getClassTypeName();
                    // photoUrl receives getLessonCount and feeds the count label below.
                    photoUrl = childLists.get(groupPosition).get(childPosition).getLessonCount();
                }
                data.getIsLearn();

        } else {
            // 空数据
            data = null;
        }

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.course_home_fragment_child_item, null);
            DebugLog.d("childPosition", ":" + childPosition);
            childHolder = new ChildViewHolder();
            childHolder.nameText = (TextView) convertView.findViewById(R.id.course_home_child_name);
            childHolder.numText = (TextView) convertView.findViewById(R.id.course_home_child_num);
            convertView.setTag(childHolder);

        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }

        // With no data, the new or recycled row is returned without its texts being touched.
        if (data == null){
            return convertView;
        }

        // The count is shown with a suffix, so "12" gives "12节". An empty count clears the label.
        if (!TextUtils.isEmpty(photoUrl)){
            childHolder.numText.setText(photoUrl+"节");
        }else {
            childHolder.numText.setText("");
        }

        childHolder.nameText.setText(name);

        return convertView;

    }

    @Override
    public boolean hasStableIds() {
        // No stable ids, matching the constant 0 returned by both id methods.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself selectable, so child taps reach the list's child click
        // handling.
        return true;
    }

    private static class GroupViewHolder {
        TextView titleText;
        ImageView arrowImage;
        TextView arrowText;
    }

    private static class ChildViewHolder {
        TextView nameText;
        TextView numText;
    }
}
