/*
 * Wraps a Data object holding two lists, Myorder and Order, of the same OrderBean row type. Data
 * and either list are null unless filled.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class AllModeRankBean extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<OrderBean> Myorder;
        private List<OrderBean> Order;

        public List<OrderBean> getMyorder() {
            return Myorder;
        }

        public List<OrderBean> getOrder() {
            return Order;
        }

        public static class OrderBean {
            /**
             * Every row value is text, so Accuracy and Count must be parsed before comparing or
             * sorting. Rows keep whatever order the list holds.
             */
            private String Accuracy;
            private String Count;
            private String Img;
            private String Ming;
            private String XueYuanDate;

            public String getAccuracy() {
                return Accuracy;
            }

            public String getCount() {
                return Count;
            }

            public String getImg() {
                return Img;
            }

            public String getMing() {
                return Ming;
            }

            public String getXueYuanDate() {
                return XueYuanDate;
            }
        }
    }
}
