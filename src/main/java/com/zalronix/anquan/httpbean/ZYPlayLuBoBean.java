package com.zalronix.anquan.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * 录播 / 直播回放课程详情: Data lists the lessons of the class; TsTopUrl is the lesson's path
 * on the play host, as in the course lesson lists; ClassId and ESubjectIdName go with a
 * download.
 */
public class ZYPlayLuBoBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private int LessonId;
        private String LessonName;
        private String TsTopUrl;
        private int ClassId;
        private String ESubjectIdName;
        private String ShiChang;
        private boolean Recod;

        public int getLessonId() {
            return LessonId;
        }

        public String getLessonName() {
            return LessonName;
        }

        public String getTsTopUrl() {
            return TsTopUrl;
        }

        public int getClassId() {
            return ClassId;
        }

        public String getESubjectIdName() {
            return ESubjectIdName;
        }

        public String getShiChang() {
            return ShiChang;
        }

        public boolean isRecod() {
            return Recod;
        }

        public void setRecod(boolean recod) {
            this.Recod = recod;
        }
    }
}
