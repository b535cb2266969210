/*
 * Carries one int, type, fixed by the constructor with no setter.
 */
package com.zalronix.anquan.httpbean.event;

public class TrafficToRemindEvent {
    private int type;

    public TrafficToRemindEvent(int type) {
        this.type = type;
    }
}
