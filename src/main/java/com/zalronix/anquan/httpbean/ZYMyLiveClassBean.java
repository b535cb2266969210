/*
 * Response whose Data lists APIKeChengAllListBean, the element type ZYFreeClassBean also uses.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYMyLiveClassBean extends ZYBaseHttpBean {
    private List<APIKeChengAllListBean> Data;

    public List<APIKeChengAllListBean> getData() {
        return Data;
    }
}
