/*
 * Response listing DataBean entries, each a Province and City String pair with getters only.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYGetCity extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One city with its province.
     */
    public static class DataBean {
        /**
         * Both fields stay null until filled from outside; nothing here sets them.
         */
        private String Province;
        private String City;

        public String getProvince() {
            return Province;
        }

        public String getCity() {
            return City;
        }
    }
}
