/*
 * Carries one page of a listing response: paging counters, two text fields, and a list of DataBean
 * groups, each grouping PaperListInfo entries under a directory together with a list of years. It
 * extends ZYBaseHttpBean, so these fields come in addition to whatever that base declares. Values
 * are stored exactly as set, and no relation among them is checked here, such as PageIndex falling
 * within totalPages.
 */
package com.zalronix.anquan.httpbean;

import java.io.Serializable;
import java.util.List;

public class PaperListBean extends ZYBaseHttpBean {
    /**
     * The paging fields are int, so an unset one reads as 0 and cannot be told apart from a reply
     * that sent 0.
     */
    private int haveNextPage;
    private int havePrePage;
    private int PageIndex;
    private int PageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * Total_Size is text while totalRecords is an int; the two are held separately and never
     * reconciled.
     */
    private String Total_Size;
    private String LikeClass;
    private List<DataBean> Data;

    public int getHaveNextPage() {
        return haveNextPage;
    }

    public void setHaveNextPage(int haveNextPage) {
        this.haveNextPage = haveNextPage;
    }

    public int getHavePrePage() {
        return havePrePage;
    }

    public void setHavePrePage(int havePrePage) {
        this.havePrePage = havePrePage;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String total_Size) {
        Total_Size = total_Size;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String likeClass) {
        LikeClass = likeClass;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * DataBean is Serializable, but its List fields serialize only when the concrete list objects
     * do; the element types, Integer and PaperListInfo, both implement Serializable.
     */
    public static class DataBean implements Serializable {
        private String DirectoryName;
        private String DirectoryId;
        private List<Integer> Year;

        public List<Integer> getYear() {
            return Year;
        }

        public void setYear(List<Integer> year) {
            Year = year;
        }

        private List<PaperListInfo> PaperList;

        public String getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryName(String directoryName) {
            DirectoryName = directoryName;
        }

        public String getDirectoryId() {
            return DirectoryId;
        }

        public void setDirectoryId(String directoryId) {
            DirectoryId = directoryId;
        }

        public List<PaperListInfo> getPaperList() {
            return PaperList;
        }

        public void setPaperList(List<PaperListInfo> paperList) {
            PaperList = paperList;
        }
    }
}
