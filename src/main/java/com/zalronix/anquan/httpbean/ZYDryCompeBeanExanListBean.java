package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYDryCompeBeanExanListBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String PaperId;

        public String getPaperId() {
            return PaperId;
        }
    }
}
