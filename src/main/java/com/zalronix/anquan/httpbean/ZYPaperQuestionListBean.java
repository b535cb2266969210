/*
 * Holds a test paper with its questions and scoring details. PaperId is an int and TimeLimit a
 * float, while every other value is kept as a string. The question list, spend time and time limit
 * have setters, so a caller can swap the questions or update the timing on the parsed object
 * before passing it on.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYPaperQuestionListBean extends ZYBaseHttpBean {
    private String BaoGaoFenXiangLianJie;
    private String DeFen;
    private String JiaoJuanTime;
    private int PaperId;
    private List<QuestionsBean> Questions;
    private String QuanZhanScore;
    private String ShengYuShiJian;
    private String SpendTime;
    /**
     * A float, unlike the string time fields around it; setTimeLimit overwrites it.
     */
    private float TimeLimit;
    private String TotalScore;
    private String YiZuoTiMuShu;

    public String getBaoGaoFenXiangLianJie() {
        return BaoGaoFenXiangLianJie;
    }

    public String getDeFen() {
        return DeFen;
    }

    public String getJiaoJuanTime() {
        return JiaoJuanTime;
    }

    public int getPaperId() {
        return PaperId;
    }

    public List<QuestionsBean> getQuestions() {
        return Questions;
    }

    public String getQuanZhanScore() {
        return QuanZhanScore;
    }

    public String getShengYuShiJian() {
        return ShengYuShiJian;
    }

    public String getSpendTime() {
        return SpendTime;
    }

    public float getTimeLimit() {
        return TimeLimit;
    }

    public String getTotalScore() {
        return TotalScore;
    }

    public String getYiZuoTiMuShu() {
        return YiZuoTiMuShu;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setQuestions(List<QuestionsBean> questions) {
        this.Questions = questions;
    }

    public void setSpendTime(String spendTime) {
        this.SpendTime = spendTime;
    }

    public void setTimeLimit(float timeLimit) {
        this.TimeLimit = timeLimit;
    }
}
