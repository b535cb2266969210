/*
 * Response that carries its entries under ResultData rather than Data, each with two int ids and a
 * name.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class PlaySubjectBean extends ZYBaseHttpBean {
    private List<ResultDataBean> ResultData;

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        /**
         * EExamId and PaperId are int, so an absent value reads 0 and cannot be told apart from a
         * real 0.
         */
        private int EExamId;
        private int PaperId;
        private String PaperName;

        public int getEExamId() {
            return EExamId;
        }

        public int getPaperId() {
            return PaperId;
        }

        public String getPaperName() {
            return PaperName;
        }
    }
}
