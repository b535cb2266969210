/*
 * Formats the current system time as an eight-digit yyyyMMdd string in the default time zone,
 * building a new formatter on each call.
 */
package com.zalronix.anquan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**获得当前系统时间的年月日，yyyy为4位数年份 MM为2位数月份 dd为2位数天数
     * @return 当前系统时间字符串
     */
    public static String getTodayDateString() {
        // 定义日期格式模板
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // 传入当前系统时间戳，生成格式化日期字符串
        return sdf.format(new Date(System.currentTimeMillis()));
    }

}
