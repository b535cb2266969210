/*
 * Mutable holder outside the response hierarchy, with a getter and a setter for each of its four
 * fields.
 */
package com.zalronix.anquan.httpbean;

public class ZYLaoShiImageBean {
    private String GongKaiKe;
    /**
     * Accessor names keep the m prefix, such as getmTeacherImage and setmTeacherName, so callers
     * must use that exact spelling.
     */
    private String mTeacherImage;
    private String mTeacherName;
    private boolean MyLive;

    public String getGongKaiKe() {
        return GongKaiKe;
    }

    public String getmTeacherImage() {
        return mTeacherImage;
    }

    public String getmTeacherName() {
        return mTeacherName;
    }

    public boolean isMyLive() {
        return MyLive;
    }

    public void setGongKaiKe(String gongKaiKe) {
        this.GongKaiKe = gongKaiKe;
    }

    public void setMyLive(boolean myLive) {
        this.MyLive = myLive;
    }

    public void setmTeacherImage(String mTeacherImage) {
        this.mTeacherImage = mTeacherImage;
    }

    public void setmTeacherName(String mTeacherName) {
        this.mTeacherName = mTeacherName;
    }
}
