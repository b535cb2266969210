/*
 * Backs an ExpandableListView with two parallel lists: groups come from classList, and children
 * from the entry at the same index of classTypeLists. The constructor and setters replace the list
 * references and substitute an empty list for null. getGroupView titles each group and sets its
 * arrow and open/close text from the expanded state, and getChildView fills one class-type row.
 * Positions serve as ids, so hasStableIds returns false.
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
import com.zalronix.anquan.httpbean.ZYChooseClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list of the chosen classes. Each group is titled by its exam or directory, and its
 * children are class types with a lesson count, as in HuiFangExpandableAdapter. The two lists are
 * parallel: classTypeLists.get(i) holds the children of classList.get(i).
 */
public class CourseExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ZYChooseClass.ResultDataBean.ClassListBean> classList;
    private ArrayList<List<ZYChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>> classTypeLists;

    public CourseExpandableAdapter(Context context,
                                   ArrayList<ZYChooseClass.ResultDataBean.ClassListBean> classList,
                                   ArrayList<List<ZYChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>> classTypeLists) {
        this.context = context;
        this.classList = classList == null ? new ArrayList<ZYChooseClass.ResultDataBean.ClassListBean>() : classList;
        this.classTypeLists = classTypeLists == null ? new ArrayList<List<ZYChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>>() : classTypeLists;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * This setter and setClassTypeLists only swap the list. The list view changes only after
     * notifyDataSetChanged is called.
     */
    public void setClassList(ArrayList<ZYChooseClass.ResultDataBean.ClassListBean> classList) {
        this.classList = classList == null ? new ArrayList<ZYChooseClass.ResultDataBean.ClassListBean>() : classList;
    }

    public void setClassTypeLists(ArrayList<List<ZYChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>> classTypeLists) {
        this.classTypeLists = classTypeLists == null ? new ArrayList<List<ZYChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>>() : classTypeLists;
    }

    @Override
    public int getGroupCount() {
        return classList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // classTypeLists needs an entry for every group index, or get throws
        // IndexOutOfBoundsException. A null entry counts as zero children.
        List<ZYChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean> children = classTypeLists.get(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return classList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return classTypeLists.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they change whenever the lists change. hasStableIds
        // returning false tells the list view not to rely on them.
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
        // Rows are recycled, so the title, image and label are all set on every call and nothing
        // from the previous group remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.course_home_fragment_group_item, parent, false);
        }
        ZYChooseClass.ResultDataBean.ClassListBean group = classList.get(groupPosition);
        // A positive exam id takes precedence over the directory id.
        String title = "";
        // Example: examId 3 with directoryId 7 shows the exam name. examId 0 with directoryId 7
        // shows the directory name. If neither id is positive, the title stays empty.
        if (group.getExamId() > 0) {
            title = group.getExamName();
        } else if (group.getDirectoryId() > 0) {
            title = group.getDirectoryName();
        }
        ((TextView) convertView.findViewById(R.id.tv_course_home_group_name)).setText(title);
        ImageView arrow = convertView.findViewById(R.id.ic_course_home_group_arrow);
        TextView arrowText = convertView.findViewById(R.id.course_home_arrow_text);
        // The drawable and the label both follow isExpanded, which the list view passes in on each
        // redraw.
        if (isExpanded) {
            arrow.setImageResource(R.drawable.course_home_group_up_black_arrow);
            arrowText.setText(R.string.close);
        } else {
            arrow.setImageResource(R.drawable.course_home_group_down_black_arrow);
            arrowText.setText(R.string.open);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.course_home_fragment_child_item, parent, false);
        }
        ZYChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean child = classTypeLists.get(groupPosition).get(childPosition);
        TextView nameText = convertView.findViewById(R.id.course_home_child_name);
        TextView numText = convertView.findViewById(R.id.course_home_child_num);
        // Type 2 rows (directories) show no name and no count.
        if (child.getType() != 2) {
            nameText.setText(child.getClassTypeName());
            // TextUtils.isEmpty treats both null and "" as empty and shows them as blank. A count
            // of "12" shows as "12节".
            numText.setText(TextUtils.isEmpty(child.getLessonCount()) ? "" : child.getLessonCount() + "节");
        } else {
            // Both labels are cleared rather than skipped, because a recycled row may still hold
            // another child's text.
            nameText.setText("");
            numText.setText("");
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events from the list view.
        return true;
    }
}
