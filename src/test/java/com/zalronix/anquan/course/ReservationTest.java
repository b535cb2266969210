/*
 * Makes live 503 a public one in the server store, opens the live list of my courses and books the
 * third row. After the reserved dialog appears, the clock moves on a second. The test then waits
 * until the row's label reads as booked. Last, it looks for a reservation of 503 among the
 * server's live enrolments for the user group.
 */
package com.zalronix.anquan.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYMyCurriculumActivity;
import com.zalronix.anquan.fragment.classroom.MyCourseFragment;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.Store;

/**
 * Booking a live class that has not started from my courses' live list records the
 * reservation on the server, and the list shows it booked.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void bookingALiveIsRecorded() {
        // an open (public) live that starts later
        Store.find("LiveClasses", "ZhiBoTableId", "503").put("IsGongKaiKe", "1");
        ZYMyCurriculumActivity mine = Robolectric.buildActivity(ZYMyCurriculumActivity.class).setup().get();
        MyCourseFragment hub = Courses.find(mine.getSupportFragmentManager(), MyCourseFragment.class);
        // This radio button switches the hub to the live list.
        hub.getView().findViewById(R.id.radio_zhibo).performClick();
        RecyclerView lives = hub.getView().findViewById(R.id.zhibo_recyclerview);
        // The third row is the live under test, and waiting for it means the list has loaded and
        // laid out.
        StandIn.idleUntil(() -> Courses.row(lives, 2) != null);
        TextView book = Courses.row(lives, 2).findViewById(R.id.tv_live_course_order);
        // Before booking, the button must show the unbooked label.
        assertEquals("预约", book.getText().toString());

        book.performClick();
        // the "reserved" dialog shows, closes after a second and the list reloads
        StandIn.idleUntil(() -> Courses.find(hub.getChildFragmentManager(), DialogFragment.class) != null);
        // Advances the main looper clock one second so the dialog's delayed close and the reload
        // run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The row is fetched again inside the poll because the reload may rebind or replace its
        // view.
        StandIn.idleUntil(() -> Courses.row(lives, 2) != null
                && "已预约".contentEquals(((TextView) Courses.row(lives, 2).findViewById(R.id.tv_live_course_order)).getText()));
        assertNotNull(reservation("503"));
    }

    private static Map<String, Object> reservation(String liveId) {
        // Returns the first enrolment of the group whose live id matches, or null when there is
        // none.
        for (Map<String, Object> row : Store.findAll("LiveEnrolments", "UserGroupId", "10001")) {
            // String.valueOf compares the stored id as text, whatever type the row holds it in.
            if (liveId.equals(String.valueOf(row.get("ZhiBoTableId")))) {
                return row;
            }
        }
        return null;
    }
}
