/*
 * Sends feedback from ZYFeedBackActivity as the logged-in user and reads the Store's Feedbacks
 * list. A blank text only raises a toast and writes nothing. A real text writes one row holding
 * the text and UserGroupId 10001, sets result 1004, finishes the screen and shows a success toast.
 */
package com.zalronix.anquan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYFeedBackActivity;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Store;

/**
 * Empty feedback is refused on the screen; a text reaches the server and the screen closes
 * with result 1004.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void emptyIsRefusedTextArrives() {
        ZYFeedBackActivity screen = Robolectric.buildActivity(ZYFeedBackActivity.class).setup().get();
        EditText text = screen.findViewById(R.id.activity_feed_et);
        // A text of only spaces is refused just like an empty one.
        text.setText("   ");
        screen.findViewById(R.id.top_title_right_save).performClick();
        // Idling lets the toast post before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("反馈页面不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.list("Feedbacks").isEmpty());

        text.setText("希望增加案例分析题的解析");
        screen.findViewById(R.id.top_title_right_save).performClick();
        // The screen finishes later than the click, so the test waits for isFinishing before
        // reading the Store.
        StandIn.idleUntil(screen::isFinishing);
        List<Map<String, Object>> rows = Store.list("Feedbacks");
        assertEquals(1, rows.size());
        assertEquals("希望增加案例分析题的解析", rows.get(0).get("ContentYiJian"));
        assertEquals("10001", rows.get(0).get("UserGroupId"));
        assertEquals(1004, shadowOf(screen).getResultCode());
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
