/*
 * Holds a payment reply whose ResultData groups seven strings, read through getResultData() and
 * then one getter each. Every value, TimeStamp included, stays a string, so a caller that needs a
 * number must parse it. Neither class has setters, so the values come only from how the object is
 * built.
 */
package com.zalronix.anquan.httpbean;

public class ZYOrderPayWxInfo extends ZYBaseHttpBean {
    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private String Appid;
        private String NonceStr;
        private String PackageValue;
        private String Partnerid;
        private String Prepayid;
        private String Sign;
        private String TimeStamp;

        public String getAppid() {
            return Appid;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public String getPackageValue() {
            return PackageValue;
        }

        public String getPartnerid() {
            return Partnerid;
        }

        public String getPrepayid() {
            return Prepayid;
        }

        public String getSign() {
            return Sign;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }
    }
}
