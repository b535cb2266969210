/*
 * Starts the camera or gallery for a host Activity after checking runtime permissions; when a
 * permission is missing it requests it instead of launching. The camera output goes to a file
 * under the external storage root. The URI handed to the camera is kept in a static field, so
 * every instance and any later reader of photoUri see the most recent value. Results reach the
 * host activity's callbacks under the request codes declared here.
 */
package com.zalronix.anquan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zalronix.anquan.activity.ZYPersonalDataActivity;

import java.io.File;

/**
 * 相机/相册调用工具类
 */
public class PhotoCaptureHelper {

    public static final int REQUEST_PICK_PHOTO = 160;
    public static final int REQUEST_TAKE_PHOTO = 161;
    public static final int REQUEST_CROP_PHOTO = 162;
    public static final int REQUEST_CAMERA_PERMISSION = 3;
    public static final int REQUEST_STORAGE_PERMISSION = 4;
    public static final int REQUEST_EXTRA_PHOTO = 165;

    private Activity activity;
    /**
     * Static, so setPhotoUri on any instance replaces the URI that all other instances see.
     */
    public static Uri photoUri;
    /**
     * This is the default target for the camera output; call setPhotoFile before openCamera to
     * change it.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

    public PhotoCaptureHelper(Activity activity) {
        this.activity = activity;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(Uri photoUri) {
        PhotoCaptureHelper.photoUri = photoUri;
    }

    public File getPhotoFile() {
        return photoFile;
    }

    public void setPhotoFile(File photoFile) {
        this.photoFile = photoFile;
    }

    public File getCropFile() {
        return cropFile;
    }

    public void setCropFile(File cropFile) {
        this.cropFile = cropFile;
    }

    /**
     * 检查权限并调用系统相机
     */
    public void openCamera() {
        //检查运行时权限
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {   //用户已经同意该权限
            //判断是否有SD卡
            boolean sdExist = ZYPersonalDataActivity.isSdCardMounted();
            if (sdExist) {
                photoUri = Uri.fromFile(photoFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // getUriForFile throws IllegalArgumentException if photoFile lies outside the
                    // paths configured for this provider authority.
                    photoUri = FileProvider.getUriForFile(activity,
                            "com.zalronix.anquan.provider.personal",
                            photoFile);
                }
                PhotoIntentLauncher.launchCamera(activity, photoUri, REQUEST_TAKE_PHOTO);
            } else {
                Toast.makeText(activity, "设备没有SD卡！", Toast.LENGTH_LONG).show();
            }
        } else {
            // The toast appears only when the system reports an earlier denial; the request below
            // runs either way, and its answer returns under request code 3.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                Toast.makeText(activity, "您已经拒绝过一次！", Toast.LENGTH_LONG).show();
            }
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * 检查权限并打开相册
     */
    public void openGallery() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The gallery needs only the storage permission; this call does not open the gallery,
            // and the answer returns under request code 4.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION);
        } else {
            PhotoIntentLauncher.launchGallery(activity, REQUEST_PICK_PHOTO);
        }
    }
}
