package com.zalronix.anquan.httpbean;

import java.io.Serializable;

/**
 * Common head of every response: Result is "true" or "false", errCode and errMsg say why a call
 * failed. Subclasses add their Data or ResultData.
 */
public class ZYBaseHttpBean implements Serializable {

    protected String Result;
    protected String errCode;
    protected String errMsg;

    public String getResult() {
        return Result;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
