package com.zalronix.anquan.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * Splits text at each separator and drops empty pieces, so a null or empty text gives an
     * empty list.
     */
    public static List<String> split(String text, String separator) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        for (String item : text.split(separator)) {
            if (!TextUtils.isEmpty(item)) {
                list.add(item);
            }
        }
        return list;
    }
}
