/*
 * Holds a list, ResultData, of rows with a time and a name as strings and Gold as an int.
 * ZYAwardDetail and ZYInviteDetail reuse this row type, so a change to it changes all three
 * responses.
 */
package com.zalronix.anquan.httpbean.signinvite;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

import java.util.List;

public class ZYSignDetail extends ZYBaseHttpBean {
    private List<ResultDataBean> ResultData;

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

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
