/*
 * Wraps a Data object with text summary values (Count, GoodOne, JiBai, SumThour) and an Order
 * list, where each entry pairs a paper name with its MinCi value. All values are strings and null
 * unless filled.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class MyModeRankBean extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Count;
        private String GoodOne;
        private String JiBai;
        private List<OrderBean> Order;
        private String SumThour;

        public String getCount() {
            return Count;
        }

        public String getGoodOne() {
            return GoodOne;
        }

        public String getJiBai() {
            return JiBai;
        }

        public List<OrderBean> getOrder() {
            return Order;
        }

        public String getSumThour() {
            return SumThour;
        }

        public static class OrderBean {
            /**
             * MinCi is text, so sorting by it numerically needs parsing first.
             */
            private String MinCi;
            private String PaperName;

            public String getMinCi() {
                return MinCi;
            }

            public String getPaperName() {
                return PaperName;
            }
        }
    }
}
