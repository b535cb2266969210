/*
 * Wraps a list, ResultData, of ZYSignDetail.ResultDataBean rows, each with a time and a name as
 * strings and an int Gold.
 */
package com.zalronix.anquan.httpbean.signinvite;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

import java.util.List;

/**
 * 奖励明细：邀请得到的每笔金币一行，行的样子与签到明细相同
 */
public class ZYAwardDetail extends ZYBaseHttpBean {
    private List<ZYSignDetail.ResultDataBean> ResultData;

    public List<ZYSignDetail.ResultDataBean> getResultData() {
        return ResultData;
    }
}
