/*
 * Checks SpUtils' typed reads and writes, AppSettings' values when nothing is stored, how
 * UserPrefs.clearAll() changes the login values that AppSettings returns, and the effect of
 * redirectToLogin on an Activity. Every test reads and writes through the Robolectric application
 * Context. defaultsBeforeAnythingIsStored expects nothing to be stored when it starts.
 */
package com.zalronix.anquan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalronix.anquan.httpbean.ClassifyFilterInfo;
import com.zalronix.anquan.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores the screens read without a Context: typed values, defaults, what a logout clears and
 * where an expired login leads.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void typedValuesAndFiles() {
        SpUtils.put(context, "n", 3);
        SpUtils.put(context, "b", true);
        SpUtils.put(context, "s", "x");
        // Each value comes back with the type it was stored with, and the missing key returns the
        // given default "d".
        assertEquals(3, (int) SpUtils.get(context, "n", 0));
        assertTrue((boolean) SpUtils.get(context, "b", false));
        assertEquals("x", SpUtils.get(context, "s", ""));
        assertEquals("d", SpUtils.get(context, "missing", "d"));
        // A named file is separate from the default one.
        SpUtils.putInFile(context, "appinfo", "s", "y");
        assertEquals("y", SpUtils.getFromFile(context, "appinfo", "s", ""));
        // The default file still holds "x" under "s" after "y" is written under the same key in
        // appinfo.
        assertEquals("x", SpUtils.get(context, "s", ""));
    }

    @Test
    public void defaultsBeforeAnythingIsStored() {
        // With nothing stored: play mode is 0, getPlayWifi is true, getDownloadWifi is false, the
        // close-down value is the string "0", the rank status is true, and the subject list is
        // null rather than empty.
        assertEquals(0, AppSettings.getPlayMode());
        assertTrue(AppSettings.getPlayWifi());
        assertFalse(AppSettings.getDownloadWifi());
        assertEquals("0", AppSettings.getUserCloseDownValue());
        assertTrue(AppSettings.getCourseDetailsLearntRankStatus());
        assertNull(AppSettings.getClassifyFilterInfoList());
        // A class without its own play host uses the user's.
        AppSettings.setUserSiteTypeValue("vod.a.example");
        assertEquals("vod.a.example", AppSettings.getSiteTypeValueById(7));
        // Once class 7 has its own host, that host wins over the user's host set earlier.
        AppSettings.setSiteTypeValueById("vod.b.example", 7);
        assertEquals("vod.b.example", AppSettings.getSiteTypeValueById(7));
    }

    @Test
    public void settingsScreenSwitchIsTheDownloadSetting() {
        // The key "Switch" in the default file is the value getDownloadWifi reads.
        SpUtils.put(context, "Switch", true);
        assertTrue(AppSettings.getDownloadWifi());
    }

    @Test
    public void subjectListSurvivesAsStored() {
        List<ClassifyFilterInfo> list = new ArrayList<>();
        list.add(new ClassifyFilterInfo());
        // Only the size is checked: one default-constructed element comes back as one element.
        AppSettings.setClassifyFilterInfoList(list);
        assertEquals(1, AppSettings.getClassifyFilterInfoList().size());
    }

    @Test
    public void logoutClearsTheLoginButKeepsSettings() {
        // Login values are set through UserPrefs, yet AppSettings' getters return them, as the two
        // checks before the clear show.
        UserPrefs.setUserGroupId("10001");
        UserPrefs.setAuthKey("key");
        UserPrefs.setMobile("13800000001");
        AppSettings.setUserTableId("10001");
        AppSettings.setDownloadWifi(true);
        assertEquals("key", AppSettings.getUserAuthkey());
        assertEquals("13800000001", AppSettings.getUserAccount());

        // After clearAll, every login value read below is "" rather than null, while the download
        // setting set earlier survives.
        UserPrefs.clearAll();

        assertEquals("", AppSettings.getUserAuthkey());
        assertEquals("", AppSettings.getUserGroupId());
        assertEquals("", AppSettings.getUserTableId());
        assertEquals("", AppSettings.getUserName());
        assertTrue(AppSettings.getDownloadWifi());
    }

    @Test
    public void expiredLoginLogsOutAndOpensLogin() {
        UserPrefs.setUserGroupId("10001");
        UserPrefs.setAuthKey("key");
        // A plain Activity built by Robolectric is enough to record the Intent it starts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The type 1 passed here comes back as the to_login_type extra on the login Intent.
        AppSettings.redirectToLogin(activity, "登录已过期", 1);

        // The login is already cleared when the next screen is checked; that screen is compared by
        // its class name string.
        assertFalse(UserPrefs.isLoggedIn());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalronix.anquan.activity.ZYLoginActivity2", next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("to_login_type", 0));
    }
}
