/*
 * Shows an update prompt and, when the user confirms, starts a download through AppUpdater. It
 * first checks that the system download provider package is enabled; if it is not, the user is
 * sent to that package's settings page. The prompt dims the activity window while visible, and the
 * dismiss listener restores full opacity however the dialog closes.
 */
package com.zalronix.anquan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.WindowManager;

import com.zalronix.anquan.customview.PromptDialog;
import com.zalronix.anquan.update.AppUpdater;

import java.util.List;

/**
 * 应用更新工具类，封装版本信息获取和更新下载功能
 */
public class UpdateHelper {

    /**
     * 检查下载管理器是否启用
     *
     * @param context 上下文
     * @return true 启用
     */
    public static boolean isDownloadManagerEnabled(Context context) {
        try {
            // This throws IllegalArgumentException when the package does not exist, and the catch
            // turns that into false. The DEFAULT and ENABLED states both count as enabled.
            int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 跳转到下载管理器的应用详情设置页
     *
     * @param context 上下文
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:com.android.providers.downloads"));
        // Starting only when an activity resolves avoids ActivityNotFoundException on devices
        // without this settings screen.
        if (canResolveIntent(context, intent)) {
            context.startActivity(intent);
        }
    }

    private static boolean canResolveIntent(Context context, Intent intent) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);
        // MATCH_DEFAULT_ONLY limits the check to activities that accept implicit intents with the
        // default category, which are the ones startActivity reaches.
        return list.size() > 0;
    }

    /**
     * @param context -上下文
     * @return -当前app版本名
     */
    public static String getVersionName(Context context) {
        // Returns an empty string if the lookup of the app's own package fails.
        String versionName = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 显示安装包对话框提示
     */
    public static void showUpdateDialog(final Activity activity, final String url, final int updateType, String info, final String versionName) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Sets the whole activity window to half opacity while the dialog is up.
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);
        final PromptDialog dialog = new PromptDialog(activity, info, updateType);
        // With updateType 1, back presses and outside taps do not close the dialog, so it closes
        // only when dismissed in code, such as from the callbacks below.
        if (updateType == 1) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        dialog.show();
        dialog.setConfirmListener(new PromptDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                //取消显示
                dialog.dismiss();
                // If the download provider is disabled, no download starts; the dismiss call above
                // has already restored the window alpha through the dismiss listener.
                if (!isDownloadManagerEnabled(activity)) {
                    openAppSettings(activity);
                } else {
                    //开始下载
                    AppUpdater.startUpdate(activity, url, "anquan", versionName, updateType);
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        // Runs on every dismissal, including the confirm and cancel paths, so the window does not
        // stay dimmed after the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog2) {
                dialog.dismiss();
                WindowManager.LayoutParams params2 = activity.getWindow().getAttributes();
                params2.alpha = 1f;
                activity.getWindow().setAttributes(params2);
            }
        });
    }


}
