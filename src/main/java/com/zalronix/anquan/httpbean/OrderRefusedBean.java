/*
 * Holds the reply for a course-refund request that was turned down, as the class's own note says.
 * It has a top-level status trio of result, error message and error code, one nested
 * ResultDataBean with the order and refund details, and four untyped payload slots. Both classes
 * are plain holders: each value goes in through a setter and comes back unchanged from its getter,
 * with no validation, conversion or derived state. Unlike the paper and study beans, this one does
 * not extend ZYBaseHttpBean and declares its own status fields, and neither class is Serializable.
 */
package com.zalronix.anquan.httpbean;

/**
 * 说明：退课审核不通过
 */
public class OrderRefusedBean {
    /**
     * Status text for the whole reply; it is null unless set, and nothing in this class interprets
     * its value.
     */
    private String Result;
    private String errMsg;
    private String errCode;

    public String getResult() {
        return Result;
    }

    /**
     * The field is named Result and the parameter result, and Java names are case-sensitive, so
     * the bare assignment reaches the field without this; renaming the parameter to Result would
     * make the line assign the parameter to itself and leave the field unset.
     */
    public void setResult(String result) {
        Result = result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    /**
     * ResultData is the only typed payload. The four Object fields below accept any value, so a
     * caller must check the runtime type before casting what their getters return, and a wrong
     * cast fails with ClassCastException in the caller, not here.
     */
    private ResultDataBean ResultData;
    private Object Data;
    private Object ExpendData;
    private Object VideoData;
    private Object RecordData;

    /**
     * Returns the same nested instance that was set, not a copy, so changes made through it are
     * seen by every holder of this reply.
     */
    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public Object getExpendData() {
        return ExpendData;
    }

    public void setExpendData(Object ExpendData) {
        this.ExpendData = ExpendData;
    }

    public Object getVideoData() {
        return VideoData;
    }

    public void setVideoData(Object VideoData) {
        this.VideoData = VideoData;
    }

    public Object getRecordData() {
        return RecordData;
    }

    public void setRecordData(Object RecordData) {
        this.RecordData = RecordData;
    }

    /**
     * Order and refund details of the refused request. Every field is a String, including the
     * amounts, dates, counts and bank details, so no arithmetic or date handling happens here. For
     * example, shouldRefundAmount and actualRefundAmount sit side by side as text, and any
     * difference between them has to be computed by the caller after parsing both.
     */
    public static class ResultDataBean {
        private String tableId;
        private String orderId;
        private String createDate;
        private String courseTypeName;
        private String productName;
        private String studentAccountId;
        private String studentIDNo;
        private String refundWay;
        private String refundWayName;
        private String bankProvince;
        private String bankName;
        private String bankBranch;
        private String cnapsCode;
        private String applyTime;
        private String shouldRefundAmount;
        private String actualRefundAmount;
        private String handlingCash;
        private String deductionTaxCash;
        private String longServiceLimitDate;
       /**
        * oldSubOrderId and subOrderId are stored independently; nothing here links them to each
        * other or to orderId.
        */
       private String oldSubOrderId;
       private String subOrderId;

        public String getTableId() {
            return tableId;
        }

        public void setTableId(String tableId) {
            this.tableId = tableId;
        }

        public String getSubOrderId() {
            return subOrderId;
        }

        public void setSubOrderId(String subOrderId) {
            this.subOrderId = subOrderId;
        }

        public String getOldSubOrderId() {
            return oldSubOrderId;
        }

        public void setOldSubOrderId(String oldSubOrderId) {
            this.oldSubOrderId = oldSubOrderId;
        }

        /**
         * packageCount is declared among the methods, and purchaseAmount after its own accessors;
         * where a field sits in the body does not change behaviour, so both are ordinary
         * ResultDataBean values.
         */
        private String packageCount;

        public String getPackageCount() {
            return packageCount;
        }

        public void setPackageCount(String packageCount) {
            this.packageCount = packageCount;
        }

        public String getPurchaseAmount() {
            return purchaseAmount;
        }

        public void setPurchaseAmount(String purchaseAmount) {
            this.purchaseAmount = purchaseAmount;
        }

        private String purchaseAmount;

        /**
         * The refund account fields join bankProvince, bankName, bankBranch and cnapsCode as
         * separate strings; this class keeps no rule about which of them must be filled for a
         * given refundWay.
         */
        private String refundAccount;
        private String refundAccountName;

        /**
         * refundWay and refundWayName are independent values; setting one does not update the
         * other, so to keep them matching a caller sets both.
         */
        public String getRefundWay() {
            return refundWay;
        }

        public void setRefundWay(String refundWay) {
            this.refundWay = refundWay;
        }

        public String getDeductionTaxCash() {
            return deductionTaxCash;
        }

        public void setDeductionTaxCash(String deductionTaxCash) {
            this.deductionTaxCash = deductionTaxCash;
        }

        public void setLongServiceLimitDate(String longServiceLimitDate) {
            this.longServiceLimitDate = longServiceLimitDate;
        }

        public String getHandlingCash() {
            return handlingCash;
        }

        public void setHandlingCash(String handlingCash) {
            this.handlingCash = handlingCash;
        }

        public String getActualRefundAmount() {
            return actualRefundAmount;
        }

        public void setActualRefundAmount(String actualRefundAmount) {
            this.actualRefundAmount = actualRefundAmount;
        }

        public String getShouldRefundAmount() {
            return shouldRefundAmount;
        }

        public void setShouldRefundAmount(String shouldRefundAmount) {
            this.shouldRefundAmount = shouldRefundAmount;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public void setCourseTypeName(String courseTypeName) {
            this.courseTypeName = courseTypeName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getStudentAccountId() {
            return studentAccountId;
        }

        public void setStudentAccountId(String studentAccountId) {
            this.studentAccountId = studentAccountId;
        }

        public String getRefundWayName() {
            return refundWayName;
        }

        public void setRefundWayName(String refundWayName) {
            this.refundWayName = refundWayName;
        }

        public String getBankProvince() {
            return bankProvince;
        }

        public void setBankProvince(String bankProvince) {
            this.bankProvince = bankProvince;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public String getLongServiceLimitDate() {
            return longServiceLimitDate;
        }

        public String getRefundAccount() {
            return refundAccount;
        }

        public void setRefundAccount(String refundAccount) {
            this.refundAccount = refundAccount;
        }

        public String getRefundAccountName() {
            return refundAccountName;
        }

        public void setRefundAccountName(String refundAccountName) {
            this.refundAccountName = refundAccountName;
        }

        public String getStudentIDNo() {
            return studentIDNo;
        }

        public void setStudentIDNo(String studentIDNo) {
            this.studentIDNo = studentIDNo;
        }

        public String getCnapsCode() {
            return cnapsCode;
        }

        public void setCnapsCode(String cnapsCode) {
            this.cnapsCode = cnapsCode;
        }
    }
}
