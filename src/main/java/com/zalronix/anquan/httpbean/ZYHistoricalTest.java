/*
 * Response listing DataBean records of twelve String fields, each with a getter and none with a
 * setter.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYHistoricalTest extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * AllNum, ReallyNum, SumScore and YiZuoTiMuShu are Strings, so comparing or summing them
         * needs parsing. As text, "10" sorts before "9".
         */
        private String AllNum;
        private String ExamTime;
        /**
         * IsBaoCun and ZuoTiMoShi are also text, so branching on them compares Strings and must
         * allow for null.
         */
        private String IsBaoCun;
        private String KaoShiTime;
        private String PaperId;
        private String PaperName;
        private String RId;
        private String ReallyNum;
        private String ShengYuShiJian;
        private String SumScore;
        private String YiZuoTiMuShu;
        private String ZuoTiMoShi;

        public String getAllNum() {
            return AllNum;
        }

        public String getExamTime() {
            return ExamTime;
        }

        public String getIsBaoCun() {
            return IsBaoCun;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public String getPaperId() {
            return PaperId;
        }

        public String getPaperName() {
            return PaperName;
        }

        public String getRId() {
            return RId;
        }

        public String getReallyNum() {
            return ReallyNum;
        }

        public String getShengYuShiJian() {
            return ShengYuShiJian;
        }

        public String getSumScore() {
            return SumScore;
        }

        public String getYiZuoTiMuShu() {
            return YiZuoTiMuShu;
        }

        public String getZuoTiMoShi() {
            return ZuoTiMoShi;
        }
    }
}
