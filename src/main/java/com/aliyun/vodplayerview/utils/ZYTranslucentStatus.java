/*
 * Screen and status-bar helpers for an activity. They switch the light status-bar style, read
 * system bar heights from Android's own dimension resources, read the screen size in pixels, and
 * size a view to a 16:9 area as wide as the screen. Instance methods use the activity given to the
 * constructor, while the static methods take the activity or view as a parameter.
 */
package com.aliyun.vodplayerview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ZYTranslucentStatus {

    private Activity activity;

    public ZYTranslucentStatus(Activity activity) {

        this.activity = activity;
    }

    public boolean setStatusBarLightMode(Activity act, boolean isLight) {

        // The light status bar needs API 23, so on older versions nothing changes and false is
        // returned. setSystemUiVisibility replaces the whole flag set, so in both branches any
        // other system UI flags on the decor view are cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (isLight) {// 白底黑字

                act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            } else {// 黑底白字

                act.getWindow().getDecorView().setSystemUiVisibility(0);
            }

            return true;
        }
        return false;
    }

    public int getStatusBarHeight(){
        int result = 0;
        Resources res = activity.getResources();
        // getDimension returns a float in pixels, which the cast truncates. If status_bar_height
        // is missing, the identifier is 0 and getDimension throws Resources.NotFoundException.
        result = (int) res.getDimension(res.getIdentifier("status_bar_height", "dimen", "android"));
        Log.v("dbw", "Status height:" + result);
        return result;
    }
    public static int getStatusBarHeight(Activity activity){
        int result = 0;
        Resources res = activity.getResources();
        result = (int) res.getDimension(res.getIdentifier("status_bar_height", "dimen", "android"));
        Log.v("dbw", "Status height:" + result);
        return result;
    }
    public int getNavigationBarHeight(){
        //虚拟键的高度
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height","dimen", "android");
        // Unlike the status-bar methods, this uses getDimensionPixelSize, which rounds rather than
        // truncates.
        result = activity.getResources().getDimensionPixelSize(resourceId);
        Log.v("navigation bar>>>","height:"+result);
        return result;
    }


    private static int px2dip(Context context, int pixels){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest value: 100 pixels at density 1.5 gives
        // 66.67, plus 0.5 is 67.17, which becomes 67.
        return (int) (pixels / scale + 0.5f);
    }


    public int getScreenPixels() {
        /**
         * 取得当前屏幕的宽度像素
         */
        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        return dm.widthPixels;
    }

    public int getScreenPixelsHeight() {
        /**
         * 取得当前屏幕的高度像素
         */
        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        return dm.heightPixels;
    }
    public void setSliderLayoutParams(ViewGroup view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Multiplying before dividing keeps integer precision: a width of 1080 gives 9720, and
        // 9720 / 16 = 607. These are RelativeLayout.LayoutParams, so they suit a view whose parent
        // is a RelativeLayout.
        params.width = getScreenPixels();
        params.height = getScreenPixels() * 9 / 16;
        view.setLayoutParams(params);
    }
    public void setSliderLayoutParams(ViewGroup view,boolean isIncludeStatusBar) {
        // The same 16:9 sizing with LinearLayout.LayoutParams. With the flag set, the status bar
        // height is added, for example 607 + 72 = 679 for a 72-pixel bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.width = getScreenPixels();
        if (isIncludeStatusBar){
            params.height = getScreenPixels() * 9 / 16+getStatusBarHeight();
        }else {
            params.height = getScreenPixels() * 9 / 16;
        }

        view.setLayoutParams(params);
    }
    public static List<Integer> getViewWidth(View view) {
        List<Integer> list = new ArrayList<>();
        // UNSPECIFIED specs let the view report its natural size. The list holds the width at
        // index 0 and the height at index 1.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();
        list.add(width);
        list.add(height);
        return list;
    }

    public static int[] getViewTop(View view) {
        int loc[] = new int[2];
        // Fills x at index 0 and y at index 1, relative to the window, so the top edge is loc[1].
        view.getLocationInWindow(loc);
        return loc;
    }


}
