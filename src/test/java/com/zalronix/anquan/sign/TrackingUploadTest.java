/*
 * Queues two analytics events directly in EventReporter's static queue, one with a funnel value
 * and a time and one without, then calls SignInvitePresenter.uploadTrackingLog. The queue must be
 * empty as soon as the call returns. The server's TrackingLog table must then receive both events
 * in queue order, with their fields mapped.
 */
package com.zalronix.anquan.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.util.AnalyticsEvent;
import com.zalronix.anquan.util.DeviceInfo;
import com.zalronix.anquan.util.EventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import server.Store;

/**
 * Events the screens record are posted to the server as multipart by uploadTrackingLog
 * and cleared from the queue.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingUploadTest {

    @Test
    public void recordedEventsAreUploadedThenCleared() {
        StandIn.fresh();
        EventReporter.clearEvents(); // the queue is static: earlier tests' screens leave events in it
        // This form's 2351 ends up as the row's FunnelValue and 12 as its TimeSec, both as
        // strings.
        EventReporter.report(new AnalyticsEvent(2351, 12, "O1003_mock_page", "O1003_mock_page", DeviceInfo.getDeviceId()));
        // The four-argument form gives a row with no FunnelValueList.
        EventReporter.report(new AnalyticsEvent(0, "O2001_course_set_meal_detail", "O2001_course_set_meal_detail", DeviceInfo.getDeviceId()));

        // QuietView ignores every callback; the results are read from Store instead.
        new SignInvitePresenter(new QuietView()).uploadTrackingLog(RuntimeEnvironment.getApplication());
        // Checked without idling, so the queue must be cleared synchronously inside the call,
        // before any answer arrives.
        assertTrue(EventReporter.getEvents().isEmpty());
        // The upload runs in the background; waiting for both rows also shows neither was dropped.
        StandIn.idleUntil(() -> Store.list("TrackingLog").size() == 2);

        List<Map<String, Object>> log = Store.list("TrackingLog");
        assertEquals("O1003_mock_page", log.get(0).get("ButtonId"));
        assertEquals("12", log.get(0).get("TimeSec"));
        @SuppressWarnings("unchecked")
        Map<String, Object> funnel = ((List<Map<String, Object>>) log.get(0).get("FunnelValueList")).get(0);
        assertEquals("2351", funnel.get("FunnelValue"));
        assertEquals("O2001_course_set_meal_detail", log.get(1).get("ButtonId"));
        assertEquals(null, log.get(1).get("FunnelValueList"));
    }

    /**
     * Every callback does nothing, since this test reads results only from the server's tables.
     */
    static class QuietView implements SignContract.SignView {
        @Override
        public void showResult(Object result) {
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void onDurationError(String message) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }
}
