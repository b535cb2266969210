/*
 * Forwards "ACTION_INTENT_DIRECTORY" broadcasts to the TextListener set through
 * setDirectoryListener, passing the "directory" and "directoryStr" extras to onTextChanged.
 */
package com.zalronix.anquan.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalronix.anquan.callback.TextListener;

public class HomeBroadcastReceiver extends BroadcastReceiver {
    public TextListener directoryListener;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("ACTION_INTENT_DIRECTORY")){
            String directory=intent.getStringExtra("directory");
            String directoryStr=intent.getStringExtra("directoryStr");
            // A broadcast with a null or empty "directory" is dropped, and so is any broadcast
            // received before a listener is set; "directoryStr" is passed on unchecked and may be
            // null.
            if (!TextUtils.isEmpty(directory)&&!directory.equals("")){
                if (directoryListener!=null){
                    directoryListener.onTextChanged(directory,directoryStr);
                }
            }
        }
    }

    public void setDirectoryListener(TextListener directoryListener) {
        this.directoryListener = directoryListener;
    }
}
