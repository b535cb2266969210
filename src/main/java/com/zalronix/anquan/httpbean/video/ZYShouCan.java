/*
 * Holds the result of a save action. Status fields are inherited from ZYAddressDelete, and the
 * payload is a nested record with a message and id.
 */
package com.zalronix.anquan.httpbean.video;

@SuppressWarnings("all")
public class ZYShouCan extends com.zalronix.anquan.httpbean.ZYAddressDelete {

    private ShouCanBeen ResultData;

    @Override
    public String toString() {
        // Result, errMsg and errCode are read directly from the parent, so they must stay
        // accessible to this subclass.
        return "Class{" +
                "Result=" + Result +
                "errMsg=" + errMsg +
                "errCode=" + errCode +

                ", ResultData=" + ResultData +
                '}';
    }

    public String getResult() {
        return Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    public ShouCanBeen getShouCanDate() {
        return ResultData;
    }

    public static class ShouCanBeen {
        private String Message;
        private int ShouCangId;

        public int getShouCangId() {
            return ShouCangId;
        }

        public void setShouCangId(int shouCangId) {
            this.ShouCangId = shouCangId;
        }

        /**
         * Only null becomes ""; an empty message is returned as is.
         */
        public String getMessage() {
            return null == Message ? "" : Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
    }
}
