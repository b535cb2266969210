/*
 * Models a JSON reply listing live classes: ZYBaseHttpBean supplies the shared status fields and
 * ResultData holds one ResultDataBean per live class. Each entry mixes names, exam ids, start and
 * end times, stream and share addresses, several state values and counts, all filled by Gson by
 * reflection from keys that match the field names. The getters and setters only read and write
 * fields; none of them converts, checks or defaults a value.
 */
package com.zalronix.anquan.httpbean.live;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

import java.util.List;

public class MyCourseLiveBean extends ZYBaseHttpBean {

    /**
     * Null when the reply has no ResultData key, since Gson leaves absent fields untouched; check
     * before iterating.
     */
    private List<ResultDataBean> ResultData;

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {

        private String LiveClassName;
        private int ExamId;
        private String ExamName;
        private int TypeLiveId;
        private String LiveTypeName;
        /**
         * IsChat is an int while LiveState and IsShowRenShu are strings, so each must be compared
         * with a value of its own type; an int comparison against a string field does not compile,
         * and equals across mismatched types is always false.
         */
        private int IsChat;
        /**
         * Times are kept as the strings the server sends; nothing here parses them, so ordering by
         * time needs parsing in the caller.
         */
        private String StartTime;
        private String EndTime;
        /**
         * Code, Num, Domain and ServiceType are stored as received and only passed through by the
         * accessors.
         */
        private String Code;
        private String Num;
        private String Domain;
        private String ServiceType;
        private String LiveState;
        private String IsShowRenShu;
        private String LiveShareUrl;
        private String NewZhiBoId;
        private String KeTangLeiXing;
        private String NewSign;
        private String PlayText;//要播放的文本
        private String ZhiBoUrl;
        private String UserName;
        /**
         * TableId and TypeLiveId are ints that stay 0 when missing, so a real id of 0 cannot be
         * told apart from an absent one.
         */
        private int TableId;

        /**
         * YuYueState, DingYueState and YuYueCount are ints left at 0 when absent; their setters
         * let callers update an entry in place without reloading the list.
         */
        private int YuYueState;
        private int DingYueState;
        private int YuYueCount;

        public int getTableId() {
            return TableId;
        }

        public void setTableId(int tableId) {
            TableId = tableId;
        }

        public String getLiveClassName() {
            return LiveClassName;
        }

        public void setLiveClassName(String liveClassName) {
            LiveClassName = liveClassName;
        }

        public String getZhiBoUrl() {
            return ZhiBoUrl;
        }

        public void setZhiBoUrl(String zhiBoUrl) {
            ZhiBoUrl = zhiBoUrl;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getDomain() {
            return Domain;
        }

        public void setDomain(String domain) {
            Domain = domain;
        }

        public String getServiceType() {
            return ServiceType;
        }

        public void setServiceType(String serviceType) {
            ServiceType = serviceType;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String num) {
            Num = num;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getPlayText() {
            return PlayText;
        }

        public void setPlayText(String playText) {
            PlayText = playText;
        }

        public int getExamId() {
            return ExamId;
        }

        public void setExamId(int examId) {
            ExamId = examId;
        }

        public String getExamName() {
            return ExamName;
        }

        public void setExamName(String examName) {
            ExamName = examName;
        }

        public int getTypeLiveId() {
            return TypeLiveId;
        }

        public void setTypeLiveId(int typeLiveId) {
            TypeLiveId = typeLiveId;
        }

        public String getIsShowRenShu() {
            return IsShowRenShu;
        }

        public void setIsShowRenShu(String isShowRenShu) {
            IsShowRenShu = isShowRenShu;
        }

        public int getYuYueState() {
            return YuYueState;
        }

        public void setYuYueState(int yuYueState) {
            YuYueState = yuYueState;
        }

        public int getDingYueState() {
            return DingYueState;
        }

        public void setDingYueState(int dingYueState) {
            DingYueState = dingYueState;
        }

        public int getIsChat() {
            return IsChat;
        }

        public void setIsChat(int isChat) {
            IsChat = isChat;
        }

        public int getYuYueCount() {
            return YuYueCount;
        }

        public void setYuYueCount(int yuYueCount) {
            YuYueCount = yuYueCount;
        }

        public String getLiveTypeName() {
            return LiveTypeName;
        }

        public void setLiveTypeName(String liveTypeName) {
            LiveTypeName = liveTypeName;
        }

        public String getLiveState() {
            return LiveState;
        }

        public void setLiveState(String liveState) {
            LiveState = liveState;
        }

        public String getLiveShareUrl() {
            return LiveShareUrl;
        }

        public void setLiveShareUrl(String liveShareUrl) {
            LiveShareUrl = liveShareUrl;
        }

        /**
         * NewZhiBoId is text while TypeLiveId and TableId are ints, so code that matches entries
         * by id must use equals here and == for those.
         */
        public String getNewZhiBoId() {
            return NewZhiBoId;
        }

        public void setNewZhiBoId(String newZhiBoId) {
            NewZhiBoId = newZhiBoId;
        }

        public String getKeTangLeiXing() {
            return KeTangLeiXing;
        }

        public void setKeTangLeiXing(String keTangLeiXing) {
            KeTangLeiXing = keTangLeiXing;
        }

        /**
         * NewSign is handed back exactly as stored; the bean does not build, check or expire it.
         */
        public String getNewSign() {
            return NewSign;
        }

        public void setNewSign(String newSign) {
            NewSign = newSign;
        }
    }
}
