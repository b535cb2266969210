package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Umeng push's UmengMessageService (com.umeng.umsdk:push; see PushAgent for why it
 * is not served). No push server delivers anything here: a message arrives only when someone
 * starts the service with an intent whose "body" extra holds the message JSON; it is handed to
 * onMessage.
 */
public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
