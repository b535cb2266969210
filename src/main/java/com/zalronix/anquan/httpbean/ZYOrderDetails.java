/*
 * Holds an order list whose Data has one DataBean per order, with its amounts, dates, id and
 * package name all kept as strings. The package name and paid amount have setters, so a caller can
 * overwrite them on the parsed object. TargetListBean pairs a price with a name, both strings.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYOrderDetails extends ZYBaseHttpBean {
    /**
     * getData hands out this list itself, not a copy, so a change made through the returned list
     * shows up here.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Cash;
        private String CreateDate;
        private String OrderId;
        private String PackageName;
        /**
         * A string like every other order value here; setPayCash replaces it.
         */
        private String PayCash;
        private String ShengTime;

        public String getCash() {
            return Cash;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getOrderId() {
            return OrderId;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getPayCash() {
            return PayCash;
        }

        public String getShengTime() {
            return ShengTime;
        }

        public void setPackageName(String packageName) {
            this.PackageName = packageName;
        }

        public void setPayCash(String payCash) {
            this.PayCash = payCash;
        }

        public static class TargetListBean {
            private String Price;
            private String TargetName;

            public String getPrice() {
                return Price;
            }

            public String getTargetName() {
                return TargetName;
            }
        }
    }
}
