package com.zalronix.anquan.httpbean;

import java.util.List;

public class PlaySubjectBean extends ZYBaseHttpBean {
    private List<ResultDataBean> ResultData;

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private String EExamId;
        private String PaperId;
        private String PaperName;

        public String getEExamId() {
            return EExamId;
        }

        public String getPaperId() {
            return PaperId;
        }

        public String getPaperName() {
            return PaperName;
        }
    }
}
