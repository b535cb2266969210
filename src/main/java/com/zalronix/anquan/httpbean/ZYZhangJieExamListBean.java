/*
 * Holds a flat list in Data; each entry has an id, a name and the two counts BigYiZuoCount and
 * BigZongCount, all as strings. An entry has the same fields as ZYShouYeListBean's
 * BigZhangJieListBean plus a BigZhangJieId.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYZhangJieExamListBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String BigYiZuoCount;
        private String BigZhangJieId;
        private String BigZhangJieName;
        private String BigZongCount;

        public String getBigYiZuoCount() {
            return BigYiZuoCount;
        }

        public String getBigZhangJieId() {
            return BigZhangJieId;
        }

        public String getBigZhangJieName() {
            return BigZhangJieName;
        }

        public String getBigZongCount() {
            return BigZongCount;
        }
    }
}
