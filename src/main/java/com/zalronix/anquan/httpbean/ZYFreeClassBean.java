/*
 * Response whose Data is one DataBean, not a list, holding API_KeChengAllList of
 * APIKeChengAllListBean, the same element type ZYMyLiveClassBean uses.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYFreeClassBean extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<APIKeChengAllListBean> API_KeChengAllList;

        public List<APIKeChengAllListBean> getAPI_KeChengAllList() {
            return API_KeChengAllList;
        }

        /**
         * Holds PicUrl and SubjectName as Strings and XueXiMan as an int that reads 0 when absent.
         */
        public static class APIShiTingKeListBean {
            private String PicUrl;
            private String SubjectName;
            private int XueXiMan;

            public String getPicUrl() {
                return PicUrl;
            }

            public String getSubjectName() {
                return SubjectName;
            }

            public int getXueXiMan() {
                return XueXiMan;
            }
        }
    }
}
