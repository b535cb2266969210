/*
 * Holds a reply whose ResultData carries one int, GoldSum, read through
 * getResultData().getGoldSum(); there is no setter.
 */
package com.zalronix.anquan.httpbean.signinvite;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

public class ZYGoldNumBean extends ZYBaseHttpBean {
    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private int GoldSum;

        public int getGoldSum() {
            return GoldSum;
        }
    }
}
