/*
 * Follows one path from MainActivity's study tab to ZYSeedingActivity. The test switches tab,
 * moves the curriculum pager to page 1, clicks the first row of the live list and builds the
 * classroom from the Intent that click produced. Handing on that exact Intent keeps the extras the
 * list put in. The classroom is then checked twice: its status line after joining, and its chat
 * list after a message is sent with the editor's send action.
 */
package com.zalronix.anquan.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.ZYSeedingActivity;
import com.zalronix.anquan.httpbean.ChatItemBeen;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 *, the study tab lists my live classes from the server; one that is on now opens the
 * classroom with the room's extras, and the classroom joins with them, shows that it is in, and
 * sends chat.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassroomTest {

    @Test
    public void liveListOpensClassroom() {
        StandIn.fresh();
        StandIn.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_STUDY);
        // The pager exists only once the study tab's view is built, so the test waits for it
        // before the cast and setCurrentItem.
        StandIn.idleUntil(() -> main.findViewById(R.id.curriculum_viewpage) != null);
        ((ViewPager) main.findViewById(R.id.curriculum_viewpage)).setCurrentItem(1);
        // Page 1 holds the live list; its rows exist only after layout, which liveRow checks on
        // each pass.
        StandIn.idleUntil(() -> liveRow(main) != null);
        RecyclerView list = main.findViewById(R.id.live_listview);
        // Two live classes are listed, and only the first is opened.
        assertEquals(2, list.getAdapter().getItemCount());
        liveRow(main).performClick();

        // shadowOf(main) reads the Intent started by that activity; the room's number, password,
        // domain, service type and nickname are all string extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ZYSeedingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("60000501", intent.getStringExtra("Num"));
        assertEquals("501501", intent.getStringExtra("JoinPwd"));
        assertEquals("live.exam-service.example", intent.getStringExtra("Domain"));
        assertEquals("training", intent.getStringExtra("ServiceType"));
        assertEquals("学员一", intent.getStringExtra("NickName"));

        ZYSeedingActivity room = Robolectric.buildActivity(ZYSeedingActivity.class, intent).setup().get();
        TextView state = room.findViewById(R.id.seed_number);
        // Joining completes later; once it has, the status text ends with the online count.
        StandIn.idleUntil(() -> state.getText().toString().endsWith("在线1人"));
        assertEquals("安全生产法律法规 答疑直播间 · 在线1人", state.getText().toString());

        EditText input = room.findViewById(R.id.emotion_edit_text);
        // The sent line's name matches the NickName extra the classroom was started with.
        input.setText("老师好[微笑]");
        // onEditorAction with IME_ACTION_SEND acts as the keyboard's send key, and the looper is
        // idled so the chat adapter updates.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ShadowLooper.idleMainLooper();
        ListView chat = room.findViewById(R.id.list_view_chat);
        assertEquals(1, chat.getAdapter().getCount());
        ChatItemBeen line = (ChatItemBeen) chat.getAdapter().getItem(0);
        assertEquals("学员一", line.getChatName());
        assertEquals("", input.getText().toString());
    }

    /** The first row of my live classes, once the list is laid out. */
    private static View liveRow(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.live_listview);
        RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }
}
