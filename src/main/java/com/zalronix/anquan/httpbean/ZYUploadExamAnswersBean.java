/*
 * Holds five strings on the bean itself rather than under a Data field: JiaoJuanTime,
 * QuanZhanScore, Rid, Score and TotalScore. The scores must be parsed before any arithmetic.
 */
package com.zalronix.anquan.httpbean;

public class ZYUploadExamAnswersBean extends ZYBaseHttpBean {
    private String JiaoJuanTime;
    private String QuanZhanScore;
    private String Rid;
    private String Score;
    private String TotalScore;

    public String getJiaoJuanTime() {
        return JiaoJuanTime;
    }

    public String getQuanZhanScore() {
        return QuanZhanScore;
    }

    public String getRid() {
        return Rid;
    }

    public String getScore() {
        return Score;
    }

    public String getTotalScore() {
        return TotalScore;
    }
}
