/*
 * Checks the reading history screen against the seeded user's two records. Setup builds the
 * screen, waits until the list has a ConsultationAdapter2, and lays the list out at a fixed 320 by
 * 470 so its rows exist as clickable children. The tests open the newest row and delete all
 * records in edit mode. They also show that a pick made before a pull-to-refresh is dropped, so a
 * later delete removes nothing.
 */
package com.zalronix.anquan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYConsultationDetailsActivity;
import com.zalronix.anquan.activity.ZYHistoricalNewsActivity;
import com.zalronix.anquan.adapter.ConsultationAdapter2;
import com.zalronix.anquan.testing.StandIn;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.Store;

/**
 * The reading history comes from the server, newest first; a row opens the news detail;
 * deleting all records in edit mode removes them on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsHistoryTest {

    private ZYHistoricalNewsActivity screen;
    private RecyclerView list;

    @Before
    public void open() {
        StandIn.fresh();
        StandIn.logIn();
        screen = Robolectric.buildActivity(ZYHistoricalNewsActivity.class).setup().get();
        list = screen.findViewById(R.id.acticity_historical_rv);
        // When no records are left, another adapter type takes over, as deleteAllReachesServer
        // shows.
        StandIn.idleUntil(() -> list.getAdapter() instanceof ConsultationAdapter2);
        // Without a measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
    }

    @Test
    public void rowOpensDetail() {
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 is the newest record, 7003, so its id and page URL travel as extras.
        list.getChildAt(0).findViewById(R.id.item_consultation_ll).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZYConsultationDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7003", next.getStringExtra("RelationId"));
        assertEquals("https://www.examsite.example/news/7003.html", next.getStringExtra("Url"));
    }

    @Test
    public void deleteAllReachesServer() {
        // Butterknife drops a click that follows another before the looper runs.
        for (int id : new int[]{R.id.top_title_right_delete, R.id.select_all, R.id.btn_delete}) {
            screen.findViewById(id).performClick();
            // The steps are entering edit mode, selecting all, then deleting, with the looper run
            // after each click.
            ShadowLooper.idleMainLooper();
        }
        // Waiting for the adapter change as well means the screen has reloaded after the server
        // emptied the user's rows.
        StandIn.idleUntil(() -> Store.findAll("ZiXunRecords", "UserGroupId", "10001").isEmpty()
                && !(list.getAdapter() instanceof ConsultationAdapter2));
        assertTrue(Store.list("ZiXunRecords").isEmpty());
    }

    @Test
    public void deleteAfterPullToRefreshKeepsRecords() {
        // A pick made before a pull-to-refresh does not carry over to the reloaded list.
        screen.findViewById(R.id.top_title_right_delete).performClick();
        ShadowLooper.idleMainLooper();
        // In edit mode a row click picks that row.
        list.getChildAt(0).performClick();
        // The old adapter is kept to tell when the refresh has swapped in a new one.
        RecyclerView.Adapter before = list.getAdapter();
        PtrFrameLayout ptr = screen.findViewById(R.id.activity_historical_ptr);
        // The header's scroll animations run at once, as the paused looper's clock does not move.
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        // The frame is laid out so the drag has a height to pull within.
        ptr.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        ptr.layout(0, 0, 320, 470);
        // Sends one down, nine moves and one up, 16 ms apart, at x 160 from y 50 to 450, which
        // makes a pull of 400 px.
        for (int i = 0, action = MotionEvent.ACTION_DOWN; i <= 10; i++, action = i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(0, i * 16, action, 160, 50 + i * 40, 0));
        }
        // A new ConsultationAdapter2 instance means the list has reloaded with records.
        StandIn.idleUntil(() -> list.getAdapter() instanceof ConsultationAdapter2 && list.getAdapter() != before);
        screen.findViewById(R.id.btn_delete).performClick();
        ShadowLooper.idleMainLooper();
        // Both records stay, because the pick was lost with the old list.
        assertEquals(2, Store.findAll("ZiXunRecords", "UserGroupId", "10001").size());
    }
}
