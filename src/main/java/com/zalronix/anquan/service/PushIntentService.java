/*
 * Shows each incoming push message as a system notification. onMessage parses the "body" extra as
 * JSON into a UMessage and picks the click target from its "MT" extra. It passes both to
 * showNotification, which posts on the "push" channel, and then reports the message through
 * UTrack. Any exception is caught and logged.
 */
package com.zalronix.anquan.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYLoginActivity2;

import java.util.Map;

import org.json.JSONObject;

public class PushIntentService extends UmengMessageService {
    private String messageType = "";

    @Override
    public void onMessage(final Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            Map<String, String> extra = msg.extra;
            Intent clickIntent = new Intent();

            // Reset for every message so an earlier message's type never carries over to this one.
            messageType = "";
            if (extra != null) {
                messageType = extra.get("MT");
            }
            // Only type "1000" gets a target activity. The literal is compared first, so a null
            // type simply fails the test.
            if ("1000".equals(messageType)) {
                clickIntent.setClass(context, ZYLoginActivity2.class);
            }
            // Starting an activity from a service context needs this flag, because a service has
            // no task of its own.
            clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            showNotification(context, msg, clickIntent);
            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
        } catch (Exception e) {
            Log.e(PushIntentService.tag, e.getMessage());
        }
    }

    public void showNotification(Context context, UMessage msg, Intent intent) {
        NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, CHANNEL_ID);
        nb.setContentTitle(msg.title).setContentText(msg.text).setTicker(msg.ticker).setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)).setColor(Color.parseColor("#41b5ea")).setDefaults(-1).setAutoCancel(true);
        PendingIntent p = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        nb.setContentIntent(p);
        // The id is always 100, so each new push replaces the notification already shown instead
        // of adding another.
        mNM.notify(100, nb.build());
    }

    private static final String tag = PushIntentService.class.getName();
    public static final String CHANNEL_ID = "push";
}
