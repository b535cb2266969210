/*
 * Exercises ZYCourseListActivity as reached from my courses. openClassType opens
 * ZYMyCurriculumActivity, taps the first child of its one class-type group and returns the intent
 * that started the lesson list. lessonList waits for the lesson fragment, its 300 ms refresh and
 * the third row, and BatchDownloadTest reuses both helpers. The tests check the loaded lessons and
 * that a lesson with its top URL removed in the server store starts nothing. They also check that
 * a second replay group in the playback list expands.
 */
package com.zalronix.anquan.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCourseListActivity;
import com.zalronix.anquan.activity.ZYMyCurriculumActivity;
import com.zalronix.anquan.fragment.ZYCourseFragment;
import com.zalronix.anquan.fragment.classroom.MyCourseFragment;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.Store;

/**
 * My courses lists the bought class types; a class type opens the lesson list of its
 * class, where a lesson without a top URL does not play. Each replay group opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonListTest {

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void classTypeOpensTheClassLessons() {
        ZYCourseListActivity list = Robolectric.buildActivity(ZYCourseListActivity.class, openClassType()).setup().get();
        RecyclerView lessons = lessonList(list);

        // Three lessons are seeded for this class, matching the row 2 that lessonList waits for.
        assertEquals(3, lessons.getAdapter().getItemCount());
        assertEquals("第1讲 安全生产管理理论",
                ((TextView) Courses.row(lessons, 0).findViewById(R.id.tv_course_list_item_title)).getText().toString());
    }

    @Test
    public void aLessonWithoutATopUrlIsNotPlayed() {
        // The field is removed from the server store before the activity is built, so the page
        // loads the lesson without it.
        Store.find("CourseLessons", "LessonId", 7041).remove("TsTopUrl");
        ZYCourseListActivity list = Robolectric.buildActivity(ZYCourseListActivity.class, openClassType()).setup().get();
        RecyclerView lessons = lessonList(list);

        Courses.row(lessons, 0).findViewById(R.id.view_course_list_item_bg).performClick();
        // Runs the work the click posted to the main looper, so any start it made is recorded
        // before the check.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void replayGroupsBeyondTheCourseGroupsOpen() {
        // a second ended live: two replay groups against one course group
        Store.find("LiveClasses", "ZhiBoTableId", "501").put("EndTime", "2026-01-01 10:00:00");
        ZYMyCurriculumActivity mine = Robolectric.buildActivity(ZYMyCurriculumActivity.class).setup().get();
        MyCourseFragment hub = Courses.find(mine.getSupportFragmentManager(), MyCourseFragment.class);
        // This radio button switches the hub to its replay list.
        hub.getView().findViewById(R.id.radio_playback).performClick();
        ExpandableListView replays = hub.getView().findViewById(R.id.zhibohuifang_listview);
        // The count is polled because the replay groups arrive after the switch.
        StandIn.idleUntil(() -> replays.getExpandableListAdapter().getGroupCount() == 2);

        // With every group collapsed, flat position 1 is group 1's header. Clicking it should
        // expand that group, whose index lies past the single course group.
        replays.performItemClick(null, 1, 1);
        assertTrue(replays.isGroupExpanded(1));
    }

    /** My courses' first class type, tapped: the intent that opens its lesson list. */
    static Intent openClassType() {
        ZYMyCurriculumActivity mine = Robolectric.buildActivity(ZYMyCurriculumActivity.class).setup().get();
        MyCourseFragment hub = Courses.find(mine.getSupportFragmentManager(), MyCourseFragment.class);
        ExpandableListView classes = hub.getView().findViewById(R.id.my_course_listview);
        // One class-type group is expected for the seeded user.
        StandIn.idleUntil(() -> classes.getExpandableListAdapter().getGroupCount() == 1);
        classes.expandGroup(0);
        // After the expand, flat position 1 is the first child of group 0, the class type that
        // opens the lesson list.
        classes.performItemClick(null, 1, 0);
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(ZYCourseListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("管理精讲班", intent.getStringExtra("ClassTypeName"));
        // Callers pass this intent to Robolectric.buildActivity, so the list opens with the extras
        // my courses put on it.
        return intent;
    }

    /** The lessons of the shown class, once loaded (the page refreshes 300 ms after it shows). */
    static RecyclerView lessonList(ZYCourseListActivity list) {
        StandIn.idleUntil(() -> Courses.find(list.getSupportFragmentManager(), ZYCourseFragment.class) != null);
        ZYCourseFragment page = Courses.find(list.getSupportFragmentManager(), ZYCourseFragment.class);
        RecyclerView lessons = page.getView().findViewById(R.id.course_category_recyclerview);
        // Advances the main looper clock 300 ms so the delayed refresh runs.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Row 2 is the third of the three lessons, so all rows are laid out on return.
        StandIn.idleUntil(() -> Courses.row(lessons, 2) != null);
        return lessons;
    }
}
