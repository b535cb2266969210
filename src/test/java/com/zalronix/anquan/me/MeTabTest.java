/*
 * Drives the main screen's me tab for the seeded account plus one exam sheet added in setup. Setup
 * selects the tab and waits until the name and the answered count are drawn, so each test starts
 * from a loaded tab. The tests then check the stats and the history link, and save a new name
 * through the profile screen. Started screens are read from the application's queue.
 */
package com.zalronix.anquan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.ZYHistoricalNewsActivity;
import com.zalronix.anquan.activity.ZYPersonalDataActivity;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Store;

/**
 * The me tab shows the logged-in user's name and the study stats the server counts; its
 * history entry opens the news reading history. Its header opens the profile, where a new
 * name is saved on the server (an empty one is refused).
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Built anew by setup for each test; text() reads its views.
     */
    private MainActivity main;

    @Before
    public void openMeTab() {
        StandIn.fresh();
        StandIn.logIn();
        // One sheet today: 50001 answered right (A), 50002 wrong (A, the key is B).
        Store.list("ExamRecords").add(Map.of("UserGroupId", "10001", "PaperId", "3001", "IsBaoCun", "0",
                "CreateTime", "2026-11-20 10:00:00",
                "Answers", List.of(Map.of("SbjId", "50001", "Answer", "A"), Map.of("SbjId", "50002", "Answer", "A"))));
        // The record is added before the activity is built, so the tab's first load already counts
        // it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_ME);
        ShadowLooper.idleMainLooper();
        // Both the name and the answered count of 2 must be drawn, since they may arrive apart.
        StandIn.idleUntil(() -> "学员一".equals(text(R.id.fragment_my_name)) && "2".equals(text(R.id.tvTitleCount)));
    }

    @Test
    public void showsNameAndStatsAndOpensHistory() {
        // One right answer out of two answered gives 50%, and the single sheet makes one study
        // day.
        assertEquals("50%", text(R.id.tvTrue));
        assertEquals("1", text(R.id.tvStudyDay));
        main.findViewById(R.id.rl_news_history).performClick();
        // Butterknife's click debouncing is static: let it re-arm before the next test.
        ShadowLooper.idleMainLooper();
        assertEquals(ZYHistoricalNewsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void editedNameIsSaved() {
        main.findViewById(R.id.my_top_layout).performClick();
        Intent intent = nextStarted();
        // The header passes the current name as the nickName extra, so the profile screen opens
        // prefilled with it.
        assertEquals("学员一", intent.getStringExtra("nickName"));
        ZYPersonalDataActivity profile = Robolectric.buildActivity(ZYPersonalDataActivity.class, intent).setup().get();
        EditText name = profile.findViewById(R.id.activity_personal_name);

        // An empty name must only raise the refusal toast and leave the screen open.
        name.setText("");
        profile.findViewById(R.id.top_title_right_save).performClick();
        StandIn.idleUntil(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(profile.isFinishing());

        name.setText("安全达人");
        // Running the looper here keeps the second save click from being dropped as following the
        // first.
        ShadowLooper.idleMainLooper();
        profile.findViewById(R.id.top_title_right_save).performClick();
        StandIn.idleUntil(profile::isFinishing);
        // A save that succeeds writes the new name into the account row and finishes the screen
        // with result code 1000.
        assertEquals("安全达人", Store.find("Accounts", "UserGroupId", "10001").get("NickName"));
        assertEquals(1000, shadowOf(profile).getResultCode());
    }

    /**
     * Returns null instead of failing when the view is not in the layout yet, so the wait in setup
     * can check before the tab is inflated.
     */
    private String text(int id) {
        TextView view = main.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * Reads the next intent started through the application context.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
