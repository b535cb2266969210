/*
 * Holds one calendar cell as three strings that are fixed once constructed and read through
 * getters; buildMonth in MySign creates them, with the codes given below.
 */
package com.zalronix.anquan.sign;

/**
 * 签到日历的一格。day为"0"时是月初前的空格；status见SignCalendarAdapter：1已签到，0漏签，
 * 2未到的日子，3今天未签到，4今天已签到；continuousType 1/2/3为连续签到的开始/中间/结束
 */
public class SignDayItem {

    private String day;
    private String status;
    private String continuousType;

    public SignDayItem(String day, String status, String continuousType) {
        this.day = day;
        this.status = status;
        this.continuousType = continuousType;
    }

    public String getDay() {
        return day;
    }

    public String getStatus() {
        return status;
    }

    public String getContinuousType() {
        return continuousType;
    }
}
