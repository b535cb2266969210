/*
 * Holds a reply whose ResultData carries one int, Gold, read via getResultData().getGold(). It has
 * the same shape as ZYUseSignIn.
 */
package com.zalronix.anquan.httpbean.signinvite;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

public class ZYUseInviteCodeBean extends ZYBaseHttpBean {
    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        /**
         * 使用邀请码得到的金币
         */
        private int Gold;

        public int getGold() {
            return Gold;
        }
    }
}
