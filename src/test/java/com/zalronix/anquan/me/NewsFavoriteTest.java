/*
 * Follows the news path from the me tab through a column, a news detail and its favourite, and on
 * to the favourites screen. Each step clicks a view, and open() then builds the activity that the
 * previous screen asked for from its queued intent, so the test moves through the screens in
 * order. The server rows are checked after the favourite, and the favourites list must show the
 * one saved row.
 */
package com.zalronix.anquan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.ZYConsultationCollectionActivity;
import com.zalronix.anquan.activity.ZYConsultationDetailsActivity;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.testing.QuestionBank;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * Me tab → news: the columns come from the server, a column lists its news; a row opens the
 * detail, whose favourite reaches the server and then shows in the favourites list.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFavoriteTest {

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void columnRowFavouriteShowsInFavourites() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_ME);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.rl_news).performClick();
        Activity news = open(main);
        SlidingTabLayout tabs = news.findViewById(R.id.consultation_tablayout);
        // The tab titles come with the columns from the server; once the second title exists, both
        // columns have loaded.
        StandIn.idleUntil(() -> tabs.getTitleView(1) != null);
        assertEquals("考试动态", tabs.getTitleView(0).getText().toString());
        assertEquals("备考经验", tabs.getTitleView(1).getText().toString());

        RecyclerView list = news.findViewById(R.id.consultation_listview);
        // The first column holds 3 news rows once its list has loaded.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // The favourite made next is stored under this row's news id, 7002.
        QuestionBank.row(list, "注册安全工程师考试科目与题型说明").findViewById(R.id.item_consultation_ll).performClick();
        Activity detail = open(news);
        assertEquals(ZYConsultationDetailsActivity.class, detail.getClass());
        detail.findViewById(R.id.top_title_right_save).performClick();
        StandIn.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7002", Store.findAll("NewsFavorites", "UserGroupId", "10001").get(0).get("RelationId"));

        // On the news screen the right title button opens the favourites.
        news.findViewById(R.id.top_title_right_save).performClick();
        Activity favourites = open(news);
        assertEquals(ZYConsultationCollectionActivity.class, favourites.getClass());
        RecyclerView rows = favourites.findViewById(R.id.consultation_collection_rv);
        // The adapter may be unset until the load returns, so the condition checks it before
        // looking for the row.
        StandIn.idleUntil(() -> rows.getAdapter() != null && QuestionBank.row(rows, "注册安全工程师考试科目与题型说明") != null);
        // Exactly one row is expected: the news favourited above.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** Starts the screen that from asked for last, as the system would. */
    private static Activity open(Activity from) {
        // Running the looper first lets a click that posts its start run, so the intent is queued
        // before it is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        try {
            // The unchecked cast holds only for intents whose component names an Activity
            // subclass.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that the intent names but that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }
}
