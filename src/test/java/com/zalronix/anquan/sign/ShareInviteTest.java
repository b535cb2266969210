/*
 * Opens the invite screen as the seeded user, waits for its code, taps share and picks the QZone
 * entry in the dialog that appears. ShareAction.getLastShared gives back what the share call
 * received. The test checks the platform, the link, and that the description carries the user's
 * code. It then checks the success toast and that the dialog was dismissed.
 */
package com.zalronix.anquan.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalronix.anquan.R;
import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.utils.ShareHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The platform chosen in the share dialog reaches the Umeng share stand-in with the link,
 * and the steps after the share run (the result toast, the dialog closes).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareInviteTest {

    @Test
    public void chosenPlatformIsShared() {
        // Reset and login precede the build, so the screen loads the seeded user's code.
        StandIn.fresh();
        StandIn.logIn();
        MyInvite screen = Robolectric.buildActivity(MyInvite.class).setup().get();
        // The code must be loaded before sharing, because the description is later checked to
        // contain it.
        StandIn.idleUntil(() -> ((android.widget.TextView) screen.findViewById(R.id.invite_code)).length() == 6);
        String code = ((android.widget.TextView) screen.findViewById(R.id.invite_code)).getText().toString();

        screen.findViewById(R.id.invite_share).performClick();
        // The latest dialog is the share dialog that the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.share_qzone).performClick();

        // Reads back the platform and media the share was made with.
        ShareAction shared = ShareAction.getLastShared();
        assertEquals(SHARE_MEDIA.QZONE, shared.getPlatform());
        assertEquals(ShareHelper.APP_URL, shared.getMedia().toUrl());
        assertTrue(shared.getMedia().getDescription().contains(code));
        // No looper idling happens between the click and these checks, so the result toast and the
        // dismissal must run within the click.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
