/*
 * Holds a two-level list. Data has one entry per directory, with its id and name as strings, and
 * each entry's BigZhangJieList gives a name and two counts. The counts, BigYiZuoCount and
 * BigZongCount, arrive as strings, so a caller must parse them before comparing them or computing
 * a ratio. None of these classes has setters.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYShouYeListBean extends ZYBaseHttpBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private List<BigZhangJieListBean> BigZhangJieList;
        private String DirectoryId;
        private String DirectoryName;

        public List<BigZhangJieListBean> getBigZhangJieList() {
            return BigZhangJieList;
        }

        public String getDirectoryId() {
            return DirectoryId;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public static class BigZhangJieListBean {
            private String BigYiZuoCount;
            private String BigZhangJieName;
            private String BigZongCount;

            public String getBigYiZuoCount() {
                return BigYiZuoCount;
            }

            public String getBigZhangJieName() {
                return BigZhangJieName;
            }

            public String getBigZongCount() {
                return BigZongCount;
            }
        }
    }
}
