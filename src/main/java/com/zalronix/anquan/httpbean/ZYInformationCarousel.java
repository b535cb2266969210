/*
 * Holds a result envelope (Result, Message, errCode, errMsg, Total_Size, LikeClass) around a list
 * of DataBean entries, each describing one item with a title, image, source, ad type, target ids
 * and page or applet parameters. Every accessor is a plain get or set and none substitutes
 * defaults, so String getters return null and int getters return 0 for values never set. Callers
 * reading an entry therefore need their own null checks before using its strings.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYInformationCarousel {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private String Total_Size;
    private String LikeClass;
    /**
     * getData returns this list itself, or null when unset, so changes made through the returned
     * list change the bean.
     */
    private List<DataBean> Data;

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

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Fields mix types: ExamId, PackageType and HuoDongTypeId are int, while TableId, TargetId,
     * ZhiBoId and OrderId are String, so comparing ids across these fields needs a conversion.
     */
    public static class DataBean {

        private String TableId;
        private String NewTitle;
        private String NewSrc;
        private String NewImage;
        /**
         * AdType is kept as text rather than as a number or enum, so any value is accepted, and
         * readers decide which strings they handle.
         */
        private String AdType;
        private String TargetId;
        /**
         * An int with no null state, so an entry without an exam id reads 0.
         */
        private int ExamId;
        private int PackageType;
        /**
         * PageParameters, AppletsId, PageUrl, AppletsType and AppletsPages are stored as given,
         * with no parsing or validation.
         */
        private String PageParameters;
        private String AppletsId;
        private String PageUrl;
        private String ZhiBoId;
        private String AppletsType;
        private String GroupImage;
        /**
         * UpdateTime is a raw String that is not parsed into a date here, so ordering entries by
         * it compares text.
         */
        private String UpdateTime;
        /**
         * OrderId is a String, so sorting by it compares text, and "10" sorts before "9".
         */
        private String OrderId;
        /**
         * Like ExamId, this reads 0 when never set.
         */
        private int HuoDongTypeId;
        private String AppletsPages;

        public String getTableId() {
            return TableId;
        }

        public void setTableId(String tableId) {
            TableId = tableId;
        }

        public String getNewTitle() {
            return NewTitle;
        }

        public void setNewTitle(String newTitle) {
            NewTitle = newTitle;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public void setNewSrc(String newSrc) {
            NewSrc = newSrc;
        }

        public String getNewImage() {
            return NewImage;
        }

        public void setNewImage(String newImage) {
            NewImage = newImage;
        }

        public String getAdType() {
            return AdType;
        }

        public void setAdType(String adType) {
            AdType = adType;
        }

        public String getTargetId() {
            return TargetId;
        }

        public void setTargetId(String targetId) {
            TargetId = targetId;
        }

        public int getExamId() {
            return ExamId;
        }

        public void setExamId(int examId) {
            ExamId = examId;
        }

        public int getPackageType() {
            return PackageType;
        }

        public void setPackageType(int packageType) {
            PackageType = packageType;
        }

        public String getPageParameters() {
            return PageParameters;
        }

        public void setPageParameters(String pageParameters) {
            PageParameters = pageParameters;
        }

        public String getAppletsId() {
            return AppletsId;
        }

        public void setAppletsId(String appletsId) {
            AppletsId = appletsId;
        }

        public String getPageUrl() {
            return PageUrl;
        }

        public void setPageUrl(String pageUrl) {
            PageUrl = pageUrl;
        }

        public String getZhiBoId() {
            return ZhiBoId;
        }

        public void setZhiBoId(String zhiBoId) {
            ZhiBoId = zhiBoId;
        }

        public String getAppletsType() {
            return AppletsType;
        }

        public void setAppletsType(String appletsType) {
            AppletsType = appletsType;
        }

        public String getGroupImage() {
            return GroupImage;
        }

        public void setGroupImage(String groupImage) {
            GroupImage = groupImage;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public int getHuoDongTypeId() {
            return HuoDongTypeId;
        }

        public void setHuoDongTypeId(int huoDongTypeId) {
            HuoDongTypeId = huoDongTypeId;
        }

        public String getAppletsPages() {
            return AppletsPages;
        }

        public void setAppletsPages(String appletsPages) {
            AppletsPages = appletsPages;
        }
    }

}
