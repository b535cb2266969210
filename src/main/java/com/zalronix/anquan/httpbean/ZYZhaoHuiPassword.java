/*
 * Adds a Message string; geterrCode returns the errCode field inherited from ZYBaseHttpBean.
 */
package com.zalronix.anquan.httpbean;

public class ZYZhaoHuiPassword extends ZYBaseHttpBean {
    private String Message;

    public String getMessage() {
        return Message;
    }

    public String geterrCode() {
        return errCode;
    }
}
