/*
 * Holds a reply whose ResultData carries a single int, Gold. It is shaped like
 * ZYUseInviteCodeBean, though the two are separate types.
 */
package com.zalronix.anquan.httpbean.signinvite;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

public class ZYUseSignIn extends ZYBaseHttpBean {
    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        /**
         * 本次签到得到的金币
         */
        private int Gold;

        public int getGold() {
            return Gold;
        }
    }
}
