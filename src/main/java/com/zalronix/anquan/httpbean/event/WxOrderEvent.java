/*
 * Carries one int, type, as a public field that is read without a getter.
 */
package com.zalronix.anquan.httpbean.event;

public class WxOrderEvent {
    public int type;

    public WxOrderEvent(int type) {
        this.type = type;
    }
}
