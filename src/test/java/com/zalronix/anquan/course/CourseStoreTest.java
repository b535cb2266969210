/*
 * Seeds two chosen subjects, opens MainActivity's course tab and waits until the first subject's
 * package list has laid out its second row. It checks the package count and the first row's title
 * and teacher. Tapping that row must start ZYCourseDetailsActivity with package and subject ids.
 * CourseFragment's free-audition button must start ZYFreeAuditionsActivity for the shown subject,
 * with its name.
 */
package com.zalronix.anquan.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.ZYCourseDetailsActivity;
import com.zalronix.anquan.activity.ZYFreeAuditionsActivity;
import com.zalronix.anquan.fragment.CourseFragment;
import com.zalronix.anquan.fragment.CourseItemFragment;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The course tab of the main screen lists the server's packages of the chosen subject, and a
 * package opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseStoreTest {

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
        // The first subject, 2351, is the one whose page the test reads. Its id and name come back
        // in the trial-lesson extras below.
        Courses.chooseSubjects("[{\"SubjectID\":2351,\"Name\":\"安全生产法律法规\"},{\"SubjectID\":2352,\"Name\":\"安全生产管理\"}]");
    }

    @Test
    public void storeTabListsTheSubjectsPackages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_COURSE);
        // Checking packages for null first keeps row from being called on a null list. Waiting for
        // row 1 means both expected rows are laid out.
        StandIn.idleUntil(() -> packages(main) != null && Courses.row(packages(main), 1) != null);
        RecyclerView list = packages(main);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("精讲安全生产法律法规 精讲班",
                ((TextView) Courses.row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("王老师", ((TextView) Courses.row(list, 0).findViewById(R.id.tv1)).getText().toString());

        Courses.row(list, 0).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ZYCourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing extra fails the assertion.
        assertEquals(601, details.getIntExtra("packageId", 0));
        assertEquals(2351, details.getIntExtra("SubjectID", 0));

        // the shown subject's trial lessons start here
        Courses.find(main.getSupportFragmentManager(), CourseFragment.class).getView().findViewById(R.id.tvFreeAudition).performClick();
        Intent trial = shadowOf(main).getNextStartedActivity();
        assertEquals(ZYFreeAuditionsActivity.class.getName(), trial.getComponent().getClassName());
        assertEquals(2351, trial.getIntExtra("key_free_subjectid", 0));
        assertEquals("安全生产法律法规", trial.getStringExtra("key_free_name"));
    }

    /** The package list of the first subject's page, once it is shown. */
    private static RecyclerView packages(MainActivity main) {
        CourseItemFragment page = Courses.find(main.getSupportFragmentManager(), CourseItemFragment.class);
        // Yields null until the fragment and its view exist. With several subject pages, find
        // returns the first it meets.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rvCourse);
    }
}
