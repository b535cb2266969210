/*
 * Holds a result envelope (Result, Message, errCode, errMsg, Total_Size) around a single DataBean
 * of profile values such as Age, NickName, Sex and HeadImageUrl. All accessors are plain gets and
 * sets with no null handling, so any getter returns null until its setter has been called.
 */
package com.zalronix.anquan.httpbean;

public class ZYGetUserInfo {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * Data holds one DataBean rather than a list, so getData returns null, not an empty
     * collection, when nothing was set.
     */
    private DataBean Data;
    private String Total_Size;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    public static class DataBean {

        /**
         * Age is kept as a String, so numeric use needs parsing by the caller, and a null or
         * non-numeric value fails there rather than here.
         */
        private String Age;
        /**
         * Typed Object, so this field accepts any value, and callers must check the runtime type
         * before casting what getUserName returns.
         */
        private Object UserName;
        private String HeadImageUrl;
        private String NickName;
        private String Sex;
        private String XueLi;
        private String WorkNianXian;
        /**
         * The Id strings sit beside the text fields XueLi and WorkNianXian, and the class keeps
         * each pair independent, so setting one does not update the other.
         */
        private String XueLiId;
        private String WorkNianXianId;
        /**
         * Also typed Object, so the value returned by getCode needs the same type check before a
         * cast.
         */
        private Object Code;

        public String getAge() {
            return Age;
        }

        public void setAge(String Age) {
            this.Age = Age;
        }

        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        public void setHeadImageUrl(String HeadImageUrl) {
            this.HeadImageUrl = HeadImageUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getXueLi() {
            return XueLi;
        }

        public void setXueLi(String XueLi) {
            this.XueLi = XueLi;
        }

        public String getWorkNianXian() {
            return WorkNianXian;
        }

        public void setWorkNianXian(String WorkNianXian) {
            this.WorkNianXian = WorkNianXian;
        }

        public String getXueLiId() {
            return XueLiId;
        }

        public void setXueLiId(String XueLiId) {
            this.XueLiId = XueLiId;
        }

        public String getWorkNianXianId() {
            return WorkNianXianId;
        }

        public void setWorkNianXianId(String WorkNianXianId) {
            this.WorkNianXianId = WorkNianXianId;
        }

        public Object getCode() {
            return Code;
        }

        public void setCode(Object Code) {
            this.Code = Code;
        }
    }
}
