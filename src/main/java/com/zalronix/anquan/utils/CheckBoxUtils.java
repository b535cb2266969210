package com.zalronix.anquan.utils;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 控件在屏幕上的位置和尺寸，用于在控件下方弹出选择框
 */
public class CheckBoxUtils {

    /**
     * Position on screen: index 0 is x, index 1 is y.
     */
    public static List<Integer> getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        List<Integer> list = new ArrayList<>();
        list.add(location[0]);
        list.add(location[1]);
        return list;
    }

    /**
     * Measured size: index 0 is the width, index 1 the height.
     */
    public static int[] getSize(View view) {
        return new int[]{view.getWidth(), view.getHeight()};
    }

    public static List<Integer> getViewLocation(View view) {
        return getLocation(view);
    }

    public static int[] getViewSize(View view) {
        return getSize(view);
    }
}
