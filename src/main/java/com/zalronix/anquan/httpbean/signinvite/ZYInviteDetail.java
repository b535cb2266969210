/*
 * Wraps a list, ResultData, of ZYSignDetail.ResultDataBean rows, the same row type that
 * ZYAwardDetail uses.
 */
package com.zalronix.anquan.httpbean.signinvite;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

import java.util.List;

/**
 * 邀请明细：每个用了我的邀请码的好友一行，行的样子与签到明细相同
 */
public class ZYInviteDetail extends ZYBaseHttpBean {
    private List<ZYSignDetail.ResultDataBean> ResultData;

    public List<ZYSignDetail.ResultDataBean> getResultData() {
        return ResultData;
    }
}
