/*
 * Exercises the sign-in screen from a reset, logged-in start through one successful sign-in and
 * one refused repeat on the same day. Each check waits on the main looper for the server's answer
 * to reach the views. It then compares the gold total, the button's text and enabled state,
 * today's calendar cell colour, the continuous-days label and the detail list. Finally it checks
 * the server's SignIns and GoldDetails tables, which prove the second tap wrote nothing.
 */
package com.zalronix.anquan.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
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

import java.util.Calendar;

import server.Store;

/**
 * Signing in earns gold once a day and marks today on the calendar; a second sign-in on the
 * same day is refused and counts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MySignTest {

    /**
     * Runs before each test, so every test starts on reset data as the seeded user.
     */
    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void signingTwiceCountsOnce() {
        MySign screen = Robolectric.buildActivity(MySign.class).setup().get();
        TextView gold = screen.findViewById(R.id.sign_gold_sum);
        TextView button = screen.findViewById(R.id.sign_button);
        // The calendar is laid out only after its data comes back, so todayCell returns null until
        // then.
        StandIn.idleUntil(() -> todayCell(screen) != null);
        // Before signing, today's cell shows the default dark text; after signing it turns white.
        assertEquals(Color.parseColor("#ff333333"), todayCell(screen).getCurrentTextColor());
        assertEquals("0", gold.getText().toString());

        button.performClick();
        // Waits on both the gold total and the button text, since they may be updated in separate
        // steps.
        StandIn.idleUntil(() -> "5".equals(gold.getText().toString()) && "已签到".contentEquals(button.getText()));
        assertEquals("签到成功，金币+5", ShadowToast.getTextOfLatestToast());
        assertFalse(button.isEnabled());
        StandIn.idleUntil(() -> todayCell(screen) != null && todayCell(screen).getCurrentTextColor() == Color.WHITE);
        assertEquals("已连续签到1天", ((TextView) screen.findViewById(R.id.sign_continuous)).getText().toString());
        RecyclerView details = screen.findViewById(R.id.sign_detail_list);
        StandIn.idleUntil(() -> details.getAdapter().getItemCount() == 1);

        // performClick calls the listener even on a disabled view, so this tests the server's
        // refusal of a repeat sign-in.
        button.performClick();
        StandIn.idleUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // One sign-in row and one gold row, with the total still 5.
        assertEquals(1, Store.list("SignIns").size());
        assertEquals(1, Store.list("GoldDetails").size());
        assertEquals("5", gold.getText().toString());
    }

    /** The calendar cell showing today's date, once the calendar is laid out. */
    private static TextView todayCell(MySign screen) {
        // Only attached child views are scanned, so today is found only after layout.
        RecyclerView calendar = screen.findViewById(R.id.sign_calendar);
        // Compares the cell text with today's day of month, for example "7" on the 7th.
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < calendar.getChildCount(); i++) {
            TextView cell = calendar.getChildAt(i).findViewById(R.id.tv);
            if (today.contentEquals(cell.getText())) {
                return cell;
            }
        }
        // Null until a laid-out cell shows today's number.
        return null;
    }
}
