/*
 * Starts the main screen with both login prefs set, checks its tab bar and the selected tab, then
 * posts a NavigationBarEvent on the default EventBus and checks which tab is shown. The main
 * looper is idled after the post so any work the event queues on the main thread runs before the
 * second round of checks. The fragment list is then filtered to the tab container and indexed with
 * the activity's TAB_ constants.
 */
package com.zalronix.anquan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zalronix.anquan.R;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.event.NavigationBarEvent;
import com.zalronix.anquan.testing.StandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen of a logged-in user shows its four tabs with the question bank first, and a
 * NavigationBarEvent switches to the course store.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void loggedInStartShowsTabsAndEventSwitchesToCourse() {
        // The tabs load from the server: it must run before their first lookup of its host names.
        StandIn.fresh();
        // A group id and an auth key are both set, and the assertion below confirms that this pair
        // counts as logged in before the screen starts.
        UserPrefs.setUserGroupId("10001");
        UserPrefs.setAuthKey("key");
        assertTrue(UserPrefs.isLoggedIn());

        // setup() runs create, start and resume, so the tab bar and the first tab's fragment exist
        // when it returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        LinearLayout tabBar = main.findViewById(R.id.main_tab_bar);
        assertEquals(4, tabBar.getChildCount());
        assertEquals(MainActivity.TAB_QUESTIONS, main.getCurrentTab());

        EventBus.getDefault().post(new NavigationBarEvent(true));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.TAB_COURSE, main.getCurrentTab());
        List<Fragment> tabs = new ArrayList<>();
        // Only fragments placed in main_container count as tabs, and any other fragment the
        // manager holds is skipped. The list is then indexed by the TAB_ constants, which relies
        // on the tabs being added in that order.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container) {
                tabs.add(f);
            }
        }
        assertEquals(4, tabs.size());
        assertFalse(tabs.get(MainActivity.TAB_COURSE).isHidden());
        assertTrue(tabs.get(MainActivity.TAB_QUESTIONS).isHidden());

        controller.destroy();
    }
}
