package com.zalronix.anquan.httpbean;

public class ZYGetCity extends ZYBaseHttpBean {

    public static class DataBean {
    }
}
