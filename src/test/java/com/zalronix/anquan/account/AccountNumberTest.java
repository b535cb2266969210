package com.zalronix.anquan.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYAccountNumberActivity;
import com.zalronix.anquan.activity.ZYSettingActivity;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * From the settings' account row, change the password, and change the bound mobile after
 * the password is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountNumberTest {

    /**
     * Rebuilt by open before every test, so no typed text carries over between tests.
     */
    private ZYAccountNumberActivity screen;

    @Before
    public void open() {
        StandIn.fresh();
        StandIn.logIn();
        StandIn.enableClicks();
        ZYSettingActivity settings = Robolectric.buildActivity(ZYSettingActivity.class).setup().get();
        settings.findViewById(R.id.activity_setting_bind_rl).performClick();
        // Built from the intent the settings click recorded, so any extras settings put on that
        // intent reach the account screen.
        screen = Robolectric.buildActivity(ZYAccountNumberActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /**
     * Sets the text directly, without key events; the id must belong to an EditText on this
     * screen, or the cast throws.
     */
    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void changePassword() {
        type(R.id.etOldPwd, StandIn.PASSWORD);
        type(R.id.etNewPwd, "abc123");
        // The new and confirmation passwords differ, so the screen refuses before any request, and
        // the toast is checked without waiting.
        type(R.id.etConfirmPwd, "abc124");
        screen.findViewById(R.id.tvSavePwd).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        // The new password stays abc123 from above; the confirmation now matches and only the old
        // password is wrong, which only the server can judge.
        type(R.id.etOldPwd, "wrong1");
        type(R.id.etConfirmPwd, "abc123");
        screen.findViewById(R.id.tvSavePwd).performClick();
        StandIn.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // All three fields are now right; afterwards the Store row of user group 10001 must hold
        // abc123 as its password.
        type(R.id.etOldPwd, StandIn.PASSWORD);
        screen.findViewById(R.id.tvSavePwd).performClick();
        StandIn.idleUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abc123", Store.find("Accounts", "UserGroupId", "10001").get("PassWord"));
    }

    @Test
    public void changeMobileAfterConfirmingThePassword() {
        // The new-mobile section only appears after the password is confirmed, so the test waits
        // for it to become visible.
        type(R.id.etPassword, StandIn.PASSWORD);
        screen.findViewById(R.id.tvConfirmPwd).performClick();
        StandIn.idleUntil(() -> screen.findViewById(R.id.llNewMobile).getVisibility() == View.VISIBLE);

        type(R.id.etNewMobile, "13900000009");
        screen.findViewById(R.id.tvSendCode).performClick();
        // Waits until the server has stored a code for the number, then types that stored code, so
        // the test never needs to know how codes are made.
        StandIn.idleUntil(() -> Store.find("SmsCodes", "Mobile", "13900000009") != null);
        type(R.id.etCode, (String) Store.find("SmsCodes", "Mobile", "13900000009").get("Code"));
        screen.findViewById(R.id.tvBindMobile).performClick();
        StandIn.idleUntil(() -> "手机号更换成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both the server's account row and the mobile saved locally in UserPrefs must change.
        assertEquals("13900000009", Store.find("Accounts", "UserGroupId", "10001").get("Mobile"));
        assertEquals("13900000009", UserPrefs.getMobile());
    }
}
