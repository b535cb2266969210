package com.zalronix.anquan.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYSeedingActivity;
import com.zalronix.anquan.adapter.LiveCourseAdapter2;
import com.zalronix.anquan.api.MyLiveClassApi;
import com.zalronix.anquan.httpbean.ChatItemBeen;
import com.zalronix.anquan.httpbean.ZYMyLiveClassBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * J69: a live class that is on now opens the classroom with the room's extras; the classroom
 * joins with them, shows that it is in, and sends chat.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassroomTest {

    private ZYMyLiveClassBean lives;

    @Test
    public void liveListOpensClassroom() {
        StandIn.fresh();
        StandIn.logIn();
        new MyLiveClassApi().getMyLiveClass("201", new ResponseHandler<ZYMyLiveClassBean>() {
            @Override
            public Object getTag() {
                return this;
            }

            @Override
            public void onNext(ZYMyLiveClassBean bean) {
                lives = bean;
            }

            @Override
            public void onError(String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        });
        StandIn.idleUntil(() -> lives != null);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new LiveCourseAdapter2(host, lives.getData()));
        host.setContentView(list);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ZYSeedingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("60000501", intent.getStringExtra("Num"));
        assertEquals("501501", intent.getStringExtra("JoinPwd"));
        assertEquals("live.exam-service.example", intent.getStringExtra("Domain"));
        assertEquals("training", intent.getStringExtra("ServiceType"));
        assertEquals("学员一", intent.getStringExtra("NickName"));

        ZYSeedingActivity room = Robolectric.buildActivity(ZYSeedingActivity.class, intent).setup().get();
        TextView state = room.findViewById(R.id.seed_number);
        StandIn.idleUntil(() -> state.getText().toString().endsWith("在线1人"));
        assertEquals("安全生产法律法规 答疑直播间 · 在线1人", state.getText().toString());

        EditText input = room.findViewById(R.id.emotion_edit_text);
        input.setText("老师好[微笑]");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ShadowLooper.idleMainLooper();
        ListView chat = room.findViewById(R.id.list_view_chat);
        assertEquals(1, chat.getAdapter().getCount());
        ChatItemBeen line = (ChatItemBeen) chat.getAdapter().getItem(0);
        assertEquals("学员一", line.getChatName());
        assertEquals("", input.getText().toString());
    }
}
