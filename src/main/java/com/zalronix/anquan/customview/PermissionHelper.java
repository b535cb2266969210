/*
 * Shows a CommonDialog whose message depends on the request code, and forwards the two button
 * clicks to the callback. The dialog closes after either button, because CommonDialog dismisses
 * after running a button's listener. Back can cancel it, and cancelling that way calls neither
 * callback.
 */
package com.zalronix.anquan.customview;

import android.app.Activity;
import android.view.View;

/**
 * 权限说明 before the camera or the gallery is opened: "去开启" runs requestPermission, which makes
 * the system request; "暂不" runs onDismiss.
 */
public class PermissionHelper {

    public static final int CAMERA_REQUEST = 3;
    public static final int STORAGE_REQUEST = 4;

    private final PermissionCallback callback;

    public interface PermissionCallback {
        void requestPermission();

        void onDismiss();
    }

    public PermissionHelper(PermissionCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, int requestCode) {
        // Only CAMERA_REQUEST gets the camera text. Any other code, STORAGE_REQUEST included, gets
        // the gallery text.
        String message = requestCode == CAMERA_REQUEST ? "拍照上传图片需要相机和存储权限" : "选择相册图片需要存储权限";
        new CommonDialog(activity).builder().setTitle("权限申请").setMessage(message)
                .setNegativeButton("暂不", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onDismiss();
                    }
                })
                .setPositiveButton("去开启", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.requestPermission();
                    }
                }).setCancelable(true).show(false);
    }
}
