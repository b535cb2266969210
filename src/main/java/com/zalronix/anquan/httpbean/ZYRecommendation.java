package com.zalronix.anquan.httpbean;

public class ZYRecommendation extends ZYBaseHttpBean {
    private Object Data;

    public Object getData() {
        return Data;
    }
}
