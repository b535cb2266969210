/*
 * Drives two video screens in Robolectric and checks them through their views and the intents they
 * start. The replay test opens the replay list with directory "201", taps the first child of its
 * only group, then builds the activity from the intent that tap started. So the second screen gets
 * exactly the extras the first one sent. The recorded-course test builds its screen with four
 * extras, taps a lesson, switches the pager to its second page and taps the one paper. Every read
 * of a list waits first, through StandIn.idleUntil, for the counts it relies on.
 */
package com.zalronix.anquan.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.ZYLivePlaybackActivity;
import com.zalronix.anquan.activity.ZYPlayActivity;
import com.zalronix.anquan.activity.ZYPlayBackActivity;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The replay page opened from the replay list lists the class's replays; the recorded-course
 * page lists the class's lessons, plays the one tapped and lists the subject's past-year papers,
 * which open in the answering screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayPagesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so both tests start from the state that fresh() followed by logIn()
     * leaves.
     */
    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void replayPageListsItsLessons() {
        Intent intent = new Intent(app, ZYLivePlaybackActivity.class).putExtra("key_directory_id", "201");
        ZYLivePlaybackActivity replays = Robolectric.buildActivity(ZYLivePlaybackActivity.class, intent).setup().get();
        ExpandableListView groups = replays.findViewById(R.id.live_exListview);
        // expandGroup(0) and the click below need the group to exist, so the test waits until the
        // adapter reports exactly one group.
        StandIn.idleUntil(() -> groups.getExpandableListAdapter().getGroupCount() == 1);
        groups.expandGroup(0);
        // In an ExpandableListView, clicks use flat positions. With group 0 expanded, position 0
        // is the group header and position 1 is its first child.
        groups.performItemClick(null, 1, 0);
        Intent page = shadowOf(replays).getNextStartedActivity();
        assertEquals(ZYPlayBackActivity.class.getName(), page.getComponent().getClassName());

        ZYPlayBackActivity replay = Robolectric.buildActivity(ZYPlayBackActivity.class, page).setup().get();
        // The null check comes first so that the cast and getAdapter() are never reached while
        // rvView is not yet in the layout.
        StandIn.idleUntil(() -> replay.findViewById(R.id.rvView) != null
                && ((RecyclerView) replay.findViewById(R.id.rvView)).getAdapter().getItemCount() == 1);
        RecyclerView lessons = replay.findViewById(R.id.rvView);
        assertEquals(1, ((ViewPager) replay.findViewById(R.id.play_viewpager)).getAdapter().getCount());
        assertEquals("安全生产管理 第一讲", ((TextView) lessons.getChildAt(0).findViewById(R.id.item_chil)).getText().toString());
        AliyunVodPlayerView player = replay.findViewById(R.id.play_video_view);
        // Only the part from "/vod/" onward is compared, so the host in front does not matter. If
        // "/vod/" were missing, indexOf would return -1 and substring(-1) would throw instead of
        // failing the assert.
        assertEquals("/vod/502/low.m3u8", player.getUrl().substring(player.getUrl().indexOf("/vod/")));
    }

    @Test
    public void recordedPagePlaysTappedLessonAndListsPapers() {
        Intent intent = new Intent(app, ZYPlayActivity.class).putExtra("subjectID", "2352").putExtra("classTypeId", "14")
                .putExtra("subj", "管理精讲班").putExtra("key_directory_id", "201");
        ZYPlayActivity page = Robolectric.buildActivity(ZYPlayActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> page.findViewById(R.id.rvView) != null
                && ((RecyclerView) page.findViewById(R.id.rvView)).getAdapter().getItemCount() == 3);
        RecyclerView lessons = page.findViewById(R.id.rvView);
        // Taps the second of the three lessons, index 1. The player URL must then end in
        // /vod/7042/low.m3u8.
        lessons.getChildAt(1).findViewById(R.id.item_play_titlelinear).performClick();
        AliyunVodPlayerView player = page.findViewById(R.id.play_video_view);
        assertEquals("/vod/7042/low.m3u8", player.getUrl().substring(player.getUrl().indexOf("/vod/")));

        ((ViewPager) page.findViewById(R.id.play_viewpager)).setCurrentItem(1);
        StandIn.idleUntil(() -> page.findViewById(R.id.rvSubject) != null
                && ((RecyclerView) page.findViewById(R.id.rvSubject)).getAdapter().getItemCount() == 1);
        RecyclerView papers = page.findViewById(R.id.rvSubject);
        // An adapter count of 1 does not mean a row has been laid out yet, and getChildAt(0) needs
        // that row.
        StandIn.idleUntil(() -> papers.getChildCount() == 1);
        assertEquals("2023年《安全生产管理》真题", ((TextView) papers.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        papers.getChildAt(0).performClick();
        Intent answer = shadowOf(page).getNextStartedActivity();
        assertEquals(ZYDatiActivity.class.getName(), answer.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check, and so does one stored as a
        // String.
        assertEquals(3003, answer.getIntExtra("key_paper_id", 0));
    }
}
