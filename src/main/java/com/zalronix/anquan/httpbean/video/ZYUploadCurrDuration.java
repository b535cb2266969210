/*
 * Mutable holder for the status of a duration upload: result, error message and error code, each
 * with a getter and setter.
 */
package com.zalronix.anquan.httpbean.video;

@SuppressWarnings("all")
public class ZYUploadCurrDuration {
    private String Result;
    private String errMsg, errCode;

    @Override
    public String toString() {
        return "{" +
                "Result=" + Result +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                '}';
    }

    public String getResult() {
        return Result;
    }

    /**
     * Setters allow the object to be built or changed in code as well as from a response.
     */
    public void setResult(String result) {
        Result = result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public void seterrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    public void seterrCode(String errCode) {
        this.errCode = errCode;
    }
}
