/*
 * Robolectric test of the interest picker. It checks that the screen consumes the back key. It
 * checks that picking a track writes its value both to SpUtils and to UserPrefs, starts the main
 * screen and finishes the picker.
 */
package com.zalronix.anquan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.ZYInterestActivity;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Back does not leave the interest screen; picking a track stores it and opens the main
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InterestTest {

    @Test
    public void pickingATrackStoresItAndOpensMain() {
        StandIn.enableClicks();
        ZYInterestActivity screen = Robolectric.buildActivity(ZYInterestActivity.class).setup().get();
        // A true result from onKeyDown means the screen consumed the back key instead of leaving.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // Picks the track whose value is 2; afterwards the Builder key in SpUtils must hold the
        // string "2" and UserPrefs the int 2.
        screen.findViewById(R.id.strErjiJianZaoShi).performClick();

        assertEquals("2", SpUtils.get(screen, "Builder", ""));
        assertEquals(2, UserPrefs.getDirectoryType());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The picker finishes itself after starting the main screen, so back from main does not
        // return to it.
        assertTrue(screen.isFinishing());
    }
}
