package com.zalronix.anquan.httpbean;

import java.util.List;

public class YouHuiQBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private List<YouHuiQData> WeiShiYong;

        public List<YouHuiQData> getWeiShiYong() {
            return WeiShiYong;
        }

        public static class YouHuiQData {
            private String Jian;
            private String ManKeYong;
            private String YouXiaoQi;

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
