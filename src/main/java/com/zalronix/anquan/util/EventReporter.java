/*
 * Keeps a process-wide, in-memory queue of analytics events. All three methods lock the class, so
 * no caller sees the list while another changes it, and null events are dropped.
 */
package com.zalronix.anquan.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋点事件队列：各页面report，签到页上传时getEvents后clearEvents
 */
public class EventReporter {

    private static final List<AnalyticsEvent> events = new ArrayList<>();

    public static synchronized void report(AnalyticsEvent event) {
        if (event != null) {
            events.add(event);
        }
    }

    /**
     * A copy of the queued events, oldest first.
     */
    public static synchronized List<AnalyticsEvent> getEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized void clearEvents() {
        events.clear();
    }
}
