/*
 * Requests one runtime permission at a time, picked by a request code that is also its index in
 * PERMISSIONS. A granted permission runs the caller's callback immediately, while a missing one
 * starts the system prompt and leaves the follow-up to the activity. A separate dialog leads to
 * the app's settings page once the user has refused.
 */
package com.zalronix.anquan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限：请求码即下标，对应R.array.permissions中的说明
 */
public class PermissionUtils {

    /**
     * Each code must equal the position of its permission in PERMISSIONS below, so adding or
     * reordering one means changing both in step. For example, CODE_CAMERA is 4 and picks
     * PERMISSIONS[4], which is CAMERA.
     */
    public static final int CODE_RECORD_AUDIO = 0;
    public static final int CODE_GET_ACCOUNTS = 1;
    public static final int CODE_READ_PHONE_STATE = 2;
    public static final int CODE_CALL_PHONE = 3;
    public static final int CODE_CAMERA = 4;
    public static final int CODE_ACCESS_FINE_LOCATION = 5;
    public static final int CODE_ACCESS_COARSE_LOCATION = 6;
    public static final int CODE_READ_EXTERNAL_STORAGE = 7;
    public static final int CODE_WRITE_EXTERNAL_STORAGE = 8;

    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public interface ActionCallback {
        /**
         * Receives the granted request code, so one callback can serve several permissions.
         */
        void onAction(int requestCode);
    }

    /**
     * Runs the callback at once when the permission is held. Otherwise the system asks, and the
     * answer arrives in the activity's onRequestPermissionsResult with the same request code.
     */
    public static void requestPermission(Activity activity, int requestCode, ActionCallback callback) {
        // A null activity or a code outside 0 to 8 returns without a prompt or a callback.
        if (activity == null || requestCode < 0 || requestCode >= PERMISSIONS.length) {
            return;
        }
        String permission = PERMISSIONS[requestCode];
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onAction(requestCode);
            }
        } else {
            // The callback is not kept here; once the user answers, the caller has to match the
            // request code in onRequestPermissionsResult itself.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * After a permanent denial: explains what the permission is for and offers the app's
     * settings page.
     */
    public static void showPermissionDeniedDialog(final Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI points the settings screen at this app's own details page;
                    // the negative button has no listener, so it only closes the dialog.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
