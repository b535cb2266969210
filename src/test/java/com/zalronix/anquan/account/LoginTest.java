/*
 * Drives the password login screen ZYLoginActivity2 under Robolectric by typing into its phone and
 * password fields and clicking tvLogin, then checks the toast, UserPrefs, the Store tables written
 * on the server side, and which activity or broadcast followed. Replies arrive asynchronously, so
 * tests wait with StandIn.idleUntil on a condition rather than idling a fixed time. The gate test
 * takes the intent that CommonUtils.checkLoginOrRedirect started and opens the login screen with
 * it, so that screen sees exactly the extras the asking screen sent.
 */
package com.zalronix.anquan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.ZYInterestActivity;
import com.zalronix.anquan.activity.ZYLoginActivity2;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * Password login, the checks before it, the login gate that returns to the asking screen,
 * and third-party sign-in (a new account that has not agreed is asked again).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void server() {
        // Runs before every test, and the assertions below depend on the Store state it sets, for
        // example AuthKeys holding no key until a login succeeds.
        StandIn.fresh();
    }

    private static ZYLoginActivity2 open(Intent intent) {
        // A null intent gives a plain launch; setup() takes the activity through create, start and
        // resume so its views can be found and clicked.
        return Robolectric.buildActivity(ZYLoginActivity2.class, intent).setup().get();
    }

    private static void login(ZYLoginActivity2 screen, String mobile, String password) {
        ((EditText) screen.findViewById(R.id.etPhone)).setText(mobile);
        ((EditText) screen.findViewById(R.id.etPwd)).setText(password);
        // Typing alone submits nothing; the click starts the local checks and, only if they pass,
        // the request.
        screen.findViewById(R.id.tvLogin).performClick();
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        ZYLoginActivity2 screen = open(null);
        login(screen, StandIn.MOBILE, "654321");
        // The password differs from StandIn.PASSWORD, so the reply carries the server's error
        // text; after it shows, the user must still be logged out and the screen still open.
        StandIn.idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserPrefs.isLoggedIn());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void goodPasswordGoesToMain() {
        ZYLoginActivity2 screen = open(null);
        login(screen, StandIn.MOBILE, StandIn.PASSWORD);
        // Finishing the screen marks the end of the success path, so everything asserted below
        // must be in place by then.
        StandIn.idleUntil(screen::isFinishing);
        assertEquals("10001", UserPrefs.getUserGroupId());
        // The auth key saved locally must be the key the server stored, and that key must map to
        // the same account 10001.
        assertEquals("10001", Store.map("AuthKeys").get(UserPrefs.getAuthKey()));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // get(0) relies on the login-success broadcast being the first one the application sent in
        // this test.
        assertEquals("com.zalronix.login.success", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void inputIsCheckedBeforeCalling() {
        ZYLoginActivity2 screen = open(null);
        // Three bad inputs in turn: an empty phone, a ten-digit number and a five-character
        // password. Each toast is read straight away with no waiting, because these checks run
        // locally inside the click.
        login(screen, "", StandIn.PASSWORD);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login(screen, "2380000000", StandIn.PASSWORD);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        login(screen, StandIn.MOBILE, "12345");
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        // No auth key was issued, which shows that none of the three attempts reached the server.
        assertTrue(Store.map("AuthKeys").isEmpty());
    }

    @Test
    public void gateSendsToLoginAndBack() {
        Activity asking = Robolectric.buildActivity(Activity.class).setup().get();
        // Nobody is logged in, so the gate returns false and starts the login screen with
        // to_login_type 8.
        assertFalse(CommonUtils.checkLoginOrRedirect(asking));
        Intent intent = shadowOf(asking).getNextStartedActivity();
        assertEquals(8, intent.getIntExtra("to_login_type", 0));

        // The login screen is opened with the very intent the gate started.
        ZYLoginActivity2 screen = open(intent);
        login(screen, StandIn.MOBILE, StandIn.PASSWORD);
        StandIn.idleUntil(screen::isFinishing);
        // Opened from the gate, the screen returns RESULT_OK and starts nothing, unlike a plain
        // launch, which goes on to MainActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // After login the same gate passes without redirecting.
        assertTrue(CommonUtils.checkLoginOrRedirect(asking));
    }

    @Test
    public void thirdPartySignInKeepsOneAccountPerId() {
        // Counted first so that the final check is relative to whatever accounts StandIn.fresh
        // seeded.
        int seeded = Store.list("Accounts").size();
        // The flag is set to true here, so the later assertion of false proves the sign-in reset
        // it.
        SpUtils.put(RuntimeEnvironment.getApplication(), "isShowAgreementNew", true);
        ZYLoginActivity2 screen = open(null);
        screen.findViewById(R.id.tvWeiXin).performClick();
        StandIn.idleUntil(screen::isFinishing);
        // A new account from this sign-in goes to ZYInterestActivity rather than MainActivity.
        assertEquals(ZYInterestActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The new account has not agreed on the server: the main screen asks again.
        assertEquals(false, SpUtils.get(screen, "isShowAgreementNew", true));
        String account = UserPrefs.getUserGroupId();
        // The OpenLogins row with OpenType 1 must point at the account that is now logged in.
        assertEquals(account, Store.find("OpenLogins", "OpenType", "1").get("UserGroupId"));

        // The same WeChat user again: the same account, no new one.
        ZYLoginActivity2 again = open(null);
        again.findViewById(R.id.tvWeiXin).performClick();
        StandIn.idleUntil(again::isFinishing);
        assertEquals(account, UserPrefs.getUserGroupId());
        // Exactly one account was added across both sign-ins.
        assertEquals(seeded + 1, Store.list("Accounts").size());
    }
}
