/*
 * Opens ZYLivePlaybackActivity with directory id "1" and waits until the expandable list has one
 * subject group holding one class. It then clicks that class and checks the extras handed to
 * ZYPlayBackActivity, including the directory id, which passes through unchanged.
 */
package com.zalronix.anquan.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYLivePlaybackActivity;
import com.zalronix.anquan.activity.ZYPlayBackActivity;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The replay list shows the user's ended live classes by subject; a class opens the replay
 * screen with its subject and class type.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlaybackTest {

    @Test
    public void replayOpensPlayback() {
        StandIn.fresh();
        StandIn.logIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ZYLivePlaybackActivity.class).putExtra("key_directory_id", "1");
        ZYLivePlaybackActivity screen = Robolectric.buildActivity(ZYLivePlaybackActivity.class, start).setup().get();
        ExpandableListView list = screen.findViewById(R.id.live_exListview);
        // The groups load after setup, and the empty-state view is GONE once a group exists.
        StandIn.idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.no_class_linear).getVisibility());
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));

        // Group 0 is expanded and the looper idled so its child is part of the list; the group
        // header sits at flat position 0 and the child at 1.
        list.expandGroup(0);
        ShadowLooper.idleMainLooper();
        // The child view is built from the adapter and passed with its id to performItemClick,
        // which reaches the list's child-click handling as a tap would.
        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        list.performItemClick(child, 1, list.getExpandableListAdapter().getChildId(0, 0));

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZYPlayBackActivity.class.getName(), next.getComponent().getClassName());
        // Subject and class type arrive as the strings "2352" and "32", not as ints.
        assertEquals("2352", next.getStringExtra("subjectID"));
        assertEquals("32", next.getStringExtra("classTypeId"));
        assertEquals("管理精讲直播班", next.getStringExtra("subj"));
        assertEquals("1", next.getStringExtra("key_directory_id"));
    }
}
