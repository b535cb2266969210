/*
 * Adds a single int, ShouCangId, to the inherited ZYBaseHttpBean fields.
 */
package com.zalronix.anquan.httpbean;

public class ZYShiTiShouCangBean extends ZYBaseHttpBean {
    private int ShouCangId;

    public int getShouCangId() {
        return ShouCangId;
    }
}
