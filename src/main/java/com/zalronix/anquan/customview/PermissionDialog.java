package com.zalronix.anquan.customview;

import android.app.Activity;
import android.view.View;

/**
 * 权限说明: tells why the player asks for the phone-state and storage permissions before the
 * system asks. "去开启" runs onConfirm, which makes the system request; "暂不" runs onCancel.
 */
public class PermissionDialog {

    public static final int REQUEST_PERMISSIONS = 1;

    private final Callback callback;

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public PermissionDialog(Callback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, int requestCode) {
        new CommonDialog(activity).builder().setTitle("权限申请")
                .setMessage("播放和缓存课程需要读取手机状态和存储权限")
                .setNegativeButton("暂不", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onCancel();
                    }
                })
                .setPositiveButton("去开启", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onConfirm();
                    }
                }).setCancelable(true).show(false);
    }
}
