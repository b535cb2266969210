/*
 * Response whose ResultData holds eight read-only text values: AliPayBody, AppId, NonceStr,
 * PackageValue, PartnerId, PrepayId, Sign and TimeStamp. ResultData and each value are null unless
 * filled, so callers check them before use.
 */
package com.zalronix.anquan.httpbean;

public class OrderPayInfoNew extends ZYBaseHttpBean {
    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private String AliPayBody;
        private String AppId;
        private String NonceStr;
        private String PackageValue;
        private String PartnerId;
        private String PrepayId;
        private String Sign;
        /**
         * TimeStamp is kept as text, so its digits pass on unchanged with no numeric conversion.
         */
        private String TimeStamp;

        public String getAliPayBody() {
            return AliPayBody;
        }

        public String getAppId() {
            return AppId;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public String getPackageValue() {
            return PackageValue;
        }

        public String getPartnerId() {
            return PartnerId;
        }

        public String getPrepayId() {
            return PrepayId;
        }

        public String getSign() {
            return Sign;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }
    }
}
