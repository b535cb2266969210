/*
 * Response listing DataBean address entries; every field is a read-only String except the int
 * TableId.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYGetAddressList extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Address;
        private String City;
        /**
         * IsDefault is a String, so a default test compares text with equals and must tolerate
         * null.
         */
        private String IsDefault;
        private String Mobile;
        private String Province;
        /**
         * TableId is int and reads 0 when absent.
         */
        private int TableId;
        private String XingMing;

        public String getAddress() {
            return Address;
        }

        public String getCity() {
            return City;
        }

        public String getIsDefault() {
            return IsDefault;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getProvince() {
            return Province;
        }

        public int getTableId() {
            return TableId;
        }

        public String getXingMing() {
            return XingMing;
        }
    }
}
