/*
 * Checks the launcher's routing for three states of the stored prefs: nothing set, guide seen, and
 * guide seen plus logged in. A new user gets three pages with an indicator that hides on the last
 * page, and that page's button opens the welcome screen and finishes the guide. With the guide
 * flag set, the launcher finishes during setup and starts the welcome screen. With login data
 * added as well, it starts the main screen instead.
 */
package com.zalronix.anquan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalronix.anquan.R;
import com.zalronix.anquan.data.GuidePrefs;
import com.zalronix.anquan.data.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher routes a new user through the three guide pages, others straight on. */
@RunWith(RobolectricTestRunner.class)
public class ZYGuideActivityTest {

    /**
     * Its shadow records the activities each screen starts; getNextStartedActivity takes them off
     * in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newUserSeesGuideAndLastPageButtonOpensHome() {
        ZYGuideActivity guide = Robolectric.buildActivity(ZYGuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.welcome_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.guide_point_layout).getVisibility());

        // Jumping without animation applies the page change at once, so the indicator can be
        // checked without idling the looper.
        pager.setCurrentItem(2, false);
        assertEquals(View.GONE, guide.findViewById(R.id.guide_point_layout).getVisibility());
        // The button is looked up through the pager because it sits in the last page's layout.
        pager.findViewById(R.id.guide_3_button).performClick();

        assertEquals(ZYHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void returningUserGoesStraightHomeAndLoggedInUserToMain() {
        // With the guide marked as seen, the launcher finishes inside setup, before any page
        // shows.
        GuidePrefs.setGuideInit(app, true);
        assertTrue(Robolectric.buildActivity(ZYGuideActivity.class).setup().get().isFinishing());
        assertEquals(ZYHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        UserPrefs.setUserGroupId("10001");
        UserPrefs.setAuthKey("key");
        // The guide flag set above is still set in this test, so this run checks only the
        // logged-in branch. The earlier start was already taken off the queue, so the next Intent
        // is the new one.
        Robolectric.buildActivity(ZYGuideActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
