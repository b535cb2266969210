package com.zalronix.anquan.httpbean;

public class ZYCollection extends ZYBaseHttpBean {
    private Object Data;

    public Object getData() {
        return Data;
    }
}
