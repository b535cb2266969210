package com.zalronix.anquan.httpbean;

public class ZYMessageList extends ZYBaseHttpBean {
    private Object Data;

    public Object getData() {
        return Data;
    }
}
