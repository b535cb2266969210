/*
 * Holds a list in Data where each entry has PaperId as an int and everything else, including
 * ShengYuShiJian and YiZuoTiMuShu, as strings. ZYPaperQuestionListBean carries those three names
 * with the same types, so values read from one line up with the other.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYWeiWanChengBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String ExamName;
        private String LanMuId;
        private int PaperId;
        private String ShengYuShiJian;
        private String TExamType;
        private String YiZuoTiMuShu;
        private String ZuoTiMoShi;

        public String getExamName() {
            return ExamName;
        }

        public String getLanMuId() {
            return LanMuId;
        }

        public int getPaperId() {
            return PaperId;
        }

        public String getShengYuShiJian() {
            return ShengYuShiJian;
        }

        public String getTExamType() {
            return TExamType;
        }

        public String getYiZuoTiMuShu() {
            return YiZuoTiMuShu;
        }

        public String getZuoTiMoShi() {
            return ZuoTiMoShi;
        }
    }
}
