/*
 * Static helpers that resolve the Activity behind a Context, switch an AppCompat activity between
 * a fullscreen window without an action bar and a normal window with one, read screen size,
 * convert dp, format media play time, and store play positions per URL in SharedPreferences. The
 * two unwrap helpers walk ContextWrapper.getBaseContext() recursively, and both bar toggles need
 * both of them to resolve. savePlayPosition and getPlayPosition share one preferences file and use
 * the URL as the key.
 */
package com.zalronix.anquan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Formatter;
import java.util.Locale;

/**
 * 处理和Activity相关的工具类
 */
public class ActivityUtils {


    /**
     * 从Context中通过迭代找到它所属的Activity
     *
     * @param context 上下文
     * @return 上下历对应的Activity
     */
    public static Activity getActivity(Context context) {
        // A null context, or a chain of wrappers that ends without reaching an Activity, yields
        // null instead of throwing.
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // A wrapper such as a ContextThemeWrapper around the Activity is peeled one layer per call
        // until an Activity or a non-wrapper context is reached.
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 从Context中通过迭代找到它所属的AppCompatActivity
     *
     * @param context 上下文
     * @return 上下历对应的AppCompatActivity
     */
    private static AppCompatActivity getAppCompatActivity(Context context) {
        // Same walk as getActivity, but it stops only on an AppCompatActivity, so a plain Activity
        // is unwrapped past and the result ends as null.
        if (context == null) {
            return null;
        }
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        }
        // Unwraps ContextWrapper layers until an AppCompatActivity is found, as getActivity does.
        if (context instanceof ContextWrapper) {
            return getAppCompatActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 显示标题栏并退出全屏（清除FLAG_FULLSCREEN）
     *
     * @param context 上下文
     */
    public static void hideStatusBar(Context context) {
        // Precondition: context must resolve to an AppCompatActivity, because the lookup result is
        // dereferenced at once.
        androidx.appcompat.app.ActionBar actionBar = getAppCompatActivity(context).getSupportActionBar();
        if (actionBar != null) {
            // With the show/hide animation off, the bar changes at once, in step with the window
            // flag change below.
            actionBar.setShowHideAnimationEnabled(false);
            actionBar.show();
        }
        // Clearing FLAG_FULLSCREEN brings the system status bar back.
        getActivity(context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 隐藏标题栏并进入全屏（设置FLAG_FULLSCREEN）
     *
     * @param context 上下文
     */
    public static void showStatusBar(Context context) {
        // Mirror of hideStatusBar with the same AppCompatActivity precondition: the action bar is
        // hidden and the window goes fullscreen.
        androidx.appcompat.app.ActionBar actionBar = getAppCompatActivity(context).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setShowHideAnimationEnabled(false);
            actionBar.hide();
        }
        // Passing the same value and mask sets only FLAG_FULLSCREEN and leaves the window's other
        // flags as they were.
        getActivity(context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 获取屏幕宽度
     *
     * @param context 上下文
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 把dp转换成px
     *
     * @param context  上下文
     * @param dpValue dp值
     * @return 对应的px值
     */
    public static int dp2px(Context context, float dpValue) {
        // applyDimension multiplies by the display density and the int cast truncates: 10.3 dp at
        // density 1.5 is 15.45 and becomes 15. CommonUtils.dp2px rounds instead, so the two can
        // differ by one pixel.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 格式化播放时间
     *
     * @param milli 毫秒
     * @return 时分秒
     */
    public static String formatTime(long milli) {
        // Zero, negative values and anything of a full day or longer all collapse to "00:00".
        if (milli <= 0 || milli >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        // Example: 3,725,000 ms is 3725 s, giving 1 hour, 2 minutes, 5 seconds and the text
        // "1:02:05"; 65,000 ms has no hours and gives "01:05". Leftover milliseconds are dropped.
        long totalSeconds = milli / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        // A new Formatter per call writes into its own StringBuilder, so no output carries over
        // between calls.
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * 保存播放进度
     *
     * @param context  上下文
     * @param videoUrl 进度对应的键
     * @param position 当前播放进度
     */
    public static void savePlayPosition(Context context, String videoUrl, long position) {
        // The file name must match the one in getPlayPosition; apply() updates the in-memory value
        // at once and writes to disk asynchronously.
        context.getSharedPreferences("NICE_VIDEO_PALYER_PLAY_POSITION", Context.MODE_PRIVATE)
                .edit()
                .putLong(videoUrl, position)
                .apply();
    }

    /**
     * 获取播放进度
     *
     * @param context  上下文
     * @param videoUrl 进度对应的键
     * @return 上次播放进度
     */
    public static long getPlayPosition(Context context, String videoUrl) {
        // A URL that was never saved reads as 0, so playback starts from the beginning.
        return context.getSharedPreferences("NICE_VIDEO_PALYER_PLAY_POSITION", Context.MODE_PRIVATE).getLong(videoUrl, 0);
    }
}
