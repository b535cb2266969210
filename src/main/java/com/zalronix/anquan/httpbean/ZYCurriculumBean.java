/*
 * Holds a result envelope (Result, Message, errCode, errMsg, Total_Size, LikeClass) with a payload
 * of nested DataBean objects, given either as the Data list or as the single ResultData. Each
 * DataBean carries an ExamDay record, a haveNextPage flag and two lists of APIKeChengAllListBean.
 * Every accessor is a plain get or set with no defaults, so String and object getters return null
 * until a setter has run.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYCurriculumBean {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private String Total_Size;
    private String LikeClass;
    /**
     * Data and ResultData share the DataBean type, but the class does not link them, so filling
     * one leaves the other null.
     */
    private List<DataBean> Data;
    private DataBean ResultData;

    public DataBean getResultData() {
        return ResultData;
    }

    public void setResultData(DataBean resultData) {
        ResultData = resultData;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String total_Size) {
        Total_Size = total_Size;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String likeClass) {
        LikeClass = likeClass;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean {

        private ExamDay ExamDay;
        /**
         * Stored as an int, so it reads 0 until set, and a caller cannot tell an explicit 0 from a
         * value never assigned.
         */
        private int haveNextPage;
        private List<APIKeChengAllListBean> MyZhiBo;
        private List<APIKeChengAllListBean> PackageList;

        public ExamDay getExamDay() {
            return ExamDay;
        }

        public void setExamDay(ExamDay examDay) {
            ExamDay = examDay;
        }

        public int getHaveNextPage() {
            return haveNextPage;
        }

        public void setHaveNextPage(int haveNextPage) {
            this.haveNextPage = haveNextPage;
        }

        /**
         * This accessor pair reads and writes the MyZhiBo field, so the property the accessors
         * expose is named API_KeChengAllList while the field behind it is named MyZhiBo.
         */
        public List<APIKeChengAllListBean> getAPI_KeChengAllList() {
            return MyZhiBo;
        }

        public void setAPI_KeChengAllList(List<APIKeChengAllListBean> myZhiBo) {
            MyZhiBo = myZhiBo;
        }

        public List<APIKeChengAllListBean> getPackageList() {
            return PackageList;
        }

        public void setPackageList(List<APIKeChengAllListBean> packageList) {
            PackageList = packageList;
        }

        /**
         * The field above shares the name ExamDay with this type, and Java tells them apart by
         * context, so getExamDay returns an instance of this class.
         */
        public static class ExamDay {

            private int DaysLeft;
            private String ExamName;
            private int ExamId;

            public int getDaysLeft() {
                return DaysLeft;
            }

            public void setDaysLeft(int daysLeft) {
                DaysLeft = daysLeft;
            }

            public String getExamName() {
                return ExamName;
            }

            public void setExamName(String examName) {
                ExamName = examName;
            }

            public int getExamId() {
                return ExamId;
            }

            public void setExamId(int examId) {
                ExamId = examId;
            }
        }

    }
}
