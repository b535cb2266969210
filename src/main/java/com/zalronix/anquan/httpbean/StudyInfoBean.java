/*
 * Response holding a list of DataBean entries, each with three String values and getters only.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class StudyInfoBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * All three are Strings, so any numeric use needs parsing, and an absent value is null.
         */
        private String LeiJiTianShu;
        private String YiZuo;
        private String ZhengQueLv;

        public String getLeiJiTianShu() {
            return LeiJiTianShu;
        }

        public String getYiZuo() {
            return YiZuo;
        }

        public String getZhengQueLv() {
            return ZhengQueLv;
        }
    }
}
