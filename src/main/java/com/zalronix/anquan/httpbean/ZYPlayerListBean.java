/*
 * Holds a lesson name, a position and a flag, each set by its own setter. It has no getters and no
 * ZYBaseHttpBean parent.
 */
package com.zalronix.anquan.httpbean;

public class ZYPlayerListBean {
    private String LessonName;
    private int Postion;
    private boolean Recod;

    public void setLessonName(String lessonName) {
        this.LessonName = lessonName;
    }

    public void setPostion(int postion) {
        this.Postion = postion;
    }

    public void setRecod(boolean recod) {
        this.Recod = recod;
    }
}
