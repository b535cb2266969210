/*
 * Opens the zero-price package 602 with CourseDetailsTest.open, presses its purchase button, goes
 * from the join dialog to the share dialog and shares to WeChat. It then waits for the button
 * label to change and checks that the server store holds an enrolment for 602. Last, it opens my
 * courses to find the enrolled class as a child of the second group. Each step that waits on a
 * dialog or a reload polls with StandIn.idleUntil, since these arrive after the click.
 */
package com.zalronix.anquan.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCourseDetailsActivity;
import com.zalronix.anquan.activity.ZYMyCurriculumActivity;
import com.zalronix.anquan.fragment.classroom.MyCourseFragment;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/**
 * A zero-price package is enrolled after sharing it, and the button turns to "go study";
 * the enrolled course then shows in my courses.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeEnrolmentTest {

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
        // Robolectric denies runtime permissions unless they are granted, so code here that checks
        // storage write access finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void sharingAFreePackageEnrolsItIntoMyCourses() {
        ZYCourseDetailsActivity details = CourseDetailsTest.open(602);
        TextView purchase = details.findViewById(R.id.purchase);
        purchase.performClick();
        // The join dialog is a DialogFragment added after the click, so the test waits for it and
        // its view.
        StandIn.idleUntil(() -> joinDialog(details) != null && joinDialog(details).getView() != null);
        joinDialog(details).getView().findViewById(R.id.tvJump).performClick();
        // Clicking tvJump shows the share dialog, which is then the latest dialog Robolectric has
        // seen.
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_wechat).performClick();

        // ShareAction keeps the last share made, so the platform picked in the dialog can be
        // checked.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShared().getPlatform());
        StandIn.idleUntil(() -> "去学习".contentEquals(purchase.getText()));
        assertNotNull(Store.find("CourseEnrolments", "PackageId", 602));

        ZYMyCurriculumActivity mine = Robolectric.buildActivity(ZYMyCurriculumActivity.class).setup().get();
        MyCourseFragment hub = Courses.find(mine.getSupportFragmentManager(), MyCourseFragment.class);
        ExpandableListView classes = hub.getView().findViewById(R.id.my_course_listview);
        // The list is read only once its adapter has both groups, since the enrolment may land
        // after the page first loads.
        StandIn.idleUntil(() -> classes.getExpandableListAdapter().getGroupCount() == 2);
        // the seeded management course, and law now with its trial class
        assertEquals("法规体验班", childName(classes, 1, 0));
    }

    private static DialogFragment joinDialog(ZYCourseDetailsActivity details) {
        return Courses.find(details.getSupportFragmentManager(), DialogFragment.class);
    }

    private static String childName(ExpandableListView list, int group, int child) {
        // Builds the child view from the adapter with no view to reuse, so the text can be read
        // whether or not the group is expanded.
        TextView name = list.getExpandableListAdapter().getChildView(group, child, false, null, list)
                .findViewById(R.id.course_home_child_name);
        return name.getText().toString();
    }
}
