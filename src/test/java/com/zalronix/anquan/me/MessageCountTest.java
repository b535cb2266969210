/*
 * Follows the unread count from the me tab into the message centre and back. The test logs in,
 * waits for a count of 3, opens the centre, and reads one notice and one inbox message. It then
 * finishes the centre and pauses and resumes the main screen, after which the count must be 1:
 * three unread minus the two that were read.
 */
package com.zalronix.anquan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.ZYMessageActivity;
import com.zalronix.anquan.testing.QuestionBank;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The me tab shows the unread count; the message centre lists the notices and messages, and
 * opening a notice or an inbox message shows it and marks it read, so the count drops.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCountTest {

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void openingMessagesLowersTheCount() {
        // The controller is kept so the main screen can be paused and resumed at the end, which
        // makes it load the count again.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.selectTab(MainActivity.TAB_ME);
        TextView count = main.findViewById(R.id.tv_msg_count);
        StandIn.idleUntil(() -> "3".equals(count.getText().toString()));

        main.findViewById(R.id.rl_message).performClick();
        ShadowLooper.idleMainLooper();
        // The centre is started from the main activity, so that activity's own shadow holds the
        // intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ZYMessageActivity.class.getName(), intent.getComponent().getClassName());
        ZYMessageActivity centre = Robolectric.buildActivity(ZYMessageActivity.class, intent).setup().get();
        RecyclerView notices = centre.findViewById(R.id.message_notice_rv);
        RecyclerView messages = centre.findViewById(R.id.message_list_rv);
        // The two lists load separately, and each must show two rows before any click.
        StandIn.idleUntil(() -> notices.getAdapter().getItemCount() == 2 && messages.getAdapter().getItemCount() == 2);
        assertNotNull(QuestionBank.row(messages, "欢迎使用安全工程师题库"));
        assertNotNull(QuestionBank.row(messages, "题库更新：新增2025年真题"));

        // Clicking a notice opens a dialog with its body, and the row later gains the read label.
        QuestionBank.row(notices, "系统维护通知").performClick();
        assertNotNull(QuestionBank.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本周六凌晨2点至4点系统维护"));
        StandIn.idleUntil(() -> QuestionBank.find(QuestionBank.row(notices, "系统维护通知"), "已读") != null);
        // The lists reload after a read: the message row is back once they have.
        StandIn.idleUntil(() -> QuestionBank.row(messages, "欢迎使用安全工程师题库") != null);
        // Rows are looked up again after each reload, because a view held from before may no
        // longer be in the list.
        QuestionBank.row(messages, "欢迎使用安全工程师题库").performClick();
        StandIn.idleUntil(() -> QuestionBank.find(QuestionBank.row(messages, "欢迎使用安全工程师题库"), "已读") != null);

        centre.finish();
        // Resuming the main screen fetches the count again: 3 unread less the 2 read leaves 1.
        controller.pause().resume();
        StandIn.idleUntil(() -> "1".equals(count.getText().toString()));
    }
}
