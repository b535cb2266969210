/*
 * Response whose list holds DataBean groups, each splitting entries into three lists of one
 * YouHuiQData type.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class YouHuiQBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * WeiShiYong, YiShiYong and YiGuoQi share an element type, so an entry can move between
         * them without conversion; an absent list is null, not empty.
         */
        private List<YouHuiQData> WeiShiYong;
        private List<YouHuiQData> YiShiYong;
        private List<YouHuiQData> YiGuoQi;

        public List<YouHuiQData> getWeiShiYong() {
            return WeiShiYong;
        }

        public List<YouHuiQData> getYiShiYong() {
            return YiShiYong;
        }

        public List<YouHuiQData> getYiGuoQi() {
            return YiGuoQi;
        }

        public static class YouHuiQData {
            /**
             * YouHuiQuanId is the only int here and reads 0 if absent; Jian, ManKeYong and
             * YouXiaoQi stay Strings.
             */
            private int YouHuiQuanId;
            private String Jian;
            private String ManKeYong;
            private String YouXiaoQi;

            public int getYouHuiQuanId() {
                return YouHuiQuanId;
            }

            public String getJian() {
                return Jian;
            }

            public String getManKeYong() {
                return ManKeYong;
            }

            public String getYouXiaoQi() {
                return YouXiaoQi;
            }
        }
    }
}
