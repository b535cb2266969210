/*
 * Response whose Data is one DataBean, not a list, of seven read-only Strings about a paper.
 */
package com.zalronix.anquan.httpbean;

public class ZYKaoDianPaperBean extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * HeGeFen, ManFen and ZongTiShu are text, so comparing one against another needs parsing
         * first: as Strings, "100" is less than "60".
         */
        private String HeGeFen;
        private String KaoShiTime;
        private String LanMuName;
        private String ManFen;
        private String PaperDec;
        private String PaperId;
        private String ZongTiShu;

        public String getHeGeFen() {
            return HeGeFen;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public String getLanMuName() {
            return LanMuName;
        }

        public String getManFen() {
            return ManFen;
        }

        public String getPaperDec() {
            return PaperDec;
        }

        public String getPaperId() {
            return PaperId;
        }

        public String getZongTiShu() {
            return ZongTiShu;
        }
    }
}
