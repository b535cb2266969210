package com.zalronix.anquan.httpbean.signinvite;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

public class ZYSignDetail extends ZYBaseHttpBean {

    public static class ResultDataBean {
        private String CreateTime;
        private String DetailsName;
        private int Gold;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDetailsName() {
            return DetailsName;
        }

        public int getGold() {
            return Gold;
        }
    }
}
