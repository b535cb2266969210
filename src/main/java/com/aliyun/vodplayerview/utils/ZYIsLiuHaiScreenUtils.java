/*
 * Detects whether the screen has a notch by asking several device makers' own interfaces in turn:
 * a system property, a utility class, a system feature and a feature class. The reflective checks
 * reach hidden platform classes through the activity's class loader. On devices that lack those
 * classes, the checks fall back to false or 0 instead of failing. hasNotchScreen combines all of
 * them, and each check can also be called on its own.
 */
package com.aliyun.vodplayerview.utils;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ZYIsLiuHaiScreenUtils {
    /**
     * hasNotchAtVivo passes this value as the argument of FtFeature.isFeatureSupport.
     */
    public static final int VIVO_NOTCH = 0x00000020;//是否有刘海
    public static final int VIVO_FILLET = 0x00000008;//是否有圆角

    /**
     * 是否有刘海屏
     */
    public static boolean hasNotchScreen(Activity activity) {
        // A null or finishing activity returns false at once. Otherwise the checks run in this
        // order and stop at the first that reports a notch; the property read counts only when it
        // equals 1.
        if (null == activity || activity.isFinishing()) {
            return false;
        }
        return getInt("ro.miui.notch", activity) == 1
                || hasNotchAtHuawei(activity)
                || hasNotchAtOPPO(activity)
                || hasNotchAtVivo(activity);
    }

    /**
     * Reads an integer system property through the hidden SystemProperties.getInt(String, int)
     * with a default of 0, but only when the manufacturer check passes. Elsewhere, or when
     * reflection fails with one of the caught exceptions, it returns 0. The activity must be
     * non-null on matching devices, since NullPointerException is not among the caught types.
     */
    public static int getInt(String key, Activity activity) {
        int result = 0;
        if (isXiaomi()) {
            try {
                ClassLoader classLoader = activity.getClassLoader();
                @SuppressWarnings("rawtypes")
                Class systemProperties = classLoader.loadClass("android.os.SystemProperties");
                //参数类型
                @SuppressWarnings("rawtypes")
                Class[] paramTypes = new Class[2];
                paramTypes[0] = String.class;
                paramTypes[1] = int.class;
                Method getInt = systemProperties.getMethod("getInt", paramTypes);
                //参数
                Object[] params = new Object[2];
                params[0] = new String(key);
                params[1] = new Integer(0);
                // SystemProperties.getInt is static, so invoke ignores the receiver passed here.
                result = (Integer) getInt.invoke(systemProperties, params);
            } catch (ClassNotFoundException | NoSuchMethodException
                    | IllegalAccessException | IllegalArgumentException
                    | InvocationTargetException ignored) {
            }
        }
        return result;
    }

    // 1. 华为是否有刘海。
    public static boolean hasNotchAtHuawei(Activity activity) {
        // Calls the static hasNotchInScreen by reflection. Every exception is logged, and the
        // return inside finally yields false for any failure.
        boolean ret = false;
        try {
            ClassLoader classLoader = activity.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("", "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("", "hasNotchAtHuawei Exception");
        } finally {
            return ret;
        }
    }

    //2. VIVO是否有刘海。

    @SuppressWarnings("rawtypes")
    public static boolean hasNotchAtVivo(Activity activity) {
        // Same reflective pattern with a single int argument; any failure is logged and gives
        // false through the finally return.
        boolean ret = false;
        try {
            ClassLoader classLoader = activity.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            //参数类型
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = new Class[1];
            paramTypes[0] = int.class;
            Method get = FtFeature.getMethod("isFeatureSupport", paramTypes);
            //参数
            Object[] params = new Object[1];
            params[0] = ZYIsLiuHaiScreenUtils.VIVO_NOTCH;
            ret = (boolean) get.invoke(FtFeature, params);
        } catch (ClassNotFoundException e) {
            Log.e("", "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e("", "hasNotchAtVivo Exception");
        } finally {
            return ret;
        }
    }

    // 3. OPPO是否有刘海。
    public static boolean hasNotchAtOPPO(Activity activity) {
        try {
            // Any exception, including one caused by a null activity, gives false.
            return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isXiaomi() {
        try {
            // An exact, case-sensitive comparison with Build.MANUFACTURER.
            return "Xiaomi".equals(Build.MANUFACTURER);
        } catch (Exception e) {
            return false;
        }
    }
}
