/*
 * Walks through registration, from the register button on ZYHomeActivity to ZYPhoneCodeActivity,
 * whose intent must carry smsType smsRegister. sendCode types a phone number, asks for a code and
 * reads the issued code from the SmsCodes table; submit enters that code with a fixed password and
 * ticks the agreement. The tests then check the new Accounts row, the login state in UserPrefs and
 * the next activity, or that nothing was created when the code is wrong or the agreement is
 * unticked. home is kept in a field so the success test can check that the welcome screen finished
 * too.
 */
package com.zalronix.anquan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.ZYHomeActivity;
import com.zalronix.anquan.activity.ZYPhoneCodeActivity;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Store;

/**
 * Register from the welcome screen with the code the server sent; a wrong code is refused;
 * the button waits for a full phone number, code and password, and the agreement must be ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Differs from StandIn.MOBILE, so the account is new; its eleven digits are the length that
     * enables the send-code button.
     */
    private static final String NEW_MOBILE = "13900000002";

    private ZYHomeActivity home;

    @Before
    public void server() {
        StandIn.fresh();
    }

    private ZYPhoneCodeActivity openRegister() {
        home = Robolectric.buildActivity(ZYHomeActivity.class).setup().get();
        home.findViewById(R.id.tvRegister).performClick();
        // Idles the main looper so the started intent is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("smsRegister", intent.getStringExtra("smsType"));
        // Built with that same intent, so the screen sees the smsRegister extra.
        return Robolectric.buildActivity(ZYPhoneCodeActivity.class, intent).setup().get();
    }

    /** Asks for a code for mobile and returns the one the server issued. */
    static String sendCode(ZYPhoneCodeActivity screen, String mobile) {
        ((EditText) screen.findViewById(R.id.etPhone)).setText(mobile);
        screen.findViewById(R.id.Count_down_time).performClick();
        // Waits for the toast confirming the send; by then the code row exists in SmsCodes.
        StandIn.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Store.find returns null when no row matches, so a missing code comes back as null.
        return (String) Store.find("SmsCodes", "Mobile", mobile).get("Code");
    }

    private static void submit(ZYPhoneCodeActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.etSms)).setText(code);
        ((EditText) screen.findViewById(R.id.etPwd)).setText("abc123");
        ((CheckBox) screen.findViewById(R.id.cb_login_agreement)).setChecked(true);
        // The box must be ticked; without it the click only shows the agreement toast, as
        // buttonWaitsForInputAndAgreement shows.
        screen.findViewById(R.id.code_register).performClick();
    }

    @Test
    public void registerWithTheIssuedCodeLandsLoggedInOnMain() {
        ZYPhoneCodeActivity screen = openRegister();
        submit(screen, sendCode(screen, NEW_MOBILE));
        StandIn.idleUntil(screen::isFinishing);

        Map<String, Object> account = Store.find("Accounts", "Mobile", NEW_MOBILE);
        // The password is stored exactly as submit typed it.
        assertEquals("abc123", account.get("PassWord"));
        assertTrue(UserPrefs.isLoggedIn());
        assertEquals(account.get("UserGroupId"), UserPrefs.getUserGroupId());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Registering also finishes the welcome screen that started the flow.
        assertTrue(home.isFinishing());
    }

    @Test
    public void wrongCodeIsRefused() {
        ZYPhoneCodeActivity screen = openRegister();
        String code = sendCode(screen, NEW_MOBILE);
        // Picks a six-digit code that is sure to differ from the issued one: 000000, or 111111 if
        // 000000 was issued.
        submit(screen, code.equals("000000") ? "111111" : "000000");
        StandIn.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(Store.find("Accounts", "Mobile", NEW_MOBILE));
        assertFalse(UserPrefs.isLoggedIn());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void buttonWaitsForInputAndAgreement() {
        ZYPhoneCodeActivity screen = openRegister();
        ((EditText) screen.findViewById(R.id.etPhone)).setText("1390000000");
        ((EditText) screen.findViewById(R.id.etSms)).setText("1234");
        ((EditText) screen.findViewById(R.id.etPwd)).setText("abc12");
        // With a ten-digit phone, a four-character code and a five-character password, both
        // buttons stay disabled.
        assertFalse(screen.findViewById(R.id.Count_down_time).isEnabled());
        assertFalse(screen.findViewById(R.id.code_register).isEnabled());

        ((EditText) screen.findViewById(R.id.etPhone)).setText(NEW_MOBILE);
        // Eleven digits enable send-code alone; register waits for the password.
        assertTrue(screen.findViewById(R.id.Count_down_time).isEnabled());
        assertFalse(screen.findViewById(R.id.code_register).isEnabled());
        ((EditText) screen.findViewById(R.id.etPwd)).setText("abc123");
        // A six-character password enables register even though the code field still holds only
        // four characters.
        assertTrue(screen.findViewById(R.id.code_register).isEnabled());

        // The box was never ticked, so the click shows the agreement toast and sends nothing.
        screen.findViewById(R.id.code_register).performClick();
        assertEquals(screen.getString(R.string.agreement_agree), ShadowToast.getTextOfLatestToast());
        // No code was requested and no account was created.
        assertTrue(Store.list("SmsCodes").isEmpty());
        assertNull(Store.find("Accounts", "Mobile", NEW_MOBILE));
    }
}
