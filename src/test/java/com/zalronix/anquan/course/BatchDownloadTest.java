/*
 * Drives a class's lesson list through batch download under Robolectric. setUp gives the device a
 * connected Wi-Fi network, storage figures for the data directory and a bound ZYDownloadService.
 * The test then enters selection mode, ticks the first two rows, picks the high quality in a
 * dialog and presses download. It reads the outcome back from the ChooseClassContract provider,
 * not from the screen, as server id and data3 pairs. It opens and loads the list with
 * LessonListTest's helpers, after StandIn.fresh and logIn have run.
 */
package com.zalronix.anquan.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCourseListActivity;
import com.zalronix.anquan.service.ChooseClassContract;
import com.zalronix.anquan.service.ZYDownloadService;
import com.zalronix.anquan.testing.Downloads;
import com.zalronix.anquan.testing.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

/**
 * In a class's lesson list, selecting two lessons and the high quality queues both with the
 * download service.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchDownloadTest {

    @Before
    public void setUp() {
        StandIn.fresh();
        StandIn.logIn();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected Wi-Fi network, so code that looks at connectivity finds
        // one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Registers block counts for the data directory, so StatFs queries on it return these
        // figures under Robolectric.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500);
        // Creates a real service instance. Any bindService for its component is then routed to
        // that instance's binder, so the activity talks to it in-process.
        ZYDownloadService service = Robolectric.buildService(ZYDownloadService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, ZYDownloadService.class), service.onBind(new Intent()));
    }

    @After
    public void stop() {
        // Runs after every test, even a failing one.
        Downloads.stopAll();
    }

    @Test
    public void twoSelectedLessonsAreQueuedInTheChosenQuality() {
        ZYCourseListActivity list = Robolectric.buildActivity(ZYCourseListActivity.class, LessonListTest.openClassType()).setup().get();
        RecyclerView lessons = LessonListTest.lessonList(list);

        list.findViewById(R.id.course_down_view).performClick();
        // The click on course_down_view shows the check boxes. Waiting until row 1's box is shown
        // lets the clicks below land on laid-out rows.
        StandIn.idleUntil(() -> Courses.row(lessons, 1) != null
                && Courses.row(lessons, 1).findViewById(R.id.ck_course_list_item).isShown());
        Courses.row(lessons, 0).findViewById(R.id.ck_course_list_item).performClick();
        Courses.row(lessons, 1).findViewById(R.id.ck_course_list_item).performClick();
        list.findViewById(R.id.rel_down_select_quality).performClick();
        // The quality dialog is added by a fragment transaction, so the test waits until the
        // fragment is found and its view created.
        StandIn.idleUntil(() -> quality(list) != null && quality(list).getView() != null);
        quality(list).getView().findViewById(R.id.tv_course_down_quality_high).performClick();
        list.findViewById(R.id.download_view).performClick();

        StandIn.idleUntil(() -> queued().size() == 2);
        // The query sorts by server_id, so the expected string lists 7041 before 7042 whatever
        // order they were queued in.
        assertEquals("[7041:2, 7042:2]", queued().toString());
    }

    private static DialogFragment quality(ZYCourseListActivity list) {
        return Courses.find(list.getSupportFragmentManager(), DialogFragment.class);
    }

    /** server id and quality of the lessons handed to the download service (isdown 5). */
    private static List<String> queued() {
        List<String> rows = new ArrayList<>();
        // The projection order matches the getInt(0) and getString(1) reads below.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(ChooseClassContract.CONTENT_URI,
                new String[]{"server_id", "data3"}, "isdown=5", null, "server_id")) {
            // query may return null. Try-with-resources skips closing a null resource, and the
            // method then returns an empty list.
            while (c != null && c.moveToNext()) {
                rows.add(c.getInt(0) + ":" + c.getString(1));
            }
        }
        return rows;
    }
}
