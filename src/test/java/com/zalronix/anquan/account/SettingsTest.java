/*
 * Exercises ZYSettingActivity for a logged-in user whose mobile is StandIn.MOBILE. The flows
 * covered are the network and background switches with the version check, logging out through the
 * confirm dialog, and cancelling the account through the verification screen with a code read from
 * SmsCodes. confirm presses ok on the dialog fragment tagged ConfirmDialog, so each flow that
 * calls it must already have shown that dialog. An order row for the account blocks cancellation;
 * the last test detects this through the text of the BaseNiceDialog and the account row that
 * remains.
 */
package com.zalronix.anquan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCancelAccountVerifycationActivity;
import com.zalronix.anquan.activity.ZYLoginActivity2;
import com.zalronix.anquan.activity.ZYSettingActivity;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.Store;

/**
 * Settings switches and version check, log out, cancel the account.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private ZYSettingActivity settings;

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
        StandIn.enableClicks();
        // Setting the mobile makes the cancel flow send its code to StandIn.MOBILE, where the
        // Store lookups below find it.
        UserPrefs.setMobile(StandIn.MOBILE);
        settings = Robolectric.buildActivity(ZYSettingActivity.class).setup().get();
    }

    /** Presses the confirm button of the ConfirmDialog on the screen. */
    private static void confirm(ZYSettingActivity screen) {
        // Idles first so the dialog fragment is committed; otherwise findFragmentByTag gives null
        // and the getView call throws.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        dialog.getView().findViewById(R.id.dialog_confirm_ok).performClick();
    }

    @Test
    public void switchesAreKeptAndVersionIsChecked() {
        ((Switch) settings.findViewById(R.id.activity_setting_network)).setChecked(true);
        ((Switch) settings.findViewById(R.id.activity_setting_houtai)).setChecked(true);
        // Toggling writes through at once: AppSettings holds the network switch and the Backstage
        // preference holds the background switch.
        assertTrue(AppSettings.getDownloadWifi());
        assertEquals(true, SpUtils.get(settings, "Backstage", false));

        settings.findViewById(R.id.activity_setting_version_rl).performClick();
        // The version check answers asynchronously, so the test waits for its toast.
        StandIn.idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logOutClearsTheUserAndReturnsToLogin() {
        settings.findViewById(R.id.activity_setting_exit).performClick();
        // Logging out only takes effect once the dialog is confirmed.
        confirm(settings);
        assertFalse(UserPrefs.isLoggedIn());
        assertEquals(ZYLoginActivity2.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancelAccountRemovesTheUser() {
        settings.findViewById(R.id.rlMyCancer).performClick();
        // The cancel dialog appears only after an asynchronous step, so the test waits for the
        // tagged fragment before confirming.
        StandIn.idleUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);
        confirm(settings);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The verification screen is built from the intent that settings started after the
        // confirm.
        ZYCancelAccountVerifycationActivity screen = Robolectric.buildActivity(ZYCancelAccountVerifycationActivity.class, intent).setup().get();

        screen.findViewById(R.id.tvSendCode).performClick();
        // Waits for the code row rather than a toast, then types the issued code into etCode.
        StandIn.idleUntil(() -> Store.find("SmsCodes", "Mobile", StandIn.MOBILE) != null);
        ((EditText) screen.findViewById(R.id.etCode)).setText((String) Store.find("SmsCodes", "Mobile", StandIn.MOBILE).get("Code"));
        screen.findViewById(R.id.tvSubmit).performClick();
        StandIn.idleUntil(screen::isFinishing);

        // The account row is gone, the user is logged out and the next screen is login.
        assertNull(Store.find("Accounts", "Mobile", StandIn.MOBILE));
        assertFalse(UserPrefs.isLoggedIn());
        assertEquals(ZYLoginActivity2.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAccountWithPurchasesIsNotCancelled() {
        // An order row with State 1 for account 10001, the account behind StandIn.MOBILE.
        Map<String, Object> order = new HashMap<>();
        order.put("UserGroupId", "10001");
        order.put("State", "1");
        Store.list("Orders").add(order);
        settings.findViewById(R.id.rlMyCancer).performClick();
        // A one-element array lets the lambda record what it finds; the loop keeps the last
        // BaseNiceDialog among the fragments.
        BaseNiceDialog[] dialog = new BaseNiceDialog[1];
        StandIn.idleUntil(() -> {
            for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
                dialog[0] = f instanceof BaseNiceDialog ? (BaseNiceDialog) f : dialog[0];
            }
            return dialog[0] != null;
        });
        // The dialog's tvAgreement text must contain 4001234567, and the account row must still
        // exist.
        assertTrue(((TextView) dialog[0].getView().findViewById(R.id.tvAgreement)).getText().toString().contains("4001234567"));
        assertTrue(Store.find("Accounts", "Mobile", StandIn.MOBILE) != null);
    }
}
