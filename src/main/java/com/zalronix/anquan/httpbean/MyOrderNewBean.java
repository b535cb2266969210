/*
 * Holds a reply as plain serializable data: a top level with Result, errMsg and errCode, four
 * loosely typed Object slots, and a list of ResultDataBean entries. Each entry carries order-level
 * values plus two nested lists, subOrderList of SubOrderListBean and payInfo of PayInfoBean. Data
 * is therefore read top level, then entry, then sub-orders and payment records. Every class only
 * stores and returns values through getters and setters. None of them validates, converts or
 * computes anything, so any parsing of amounts, dates or state codes is left to the caller.
 */
package com.zalronix.anquan.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and copies serialized before the change then fail to
 * read back with InvalidClassException. Serialization also needs every object reachable from the
 * fields to be serializable, so each nested class implements the interface too.
 */
public class MyOrderNewBean implements Serializable {

    /**
     * Result, errMsg and errCode are all strings. No code here maps them to success or failure, so
     * any check of their values lives with the caller.
     */
    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * Data, ExpendData, VideoData and RecordData are typed Object, so whatever is stored must be
     * cast before use. Serializing this object fails with NotSerializableException if a stored
     * value's class is not serializable.
     */
    private Object Data;
    private Object ExpendData;
    private Object VideoData;
    private Object RecordData;
    /**
     * May be null when never set. The getter returns the stored list itself, so callers share it
     * and can change it, and iterating a null value throws NullPointerException.
     */
    private List<ResultDataBean> ResultData;

    public String getResult() {
        return Result;
    }

