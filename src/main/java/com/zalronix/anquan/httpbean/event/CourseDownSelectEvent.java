/*
 * Carries three values set together by the constructor. The fields are package-private, so classes
 * in this package can read or change them without the accessors. The setters let a receiver alter
 * the same instance after it is sent.
 */
package com.zalronix.anquan.httpbean.event;

/**
 * 下载列表的选中数量及状态
 */
public class CourseDownSelectEvent {
    int selectCount;
    boolean isDownloading;
    boolean isAllSelected = false;

    public CourseDownSelectEvent(int selectCount, boolean isDownloading, boolean isAllSelected) {
        this.selectCount = selectCount;
        this.isDownloading = isDownloading;
        this.isAllSelected = isAllSelected;
    }

    public boolean isAllSelected() {
        return isAllSelected;
    }

    public void setAllSelected(boolean allSelected) {
        isAllSelected = allSelected;
    }



    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }
}
