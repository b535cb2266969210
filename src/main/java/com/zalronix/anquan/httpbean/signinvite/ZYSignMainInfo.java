/*
 * Holds a reply whose ResultData gives the month's signed-in days as a list of Integers, plus two
 * ints: today's sign-in flag and the streak length.
 */
package com.zalronix.anquan.httpbean.signinvite;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

import java.util.List;

public class ZYSignMainInfo extends ZYBaseHttpBean {
    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        /**
         * 所查月份里签到的日子（1号为1）
         */
        private List<Integer> SignDays;
        /**
         * 今天是否已签到，1为已签到
         */
        private int IsSignIn;
        /**
         * 到今天为止的连续签到天数
         */
        private int ContinuousDays;

        /**
         * Returned as stored. Day numbers start at 1, so a 0-based array of the month's days is
         * indexed with value minus 1; for example, day 5 goes to index 4.
         */
        public List<Integer> getSignDays() {
            return SignDays;
        }

        public int getIsSignIn() {
            return IsSignIn;
        }

        public int getContinuousDays() {
            return ContinuousDays;
        }
    }
}
