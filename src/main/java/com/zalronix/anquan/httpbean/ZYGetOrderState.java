/*
 * Response whose Data is a single DataBean holding one State String; getData returns null when
 * Data is absent.
 */
package com.zalronix.anquan.httpbean;

public class ZYGetOrderState extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String State;

        public String getState() {
            return State;
        }
    }
}
