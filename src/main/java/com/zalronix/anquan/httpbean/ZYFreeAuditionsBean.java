/*
 * Response listing DataBean items that mix Strings with an int LessonId and two boolean flags,
 * Recod and Bool.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYFreeAuditionsBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String HighPath;
        private int LessonId;
        private String LessonName;
        private String LessonType;
        private String MidPath;
        private String TeacherID;
        private String TsTopUrl;
        /**
         * Recod and Bool start false; Recod has a getter and a setter, so a caller can mark items
         * in place, while Bool can only be written here.
         */
        private boolean Recod;
        private boolean Bool;

        public String getHighPath() {
            return HighPath;
        }

        /**
         * LessonId is int, so an absent id reads 0.
         */
        public int getLessonId() {
            return LessonId;
        }

        public String getLessonName() {
            return LessonName;
        }

        public String getLessonType() {
            return LessonType;
        }

        public String getMidPath() {
            return MidPath;
        }

        public String getTeacherID() {
            return TeacherID;
        }

        public String getTsTopUrl() {
            return TsTopUrl;
        }

        public boolean isRecod() {
            return Recod;
        }

        public void setBool(boolean bool) {
            this.Bool = bool;
        }

        public void setRecod(boolean recod) {
            this.Recod = recod;
        }
    }
}
