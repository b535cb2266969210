package com.zalronix.anquan.httpbean;

public class MsgCountBean extends ZYBaseHttpBean {

    /**
     * The number of unread messages and notices.
     */
    private int Data;

    public int getData() {
        return Data;
    }
}
