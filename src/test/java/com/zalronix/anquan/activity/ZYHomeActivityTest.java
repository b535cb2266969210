/*
 * Clicks the welcome screen's three buttons in turn and checks the Intent each one starts, then
 * sends the login-success broadcast and checks that the screen finishes. Opening the screen sets
 * the guide flag, which is checked right after setup. Every click is followed by a looper idle so
 * that the next click is not ignored.
 */
package com.zalronix.anquan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zalronix.anquan.R;
import com.zalronix.anquan.data.GuidePrefs;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The welcome screen leads to register, login or the main screen, and closes on login. */
@RunWith(RobolectricTestRunner.class)
public class ZYHomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void buttonsOpenRegisterLoginAndMainAndLoginClosesIt() {
        StandIn.enableClicks();
        ZYHomeActivity home = Robolectric.buildActivity(ZYHomeActivity.class).setup().get();
        // The default passed in is false, so this holds only if the welcome screen stored true.
        assertTrue(GuidePrefs.getGuideInit(app, false));

        click(home, R.id.tvRegister);
        Intent register = shadowOf(app).getNextStartedActivity();
        assertEquals(ZYPhoneCodeActivity.class.getName(), register.getComponent().getClassName());
        // Register goes through the phone-code screen with smsType set to smsRegister.
        assertEquals("smsRegister", register.getStringExtra("smsType"));

        click(home, R.id.tvLogin);
        assertEquals(ZYLoginActivity2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        click(home, R.id.home_look);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The idle below delivers the broadcast to the receiver the screen registered; finishing
        // is the reaction that is checked.
        app.sendBroadcast(new Intent(UserPrefs.LOGIN_SUCCESS_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    /** ButterKnife ignores a second click until the main looper has run. */
    private static void click(ZYHomeActivity home, int id) {
        home.findViewById(id).performClick();
        // The idle lets the screen accept the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
