/*
 * Declares nested DataBean.OrderBean with three read-only Strings; the outer class holds no field
 * of its own beyond the inherited Result, errCode and errMsg.
 */
package com.zalronix.anquan.httpbean;

public class ZYMyOrder extends ZYBaseHttpBean {

    public static class DataBean {

        public static class OrderBean {
            private String Cash;
            private String OrderId;
            private String PackageName;

            public String getCash() {
                return Cash;
            }

            public String getOrderId() {
                return OrderId;
            }

            public String getPackageName() {
                return PackageName;
            }
        }
    }
}
