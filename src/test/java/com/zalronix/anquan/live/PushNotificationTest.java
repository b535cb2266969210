/*
 * Builds PushIntentService with an Intent whose body extra is a JSON message, runs startCommand,
 * and reads the posted notification from the shadowed NotificationManager under id 100. The JSON
 * has a body object with a title and text, and an optional extra object whose MT field sets where
 * a tap leads. The second test sends two messages through one service to check that the first
 * one's target does not carry over.
 */
package com.zalronix.anquan.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.zalronix.anquan.activity.ZYLoginActivity2;
import com.zalronix.anquan.service.PushIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * A push message reaching PushIntentService shows its notification on the app's push
 * channel; the login message (MT 1000) opens the login screen when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void pushShowsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        Intent message = new Intent(app, PushIntentService.class).putExtra("body",
                "{\"body\":{\"title\":\"账号提醒\",\"text\":\"您的账号已在其他设备登录\",\"ticker\":\"账号提醒\"},\"extra\":{\"MT\":\"1000\"}}");
        // create() followed by startCommand(0, 1) runs one start of the service with start id 1.
        Robolectric.buildService(PushIntentService.class, message).create().startCommand(0, 1);

        // Both tests read id 100, and the second sees its second title there, so a new push
        // replaces the notification under that id.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(100);
        assertEquals("账号提醒", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您的账号已在其他设备登录", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(PushIntentService.CHANNEL_ID, shown.getChannelId());
        // getSavedIntent returns the Intent inside the PendingIntent; with MT 1000 it names
        // ZYLoginActivity2.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ZYLoginActivity2.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void pushWithoutExtrasDoesNotReuseThePreviousType() {
        // a second push without extras on the same service must not open the first push's screen
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<PushIntentService> service = Robolectric.buildService(PushIntentService.class,
                new Intent(app, PushIntentService.class).putExtra("body",
                        "{\"body\":{\"title\":\"账号提醒\",\"text\":\"您的账号已在其他设备登录\"},\"extra\":{\"MT\":\"1000\"}}"));
        service.create().startCommand(0, 1);
        // withIntent swaps the Intent on the same service instance, so any field left from the
        // first start is still present; start id 2 marks the second start.
        service.withIntent(new Intent(app, PushIntentService.class).putExtra("body",
                "{\"body\":{\"title\":\"课程提醒\",\"text\":\"您有新的课程\"}}")).startCommand(0, 2);

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(100);
        assertEquals("课程提醒", shown.extras.getString(Notification.EXTRA_TITLE));
        // Without an extra object, the tap Intent has no component, unlike the login target of the
        // first message.
        assertNull(shadowOf(shown.contentIntent).getSavedIntent().getComponent());
    }
}
