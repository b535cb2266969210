/*
 * Adds only geterrMsg, which returns the errMsg field inherited from ZYBaseHttpBean.
 */
package com.zalronix.anquan.httpbean.video;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

public class ZYVideoEvaluateBean extends ZYBaseHttpBean {

    public String geterrMsg() {
        return errMsg;
    }
}
