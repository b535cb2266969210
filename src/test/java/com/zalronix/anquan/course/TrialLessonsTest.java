/*
 * Drives the free-audition screen for subject 2351 as a logged-in user on a Wi-Fi network reported
 * as connected. It then reads play counts from the Store's TrialPlays map, keyed as
 * "10001/<lessonId>". Each open waits until the player is playing, and each loop pass waits until
 * lesson 7031's count equals the pass number. After three plays the list and the player move on to
 * lesson 7032. Once 7032's count is written as 3, nothing is left and the screen shows a toast
 * instead of playing.
 */
package com.zalronix.anquan.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.ZPlayer;
import com.zalronix.anquan.activity.ZYFreeAuditionsActivity;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * The trial lessons of a subject play one by one and each play is counted; past the
 * server's limit a lesson is no longer offered, and with every lesson used up the screen refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialLessonsTest {

    @Before
    public void wifi() {
        // StandIn.fresh() runs before logIn() so each test starts from the same state with one
        // user logged in.
        StandIn.fresh();
        StandIn.logIn();
        // The shadowed ConnectivityManager reports an active, connected TYPE_WIFI network for
        // every test in this class.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void playsAreCountedAndStopAtTheLimit() {
        for (int play = 1; play <= 3; play++) {
            ZYFreeAuditionsActivity screen = open();
            ZPlayer player = screen.findViewById(R.id.view_super_player);
            assertTrue(player.isPlaying());
            assertTrue(player.getUrl().endsWith("/vod/7031/low.m3u8"));
            long counted = play;
            // The pass number is copied into an effectively final local because the lambda cannot
            // capture the loop variable; on pass 2 it waits until plays("7031") is exactly 2.
            StandIn.idleUntil(() -> plays("7031") == counted);
        }
        // the first lesson is used up: the second one is first now
        ZYFreeAuditionsActivity screen = open();
        RecyclerView lessons = screen.findViewById(R.id.free_recycle);
        // Only one lesson, 7032, is still listed after three plays of 7031.
        assertEquals(1, lessons.getAdapter().getItemCount());
        assertTrue(((ZPlayer) screen.findViewById(R.id.view_super_player)).getUrl().endsWith("/vod/7032/low.m3u8"));

        // Writing 3 for lesson 7032 straight into the Store uses that lesson up without playing
        // it.
        Store.map("TrialPlays").put("10001/7032", 3L);
        // The screen is built directly rather than through open(), because open() waits until the
        // player is playing, which never happens here.
        ZYFreeAuditionsActivity refused = Robolectric.buildActivity(ZYFreeAuditionsActivity.class, intent()).setup().get();
        StandIn.idleUntil(() -> "试听次数已用完，请购买课程后观看".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!((ZPlayer) refused.findViewById(R.id.view_super_player)).isPlaying());
        // Lesson 7031 still counts 3, so the refused open added no play to it.
        assertEquals(3L, ((Number) Store.map("TrialPlays").get("10001/7031")).longValue());
    }

    /**
     * Returns only once the player reports playing, so callers can assert on a running player.
     */
    private static ZYFreeAuditionsActivity open() {
        ZYFreeAuditionsActivity screen = Robolectric.buildActivity(ZYFreeAuditionsActivity.class, intent()).setup().get();
        ZPlayer player = screen.findViewById(R.id.view_super_player);
        StandIn.idleUntil(player::isPlaying);
        return screen;
    }

    private static Intent intent() {
        return new Intent().putExtra("key_free_subjectid", 2351).putExtra("key_free_name", "安全生产法律法规");
    }

    /**
     * A lesson never played has no entry and counts 0; stored values are read through Number so
     * that the Long the test writes also converts.
     */
    private static long plays(String lessonId) {
        Object n = Store.map("TrialPlays").get("10001/" + lessonId);
        return n == null ? 0 : ((Number) n).longValue();
    }
}
