package com.zalronix.anquan.httpbean;

import java.io.Serializable;

public class ZYPlayLuBoBean extends ZYBaseHttpBean {

    public static class DataBean implements Serializable {
        private String LessonId;
        private String LessonName;
        private boolean Recod;

        public String getLessonId() {
            return LessonId;
        }

        public String getLessonName() {
            return LessonName;
        }

        public boolean isRecod() {
            return Recod;
        }

        public void setRecod(boolean recod) {
            this.Recod = recod;
        }
    }
}
