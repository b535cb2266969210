/*
 * Produces labels for the last seven days in the GMT+8 zone, newest first, as month.day strings
 * with the month's leading zero dropped and today's entry replaced by 今天. getRecentDateLabels
 * builds on getRecentDates and compares each entry with getTodayDate, which writes the static
 * month and day fields.
 */
package com.zalronix.anquan.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**获取七天之内日期月日并去掉0，今天转汉字
 *
 */

public class DateLabelUtils {

    /**
     * Every getTodayDate call overwrites these, and they are shared by all callers.
     */
    private static String month;
    private static String day;
    //获取七天之内日期(格式月.日)
    public static List<String> getRecentDates() {
        List<String> list = new ArrayList<>();
        String format = "MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String todayDate = sdf.format(calendar.getTime());
        list.add(todayDate.replace("-","."));

        // Steps back one day per pass, six times, so the list holds seven dates; Calendar rolls
        // over months and years, e.g. 01.01 is followed by 12.31.
        for(int i = 0;i < 6 ; i++){
            calendar.add(Calendar.DATE, -1);
            String date = sdf.format(calendar.getTime());
            list.add(date.replace("-","."));
        }
        return list;
    }

    public static List<String> getRecentDateLabels(){
        List<String> list = new ArrayList<>();
        List<String> recentDates = getRecentDates();
        for(int i = 0; i<recentDates.size(); i++){
            String date;
            // Only the month's leading zero is dropped: "03.05" becomes "3.05", the same shape
            // getTodayDate returns, so today's entry matches.
            if(recentDates.get(i).startsWith("0")){
                date = recentDates.get(i).substring(1);
            }else{
                date = recentDates.get(i);
            }
            if(date.equals(getTodayDate())){
                date = "今天";
            }
            list.add(date);
        }
        return list;
    }

    //获取当前日期
    public static String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        //月份  0对应1月份  11对应12月
        month = String.valueOf(calendar.get(Calendar.MONTH)+1);
        //日  在1到31之间
        day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // Pads only the day, so March 5 gives "3.05", matching the stripped recent-date form.
        if(day.length() < 2){
            day = "0" + day;
        }
        return month + "." + day;
    }
}