    /**
     * The parameter Result shadows the field, so this.Result is needed. Without the prefix the
     * assignment would write the parameter back to itself and leave the field null.
     */
    public void setResult(String Result) {
        this.Result = Result;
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

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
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
     * Static nested class, so an instance holds no reference to an outer MyOrderNewBean and can be
     * created, passed or serialized on its own.
     */
    public static class ResultDataBean implements Serializable {

        /**
         * qianFeiCash, payCash, splitCash, saleCash and payDou are kept as String, so summing or
         * comparing them needs parsing first. For example, new BigDecimal("12.50").add(new
         * BigDecimal("7.50")) gives 20.00, whereas "12.50" + "7.50" gives "12.507.50".
         */
        private String qianFeiCash;
        private String orderId;
        private String payCash;
        /**
         * These fields are Integer rather than int, so they may hold null. Unboxing a null, as in
         * int t = getOrderType(), throws NullPointerException, so check for null first.
         */
        private Integer orderType;
        private Integer payType;
        private Integer isTuanBao;
        private Integer dianPuTypeId;
        private Integer oldOrder;
        private String tradeNo;
        private String orderRelevance;
        /**
         * openDate and createDate are plain strings with no format enforced here. Sorting them as
         * text only matches time order if every value uses the same zero-padded layout.
         */
        private String openDate;
        private String orderState;
        private String createDate;
        private String parentId;
        private String splitCash;
        private String saleCash;
        private String orderStateName;
        private Integer shiYeBuId;
        private String payDou;
        /**
         * IsKeChengKa, IsFaPiao and IsDuo are strings, not booleans, so a test must compare their
         * text; no set of allowed values is defined here.
         */
        private String IsKeChengKa;
        private String TuiFeiName;
        /**
         * Typed Object, so the stored value's runtime class decides both how it can be used and
         * whether serialization of the entry succeeds.
         */
        private Object TGOrderId;
        private String IsFaPiao;
        private String IsDuo;
        /**
         * Both lists may be null if never set, and the getters return the stored lists themselves
         * rather than copies.
         */
        private List<SubOrderListBean> subOrderList;
        private List<PayInfoBean> payInfo;
        private String mobile;
        /**
         * isBilling is a boxed Integer like isTuanBao and oldOrder, so it can hold null as well as
         * 0 and other numbers.
         */
        private Integer isBilling;

        /**
         * PayTypeStr is a separate String beside the Integer payType. Nothing here keeps the two
         * in step, so setting one leaves the other unchanged.
         */
        private String PayTypeStr;

        public String getPayTypeStr() {
            return PayTypeStr;
        }

        public void setPayTypeStr(String payTypeStr) {
            PayTypeStr = payTypeStr;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getSplitCash() {
            return splitCash;
        }

        public void setSplitCash(String splitCash) {
            this.splitCash = splitCash;
        }

        /**
         * orderId is a String here and in SubOrderListBean but an Integer in PayInfoBean. Matching
         * a payment record to this entry needs a conversion, such as Integer.parseInt("1024")
         * equalling 1024.
         */
        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayCash() {
            return payCash;
        }

        public void setPayCash(String payCash) {
            this.payCash = payCash;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * orderType is Integer in this class but String in SubOrderListBean, so comparing an entry
         * with its sub-orders needs a conversion. For example, String.valueOf(2).equals("2") is
         * true while Integer.valueOf(2).equals("2") is false.
         */
        public Integer getOrderType() {
            return orderType;
        }

        public void setOrderType(Integer orderType) {
            this.orderType = orderType;
        }

        /**
         * payType is likewise Integer here and String in SubOrderListBean.
         */
        public Integer getPayType() {
            return payType;
        }

        public void setPayType(Integer payType) {
            this.payType = payType;
        }

        public Integer getIsTuanBao() {
            return isTuanBao;
        }

        public void setIsTuanBao(Integer isTuanBao) {
            this.isTuanBao = isTuanBao;
        }

        public Integer getDianPuTypeId() {
            return dianPuTypeId;
        }

        public void setDianPuTypeId(Integer dianPuTypeId) {
            this.dianPuTypeId = dianPuTypeId;
        }

        public Integer getOldOrder() {
            return oldOrder;
        }

        public void setOldOrder(Integer oldOrder) {
            this.oldOrder = oldOrder;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getOrderRelevance() {
            return orderRelevance;
        }

        public void setOrderRelevance(String orderRelevance) {
            this.orderRelevance = orderRelevance;
        }

        public String getOpenDate() {
            return openDate;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        /**
         * orderState and orderStateName are two independent strings, so updating one through its
         * setter does not change the other.
         */
        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getQianFeiCash() {
            return qianFeiCash;
        }

        public void setQianFeiCash(String qianFeiCash) {
            this.qianFeiCash = qianFeiCash;
        }

        public String getOrderStateName() {
            return orderStateName;
        }

        public void setOrderStateName(String orderStateName) {
            this.orderStateName = orderStateName;
        }

        public Integer getShiYeBuId() {
            return shiYeBuId;
        }

        public void setShiYeBuId(Integer shiYeBuId) {
            this.shiYeBuId = shiYeBuId;
        }

        public Integer getIsBilling() {
            return isBilling;
        }

        public void setIsBilling(Integer isBilling) {
            this.isBilling = isBilling;
        }

        public String getIsKeChengKa() {
            return IsKeChengKa;
        }

        public void setIsKeChengKa(String isKeChengKa) {
            IsKeChengKa = isKeChengKa;
        }

        public String getTuiFeiName() {
            return TuiFeiName;
        }

        public void setTuiFeiName(String tuiFeiName) {
            TuiFeiName = tuiFeiName;
        }

        public Object getTGOrderId() {
            return TGOrderId;
        }

        public void setTGOrderId(Object TGOrderId) {
            this.TGOrderId = TGOrderId;
        }

        public String getIsFaPiao() {
            return IsFaPiao;
        }

        public void setIsFaPiao(String isFaPiao) {
            IsFaPiao = isFaPiao;
        }

        public String getIsDuo() {
            return IsDuo;
        }

        public void setIsDuo(String isDuo) {
            IsDuo = isDuo;
        }

        public List<SubOrderListBean> getSubOrderList() {
            return subOrderList;
        }

        public void setSubOrderList(List<SubOrderListBean> subOrderList) {
            this.subOrderList = subOrderList;
        }

        public List<PayInfoBean> getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(List<PayInfoBean> payInfo) {
            this.payInfo = payInfo;
        }

        public String getPayDou() {
            return payDou;
        }

        public void setPayDou(String payDou) {
            this.payDou = payDou;
        }

        public String getSaleCash() {
            return saleCash;
        }

        public void setSaleCash(String saleCash) {
            this.saleCash = saleCash;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Static nested in ResultDataBean and Serializable, so each record in payInfo can be
         * serialized together with its entry. It only carries values.
         */
        public static class PayInfoBean implements Serializable {

            /**
             * tableId, orderId, payStatus and caiWuAccountId are boxed Integers and may be null,
             * and unboxing a null one throws NullPointerException.
             */
            private Integer tableId;
            private Integer orderId;
            private String mobile;
            private String payCash;
            /**
             * payStatus and payStatusName are set separately. Nothing here derives the name from
             * the number or checks that they agree.
             */
            private Integer payStatus;
            private String payStatusName;
            private String paymentTypeName;
            private Integer caiWuAccountId;
            private String caiWuAccountName;
            /**
             * createTime, updateTime and payTime are strings with no parsing or format check here.
             */
            private String createTime;
            private String updateTime;
            private String payTime;

            public Integer getTableId() {
                return tableId;
            }

            public void setTableId(Integer tableId) {
                this.tableId = tableId;
            }

            public Integer getOrderId() {
                return orderId;
            }

            public void setOrderId(Integer orderId) {
                this.orderId = orderId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPayCash() {
                return payCash;
            }

            public void setPayCash(String payCash) {
                this.payCash = payCash;
            }

            public Integer getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(Integer payStatus) {
                this.payStatus = payStatus;
            }

            public String getPayStatusName() {
                return payStatusName;
            }

            public void setPayStatusName(String payStatusName) {
                this.payStatusName = payStatusName;
            }

            public String getPaymentTypeName() {
                return paymentTypeName;
            }

            public void setPaymentTypeName(String paymentTypeName) {
                this.paymentTypeName = paymentTypeName;
            }

            public Integer getCaiWuAccountId() {
                return caiWuAccountId;
            }

            public void setCaiWuAccountId(Integer caiWuAccountId) {
                this.caiWuAccountId = caiWuAccountId;
            }

            public String getCaiWuAccountName() {
                return caiWuAccountName;
            }

            public void setCaiWuAccountName(String caiWuAccountName) {
                this.caiWuAccountName = caiWuAccountName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }
        }

        /**
         * Static nested in ResultDataBean and Serializable, one per element of subOrderList. Most
         * values are strings, with otherFee, packageId, subOrderStateInt and orderRelationId as
         * boxed Integers.
         */
        public static class SubOrderListBean implements Serializable {

            private String orderType;
            /**
             * canRefundCash, tuiFeiJinE, saleCash, payCash, payDou and paymentOrderSplitCash are
             * text, so parse them before adding or comparing, because as strings "100" sorts
             * before "20".
             */
            private String canRefundCash;
            private String createUserGroupName;
            private String tuiFeiJinE;
            private String resourceName;
            private String resourceTypeName;
            /**
             * packageCount is a String while packageId is an Integer. Reading packageCount as a
             * number needs Integer.parseInt, which throws NumberFormatException on null or
             * non-numeric text.
             */
            private String packageCount;
            private String courseTypeName;
            private String directoryName;
            private String productName;
            private String saleCash;
            private String payDou;
            private String paymentOrderSplitCash;
            private String payCash;
            private Integer otherFee;
            private String createDate;
            private String orderId;
            /**
             * subOrderState (String) and subOrderStateInt (Integer) are stored side by side with
             * no link between them, and each setter changes only its own field.
             */
            private String subOrderState;
            private Integer subOrderStateInt;
            private String longServiceLimitDate;
            private String payType;
            private String openDate;
            private Integer packageId;
            private String process;
            /**
             * preSubOrderId is a String while orderRelationId is an Integer, and a null
             * orderRelationId must not be unboxed.
             */
            private String preSubOrderId;
            private Integer orderRelationId;

            public String getPreSubOrderId() {
                return preSubOrderId;
            }

            public void setPreSubOrderId(String preSubOrderId) {
                this.preSubOrderId = preSubOrderId;
            }

            public String getProcess() {
                return process;
            }

            public void setProcess(String process) {
                this.process = process;
            }

            public Integer getOrderRelationId() {
                return orderRelationId;
            }

            public void setOrderRelationId(Integer orderRelationId) {
                this.orderRelationId = orderRelationId;
            }

            public Integer getPackageId() {
                return packageId;
            }

            public void setPackageId(Integer packageId) {
                this.packageId = packageId;
            }

            public String getResourceTypeName() {
                return resourceTypeName;
            }

            public void setResourceTypeName(String resourceTypeName) {
                this.resourceTypeName = resourceTypeName;
            }

            public String getPackageCount() {
                return packageCount;
            }

            public void setPackageCount(String packageCount) {
                this.packageCount = packageCount;
            }

            public String getCourseTypeName() {
                return courseTypeName;
            }

            public void setCourseTypeName(String courseTypeName) {
                this.courseTypeName = courseTypeName;
            }

            public String getDirectoryName() {
                return directoryName;
            }

            public void setDirectoryName(String directoryName) {
                this.directoryName = directoryName;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getSaleCash() {
                return saleCash;
            }

            public void setSaleCash(String saleCash) {
                this.saleCash = saleCash;
            }

            public String getPayDou() {
                return payDou;
            }

            public void setPayDou(String payDou) {
                this.payDou = payDou;
            }

            public String getPaymentOrderSplitCash() {
                return paymentOrderSplitCash;
            }

            public void setPaymentOrderSplitCash(String paymentOrderSplitCash) {
                this.paymentOrderSplitCash = paymentOrderSplitCash;
            }

            public String getPayCash() {
                return payCash;
            }

            public void setPayCash(String payCash) {
                this.payCash = payCash;
            }

            /**
             * Returns the boxed value as stored, so null comes back if the field was never set,
             * and otherFee + 5 would then throw NullPointerException.
             */
            public Integer getOtherFee() {
                return otherFee;
            }

            public void setOtherFee(Integer otherFee) {
                this.otherFee = otherFee;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getCanRefundCash() {
                return canRefundCash;
            }

            public void setCanRefundCash(String canRefundCash) {
                this.canRefundCash = canRefundCash;
            }

            public String getCreateUserGroupName() {
                return createUserGroupName;
            }

            public void setCreateUserGroupName(String createUserGroupName) {
                this.createUserGroupName = createUserGroupName;
            }

            public String getTuiFeiJinE() {
                return tuiFeiJinE;
            }

            public void setTuiFeiJinE(String tuiFeiJinE) {
                this.tuiFeiJinE = tuiFeiJinE;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public String getOpenDate() {
                return openDate;
            }

            public void setOpenDate(String openDate) {
                this.openDate = openDate;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getLongServiceLimitDate() {
                return longServiceLimitDate;
            }

            public void setLongServiceLimitDate(String longServiceLimitDate) {
                this.longServiceLimitDate = longServiceLimitDate;
            }

            public String getSubOrderState() {
                return subOrderState;
            }

            public void setSubOrderState(String subOrderState) {
                this.subOrderState = subOrderState;
            }

            /**
             * Can disagree with getSubOrderState, since the two are set independently.
             */
            public Integer getSubOrderStateInt() {
                return subOrderStateInt;
            }

            public void setSubOrderStateInt(Integer subOrderStateInt) {
                this.subOrderStateInt = subOrderStateInt;
            }

            /**
             * Returns a String, unlike ResultDataBean.getOrderType, which returns Integer, so code
             * moving values between the two must convert.
             */
            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }
        }
    }
}
