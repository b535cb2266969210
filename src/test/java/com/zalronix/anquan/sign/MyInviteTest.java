/*
 * Drives the invite screen under Robolectric against the seeded server data. Each test starts from
 * reset data with the seeded account logged in, waits for the screen's six-character code, then
 * types a code into the friend-code field and taps use. The assertions read both the screen
 * (toast, layout visibility, award list) and the server's Store tables, so a passing test shows
 * the request reached the server and its answer came back to the views.
 */
package com.zalronix.anquan.sign;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Store;

/**
 * The screen shows the user's own code; a friend's code credits gold to both once, and
 * the user's own code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInviteTest {

    /**
     * Built anew in open for each test; the helpers code and use read and drive this instance.
     */
    private MyInvite screen;

    @Before
    public void open() {
        // Reset and login come before the activity is built, so the screen opens on reset data as
        // the seeded user.
        StandIn.fresh();
        StandIn.logIn();
        screen = Robolectric.buildActivity(MyInvite.class).setup().get();
    }

    @Test
    public void friendsCodeCreditsGold() {
        // Waits until the code view holds six characters, which shows the screen's answer has been
        // applied.
        StandIn.idleUntil(() -> code().length() == 6);
        use("aq7k2m");
        // Waits until the entry layout is gone, which happens once the code is accepted.
        StandIn.idleUntil(() -> screen.findViewById(R.id.invite_use_layout).getVisibility() == View.GONE);
        assertEquals("邀请码使用成功，金币+10", ShadowToast.getTextOfLatestToast());
        RecyclerView awards = screen.findViewById(R.id.invite_award_list);
        StandIn.idleUntil(() -> awards.getAdapter().getItemCount() == 1);

        // Exactly two gold rows: 10 for the invitee 10001 (the seeded account) and 20 for the
        // inviter 10000, whom the InviteUses row links to the invitee.
        List<Map<String, Object>> gold = Store.list("GoldDetails");
        assertEquals(2, gold.size());
        assertEquals(10L, Store.find("GoldDetails", "UserGroupId", "10001").get("Gold"));
        assertEquals(20L, Store.find("GoldDetails", "UserGroupId", "10000").get("Gold"));
        assertEquals("10000", Store.find("InviteUses", "Invitee", "10001").get("Inviter"));
    }

    @Test
    public void ownCodeIsRefused() {
        StandIn.idleUntil(() -> code().length() == 6);
        // Submits the code the screen itself displays.
        use(code());
        // The refusal is waited on by its toast; nothing else on screen changes.
        StandIn.idleUntil(() -> "不能使用自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        // No gold row may be written, and the entry layout must stay visible for another try.
        assertEquals(0, Store.list("GoldDetails").size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.invite_use_layout).getVisibility());
    }

    /**
     * Reads the code view afresh on each call, so idleUntil sees it change.
     */
    private String code() {
        return ((TextView) screen.findViewById(R.id.invite_code)).getText().toString();
    }

    /**
     * Fills the friend-code field and taps use; the request runs off the main thread, so callers
     * must idle the looper before checking.
     */
    private void use(String code) {
        ((EditText) screen.findViewById(R.id.invite_friend_code)).setText(code);
        screen.findViewById(R.id.invite_use).performClick();
    }
}
