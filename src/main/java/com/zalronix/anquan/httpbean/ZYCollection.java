/*
 * Response listing DataBean entries, each a LanMuId and LanMuName pair of Strings with getters
 * only; absent values read null.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYCollection extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String LanMuId;
        private String LanMuName;

        public String getLanMuId() {
            return LanMuId;
        }

        public String getLanMuName() {
            return LanMuName;
        }
    }
}
