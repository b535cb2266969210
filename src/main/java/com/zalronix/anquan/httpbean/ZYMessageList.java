/*
 * Response listing DataBean items whose fields are all Strings with getters only.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYMessageList extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * A notice (TableId), an inbox message (XiaoXiId) or a news item (RelationId); IsChaKan "1"
     * once read.
     */
    public static class DataBean {
        /**
         * Any of these three id fields may be null on a given item, so code must check which one
         * is set before using it.
         */
        private String TableId;
        private String XiaoXiId;
        private String RelationId;
        private String XiangQingLianJie;
        private String BiaoTi;
        private String NeiRong;
        private String CreateTime;
        /**
         * IsChaKan is text; testing "1".equals(getIsChaKan()) treats a null value as not "1"
         * instead of throwing.
         */
        private String IsChaKan;

        public String getTableId() {
            return TableId;
        }

        public String getXiaoXiId() {
            return XiaoXiId;
        }

        public String getRelationId() {
            return RelationId;
        }

        public String getXiangQingLianJie() {
            return XiangQingLianJie;
        }

        public String getBiaoTi() {
            return BiaoTi;
        }

        public String getNeiRong() {
            return NeiRong;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getIsChaKan() {
            return IsChaKan;
        }
    }
}
