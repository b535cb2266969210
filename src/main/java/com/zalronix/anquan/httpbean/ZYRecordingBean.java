package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYRecordingBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String MyKeChengList1;
        private int SubjectID;

        public String getMyKeChengList1() {
            return MyKeChengList1;
        }

        public int getSubjectID() {
            return SubjectID;
        }
    }
}
