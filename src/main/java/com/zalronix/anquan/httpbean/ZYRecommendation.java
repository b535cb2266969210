/*
 * Reuses ZYConsultation.DataBean as its row type, so both responses share one row shape.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYRecommendation extends ZYBaseHttpBean {
    private List<ZYConsultation.DataBean> Data;

    public List<ZYConsultation.DataBean> getData() {
        return Data;
    }
}
