/*
 * Feeds a two-level expandable list in which each group is a directory entry and its children are
 * that entry's BigZhangJieList items. A group row shows the name, an icon picked from a few
 * directory ids, and an arrow that follows the expanded state. A child row shows its name, a
 * done/total label and a progress bar from the same two counts. Row views are recycled, so every
 * bind resets each property that varies. When a group expands, the optional CountListener receives
 * that group's position.
 */
package com.zalronix.anquan.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.callback.CountListener;
import com.zalronix.anquan.httpbean.ZYShouYeListBean;

import java.util.List;

public class ChapterExpandableAdapter extends BaseExpandableListAdapter {

    private List<ZYShouYeListBean.DataBean> chapters;
    private Context context;
    /**
     * May stay null, and then expansions are simply not reported.
     */
    private CountListener expandListener;

    public ChapterExpandableAdapter(List<ZYShouYeListBean.DataBean> chapters, Context context) {
        this.chapters = chapters;
        this.context = context;
    }

    public void setExpandListener(CountListener expandListener) {
        this.expandListener = expandListener;
    }

    @Override
    public int getGroupCount() {
        return chapters.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Assumes every chapter has a non-null BigZhangJieList.
        return chapters.get(i).getBigZhangJieList().size();
    }

    @Override
    public Object getGroup(int i) {
        return chapters.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return chapters.get(i).getBigZhangJieList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions; since hasStableIds is false, the list does not rely on them
        // across data changes.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_homebigzhangjie, null);
        }
        //章节图片
        ImageView image = (ImageView) view.findViewById(R.id.imte_homebigImage);
        //章节标题
        TextView nameText = (TextView) view.findViewById(R.id.home_nameText);
        //展开折叠提示图片
        ImageView zhankai_fold = (ImageView) view.findViewById(R.id.home_fagui_xiala);
        TextView bottomText = (TextView) view.findViewById(R.id.home_bottom_line);
        nameText.setText(chapters.get(i).getDirectoryName());
        // 根据目录id设置图片
        if (chapters.get(i).getDirectoryId().equals("42")) {
            image.setImageResource(R.drawable.js);
        } else if (chapters.get(i).getDirectoryId().equals("43")) {
            image.setImageResource(R.drawable.ll);
        } else if (chapters.get(i).getDirectoryId().equals("45")) {
            image.setImageResource(R.drawable.fg);
        } else {
            // Ids other than the three listed get no icon. Clearing it keeps a recycled row from
            // showing the previous group's picture.
            image.setImageDrawable(null);
        }
        // b is the expanded flag, so the drop-down arrow shows when the group is open and the
        // right arrow when it is closed.
        if (b) {
            zhankai_fold.setBackgroundResource(R.drawable.xiala);
        } else {
            zhankai_fold.setBackgroundResource(R.drawable.right_line);
        }
        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_homechild, null);
        }
        //子布局底部线条，仅最后一项显示
        TextView line_bottom = (TextView) view.findViewById(R.id.imte_honechild_line_botton);
        TextView nameText = (TextView) view.findViewById(R.id.item_home_name);
        TextView progress_textview = (TextView) view.findViewById(R.id.item_home_progress_textview);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.item_home_progressbar);

        nameText.setText(chapters.get(i).getBigZhangJieList().get(i1).getBigZhangJieName());
        // The label is done count "/" total count, for example "3/10".
        progress_textview.setText(chapters.get(i).getBigZhangJieList().get(i1).getBigYiZuoCount() + "/" + chapters.get(i).getBigZhangJieList().get(i1).getBigZongCount());
        // Both counts must parse as integers or NumberFormatException is thrown. With total "10"
        // and done "3", the bar's max is 10 and its progress is 3, so it is 30% filled.
        progressBar.setMax(Integer.parseInt(chapters.get(i).getBigZhangJieList().get(i1).getBigZongCount()));
        progressBar.setProgress(Integer.parseInt(chapters.get(i).getBigZhangJieList().get(i1).getBigYiZuoCount()));
        // Only the last child of a group shows the bottom line. For a group with 4 children, index
        // 3 shows it and indices 0 to 2 hide it.
        if (i1 == chapters.get(i).getBigZhangJieList().size() - 1) {
            line_bottom.setVisibility(View.VISIBLE);
        } else {
            line_bottom.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // ExpandableListView calls this hook when a group opens, and the position is forwarded
        // unchanged.
        if (expandListener != null) {
            expandListener.onCountChanged(groupPosition);
        }
    }
}
