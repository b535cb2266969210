/*
 * Extends the shared HTTP reply bean with one extra code string, JiaoYanMa, which Gson fills by
 * reflection.
 */
package com.zalronix.anquan.httpbean;

public class ZYSmsBean extends ZYBaseHttpBean {

    private String JiaoYanMa;

    @Override
    public String toString() {
        return "{" +
                "Result=" + Result +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                ", JiaoYanMa=" + JiaoYanMa +
                '}';
    }

    public String getJiaoYanMa() {
        // Maps both null and empty to empty, so callers never receive null.
        String yanZheng = JiaoYanMa == null || "".equals(JiaoYanMa) ? "" : JiaoYanMa;
        return yanZheng;
    }

}
