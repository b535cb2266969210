/*
 * Holds a reply whose ResultData groups the user's invite code, a string, with two ints: a
 * used-code flag and an invite count. Each is read through its own getter.
 */
package com.zalronix.anquan.httpbean.signinvite;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

public class ZYInviteCodeBean extends ZYBaseHttpBean {
    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        /**
         * 我的邀请码
         */
        private String InviteCode;
        /**
         * 是否已用过别人的邀请码，1为用过
         */
        private int IsUsedInvite;
        /**
         * 已邀请的人数
         */
        private int InviteNum;

        public String getInviteCode() {
            return InviteCode;
        }

        /**
         * Returns the raw int, which callers test against 1 as the field note says.
         */
        public int getIsUsedInvite() {
            return IsUsedInvite;
        }

        public int getInviteNum() {
            return InviteNum;
        }
    }
}
