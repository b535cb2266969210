/*
 * Holds a response whose Data is a list of HomeChapter entries. Each entry has BigZhangJieId,
 * BigZhangJieName, the int counts BigYiZuoCount and BigZongCount, and a SmallZhangJieList of
 * HomePaperSecondInfo items. Both classes only store and return what they are given, on top of the
 * fields of ZYBaseHttpBean.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class StudyItemBean extends ZYBaseHttpBean {

    private List<HomeChapter> Data;


    public List<HomeChapter> getData() {
        return Data;
    }

    public void setData(List<HomeChapter> data) {
        Data = data;
    }

    public static class HomeChapter {
        /**
         * These counts are int here, unlike the String counts in StudyItemBean2.StudySecondInfo,
         * and the two are stored independently with no check between them.
         */
        private int BigYiZuoCount;
        private int BigZongCount;
        private String BigZhangJieName;
        private String BigZhangJieId;
        private List<HomePaperSecondInfo> SmallZhangJieList;

        public int getBigYiZuoCount() {
            return BigYiZuoCount;
        }

        public void setBigYiZuoCount(int BigYiZuoCount) {
            this.BigYiZuoCount = BigYiZuoCount;
        }

        public int getBigZongCount() {
            return BigZongCount;
        }

        public void setBigZongCount(int BigZongCount) {
            this.BigZongCount = BigZongCount;
        }

        public String getBigZhangJieName() {
            return BigZhangJieName;
        }

        public void setBigZhangJieName(String BigZhangJieName) {
            this.BigZhangJieName = BigZhangJieName;
        }

        public String getBigZhangJieId() {
            return BigZhangJieId;
        }

        public void setBigZhangJieId(String BigZhangJieId) {
            this.BigZhangJieId = BigZhangJieId;
        }

        public List<HomePaperSecondInfo> getSmallZhangJieList() {
            return SmallZhangJieList;
        }

        public void setSmallZhangJieList(List<HomePaperSecondInfo> SmallZhangJieList) {
            this.SmallZhangJieList = SmallZhangJieList;
        }
    }
}
