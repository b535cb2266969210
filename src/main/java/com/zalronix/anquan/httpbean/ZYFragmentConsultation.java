package com.zalronix.anquan.httpbean;

public class ZYFragmentConsultation extends ZYBaseHttpBean {
    private Object Data;

    public Object getData() {
        return Data;
    }
}
