/*
 * Holds a payment reply whose Data carries one string, OrderString, read through
 * getData().getOrderString().
 */
package com.zalronix.anquan.httpbean;

public class ZYOrderPayAliInfo extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String OrderString;

        public String getOrderString() {
            return OrderString;
        }
    }
}
