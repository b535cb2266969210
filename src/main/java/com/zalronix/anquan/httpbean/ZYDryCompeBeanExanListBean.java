/*
 * Response listing DataBean entries of four read-only Strings: PaperId, PaperName, KaoShiShiJian
 * and IsBaoMing.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYDryCompeBeanExanListBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String PaperId;
        private String PaperName;
        private String KaoShiShiJian;
        /**
         * IsBaoMing is text rather than boolean, so checks compare Strings and must allow for
         * null.
         */
        private String IsBaoMing;

        public String getPaperId() {
            return PaperId;
        }

        public String getPaperName() {
            return PaperName;
        }

        public String getKaoShiShiJian() {
            return KaoShiShiJian;
        }

        public String getIsBaoMing() {
            return IsBaoMing;
        }
    }
}
