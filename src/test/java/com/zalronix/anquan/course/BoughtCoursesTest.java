/*
 * Checks two ways into bought content. The study tab's recording list is found among
 * MainActivity's fragments once its adapter reports one subject group. Tapping that group's first
 * child must start ZYPlayActivity with subject and class type extras. My courses' second pager
 * page must list one bought package, and its row opens AlreadyBugActivity with the package id.
 */
package com.zalronix.anquan.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.AlreadyBugActivity;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.ZYMyCurriculumActivity;
import com.zalronix.anquan.activity.ZYPlayActivity;
import com.zalronix.anquan.fragment.CourseItemBuyCourseFragment;
import com.zalronix.anquan.fragment.ZYRecordingFragment;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The study tab lists the recorded courses by subject and opens one in the player page; my
 * courses lists the bought packages and opens one.
 */
@RunWith(RobolectricTestRunner.class)
public class BoughtCoursesTest {

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void studyTabListsRecordedCourses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_STUDY);
        // recordings yields null until the fragment and its view exist, so the condition checks
        // for null before counting groups.
        StandIn.idleUntil(() -> recordings(main) != null && recordings(main).getExpandableListAdapter().getGroupCount() == 1);
        ExpandableListView list = recordings(main);
        list.expandGroup(0);
        // With group 0 expanded, flat position 0 is its header and 1 its first child. Without the
        // expand, position 1 would not be a child row.
        list.performItemClick(null, 1, 0);

        // getNextStartedActivity takes the intent the click started, so the assertions see this
        // start and no earlier one.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(ZYPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("2352", play.getStringExtra("subjectID"));
        assertEquals("14", play.getStringExtra("classTypeId"));
    }

    @Test
    public void boughtPackagesOpenTheirCourse() {
        ZYMyCurriculumActivity mine = Robolectric.buildActivity(ZYMyCurriculumActivity.class).setup().get();
        ((ViewPager) mine.findViewById(R.id.my_curriculum_vp)).setCurrentItem(1);
        // The fragment is looked up after page 1 is selected. Its view is used at once, so it is
        // expected to exist by now.
        CourseItemBuyCourseFragment bought = Courses.find(mine.getSupportFragmentManager(), CourseItemBuyCourseFragment.class);
        RecyclerView list = bought.getView().findViewById(R.id.rvCourse);
        // Rows appear only after the list loads and lays out, so the test waits for row 0 before
        // counting and reading it.
        StandIn.idleUntil(() -> Courses.row(list, 0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("精讲安全生产管理 精讲班", ((TextView) Courses.row(list, 0).findViewById(R.id.tvTitle)).getText().toString());

        Courses.row(list, 0).performClick();
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(AlreadyBugActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("603", open.getStringExtra("key_package_id"));
    }

    private static ExpandableListView recordings(MainActivity main) {
        ZYRecordingFragment tab = Courses.find(main.getSupportFragmentManager(), ZYRecordingFragment.class);
        // Returns null until the fragment is added and its view created, so callers can poll it.
        return tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.recording_expand);
    }
}
