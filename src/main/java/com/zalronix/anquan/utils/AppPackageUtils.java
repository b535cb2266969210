/*
 * Reads this app's own version name and code from the PackageManager, and tests whether given
 * third-party packages are installed. The version getters look up the package of the passed
 * Context. The installation checks go through one private helper that treats any lookup failure as
 * not installed. No result is cached, so every call queries the PackageManager again.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 应用程序包信息相关工具类，封装版本获取、第三方应用安装检查功能
 */
public class AppPackageUtils {

    /**
     * @param context 上下文
     * @return 当前应用版本名称
     */
    public static String getVersionName(Context context) {
        // Stays empty only if the lookup of this app's own package throws.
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
     * 获取当前应用版本号
     */
    public static int getVersionCode(Context context) {
        // Falls back to 0 when the lookup fails; versionCode is the older int field of
        // PackageInfo.
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 检查手机是否安装了qq
     */
    public static boolean isQQInstalled(Context context) {
        // Any one of the three package names counts, and the || chain stops at the first one
        // found.
        return isPackageInstalled(context, "com.tencent.minihd.qq")
                || isPackageInstalled(context, "com.tencent.tim")
                || isPackageInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * 检查手机是否安装了微信
     */
    public static boolean isWeChatInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }

    /**
     * 通用的包安装检查方法
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or an empty name returns false without touching the PackageManager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageInfo info = null;
        PackageManager manager = context.getPackageManager();
        try {
            // An absent package throws NameNotFoundException, which leaves info null, so the
            // method returns false.
            info = manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }

}
