/*
 * Holds a login reply whose Data carries the account's auth key, group id, mobile number and other
 * values. Only UserGroupId is an int and the rest are strings, so flags such as IsAgree and counts
 * such as LoginCount must be compared or parsed as text.
 */
package com.zalronix.anquan.httpbean;

public class ZYSFLogin extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String AuthKey;
        private String IsAgree;
        private String LoginCount;
        private String Mobile;
        private String PassWord;
        private int UserGroupId;
        private String YuanXiaoId;

        public String getAuthKey() {
            return AuthKey;
        }

        public String getIsAgree() {
            return IsAgree;
        }

        public String getLoginCount() {
            return LoginCount;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getPassWord() {
            return PassWord;
        }

        public int getUserGroupId() {
            return UserGroupId;
        }

        public String getYuanXiaoId() {
            return YuanXiaoId;
        }
    }
}
