package com.zalronix.anquan.callback;

import java.util.ArrayList;

/**
 * 课程列表中章节的选择变化，由宿主Activity实现
 */
public interface ChapterSelectListener {

    /**
     * The three lists run in parallel: lesson ids, their tech flags and isTech flags.
     */
    void onSelectionChanged(ArrayList<Integer> ids, ArrayList<Integer> techs, ArrayList<Integer> isTechs);

    void onGroupChanged(int count);

    void onReset();
}
