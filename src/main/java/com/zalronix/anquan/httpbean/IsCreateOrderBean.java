/*
 * Response carrying a ResultData object with four text values: Cash, CreateTime, OrderId and
 * TradeNo. ResultData is null when absent, so callers check it before reading.
 */
package com.zalronix.anquan.httpbean;

public class IsCreateOrderBean extends ZYBaseHttpBean {
    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private String Cash;
        private String CreateTime;
        private String OrderId;
        private String TradeNo;

        public String getCash() {
            return Cash;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getOrderId() {
            return OrderId;
        }

        public String getTradeNo() {
            return TradeNo;
        }
    }
}
