/*
 * Response whose Data is a list of ZYMessageList.DataBean, null unless filled.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class MessageNewListBean extends ZYBaseHttpBean {
    private List<ZYMessageList.DataBean> Data;

    public List<ZYMessageList.DataBean> getData() {
        return Data;
    }
}
