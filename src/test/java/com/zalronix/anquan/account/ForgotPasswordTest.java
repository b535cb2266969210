/*
 * Robolectric test of password recovery from the login screen. It opens the code screen from the
 * forget link and gets a code through RegisterTest.sendCode. Mismatched new passwords must be
 * refused and leave the stored password unchanged. Matching ones must replace it, close the screen
 * and start login.
 */
package com.zalronix.anquan.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYLoginActivity2;
import com.zalronix.anquan.activity.ZYPhoneCodeActivity;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * From the login screen, find the password with the code the server sent; the two new
 * passwords must match.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void resetWithTheIssuedCode() {
        StandIn.fresh();
        ZYLoginActivity2 login = Robolectric.buildActivity(ZYLoginActivity2.class).setup().get();
        login.findViewById(R.id.tvForget).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Built from the intent the login screen started, so any extras that login set reach the
        // code screen.
        ZYPhoneCodeActivity screen = Robolectric.buildActivity(ZYPhoneCodeActivity.class, intent).setup().get();

        String code = RegisterTest.sendCode(screen, StandIn.MOBILE);
        ((EditText) screen.findViewById(R.id.etSms)).setText(code);
        ((EditText) screen.findViewById(R.id.etPwd)).setText("newpwd1");
        ((EditText) screen.findViewById(R.id.etPwd2)).setText("newpwd2");
        screen.findViewById(R.id.code_register).performClick();
        // One idle pass, then the password in Store is checked: it must still equal
        // StandIn.PASSWORD, showing the mismatch stopped the reset.
        ShadowLooper.idleMainLooper();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(StandIn.PASSWORD, Store.find("Accounts", "Mobile", StandIn.MOBILE).get("PassWord"));

        ((EditText) screen.findViewById(R.id.etPwd2)).setText("newpwd1");
        screen.findViewById(R.id.code_register).performClick();
        // Waits until the screen is finishing, the sign that the reset went through.
        StandIn.idleUntil(screen::isFinishing);
        assertEquals("newpwd1", Store.find("Accounts", "Mobile", StandIn.MOBILE).get("PassWord"));
        // The finished screen must have started the login screen last.
        assertEquals(ZYLoginActivity2.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
