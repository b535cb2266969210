/*
 * Models a JSON reply about a course package, read by Gson: the outer object holds status text
 * (Result, Message, errCode, errMsg), a Total_Size string, an APIKeChengAllListBean under
 * ResultData and one DataBean under Data that describes the package itself. Gson fills the fields
 * by reflection, so the setters are only needed by code that builds or edits an instance by hand.
 * Fields with no annotation take their JSON key from the field name as written under Gson's
 * default naming, so renaming a field, even only its case, changes which key it reads.
 */
package com.zalronix.anquan.httpbean;

import com.google.gson.annotations.SerializedName;

public class ZYPayBean {
    /**
     * The annotation binds the JSON key ResultData to this lower-case field; without it the key
     * would no longer match under default naming.
     */
    @SerializedName("ResultData")
    private APIKeChengAllListBean resultData;
    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;

    private DataBean Data;
    /**
     * Total_Size is held as text, so a caller that needs a number must parse it and handle a
     * missing or non-numeric value.
     */
    private String Total_Size;

    public APIKeChengAllListBean getResultData() {
        return resultData;
    }

    public void setResultData(APIKeChengAllListBean resultData) {
        this.resultData = resultData;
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


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String total_Size) {
        Total_Size = total_Size;
    }

    @Override
    public String toString() {
        // The summary leaves out resultData, so a logged instance shows the status fields and the
        // nested DataBean but not the list bean.
        return "ZYPayBean{" +
                "Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", Data=" + Data +
                ", Total_Size='" + Total_Size + '\'' +
                '}';
    }

    /**
     * Holds one package: price, teacher, poster and detail images, times, an enrolment count and a
     * purchase flag; primitive fields stay 0 when the reply has no key for them.
     */
    public static class DataBean {
        /**
         * Mapped from ExistFlag by the annotation, in the same way as resultData in the outer
         * class.
         */
        @SerializedName("ExistFlag")
        private String existFlag;
        private int PackageId;//套餐id
        /**
         * PackagePrice arrives as a string while OriginalPrice is a double, so comparing or
         * formatting the two needs a conversion on one side.
         */
        private String PackagePrice;//价格
        private String Teacher;//老师
        private String PackageName;//套餐名字
        private String ImageUrl;//海报图片
        private double OriginalPrice;//原价
        /**
         * Declared as Object, so Gson stores whatever JSON type arrives, such as a String, a
         * Double for any number or a map for an object; callers must check the runtime type before
         * casting.
         */
        private Object PackageType;
        private double CourseHour;
        private String ZengZhiZiLiao;
        private String TaoCanBiaoShu;
        /**
         * Start and end times stay as the raw strings sent by the server; nothing here parses or
         * checks them.
         */
        private String Startime;//开始时间
        private String EndTime;//结束时间
        private String KeChengJieShaoImg;//课程介绍图片
        private String LaoShiImg;//老师图片
        private int BuyCount;//当前报名人数
        /**
         * An int rather than a boolean, so the purchase state is read by comparing numbers, and a
         * missing key leaves 0.
         */
        private int YiGouMai;//是否购买

        public String getExistFlag() {
            return existFlag;
        }

        public void setExistFlag(String existFlag) {
            this.existFlag = existFlag;
        }

        public int getYiGouMai() {
            return YiGouMai;
        }

        public void setYiGouMai(int yiGouMai) {
            YiGouMai = yiGouMai;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int buyCount) {
            BuyCount = buyCount;
        }

        public String getStartime() {
            return Startime;
        }

        public void setStartime(String startime) {
            Startime = startime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getKeChengJieShaoImg() {
            return KeChengJieShaoImg;
        }

        public void setKeChengJieShaoImg(String keChengJieShaoImg) {
            KeChengJieShaoImg = keChengJieShaoImg;
        }

        public String getLaoShiImg() {
            return LaoShiImg;
        }

        public void setLaoShiImg(String laoShiImg) {
            LaoShiImg = laoShiImg;
        }

        public int getPackageId() {
            return PackageId;
        }

        public void setPackageId(int packageId) {
            PackageId = packageId;
        }

        public String getPackagePrice() {
            return PackagePrice;
        }

        public void setPackagePrice(String packagePrice) {
            PackagePrice = packagePrice;
        }

        public String getTeacher() {
            return Teacher;
        }

        public void setTeacher(String teacher) {
            Teacher = teacher;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String packageName) {
            PackageName = packageName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            OriginalPrice = originalPrice;
        }

        public Object getPackageType() {
            return PackageType;
        }

        public void setPackageType(Object packageType) {
            PackageType = packageType;
        }

        public double getCourseHour() {
            return CourseHour;
        }

        public void setCourseHour(double courseHour) {
            CourseHour = courseHour;
        }

        public String getZengZhiZiLiao() {
            return ZengZhiZiLiao;
        }

        public void setZengZhiZiLiao(String zengZhiZiLiao) {
            ZengZhiZiLiao = zengZhiZiLiao;
        }

        public String getTaoCanBiaoShu() {
            return TaoCanBiaoShu;
        }

        public void setTaoCanBiaoShu(String taoCanBiaoShu) {
            TaoCanBiaoShu = taoCanBiaoShu;
        }

        @Override
        public String toString() {
            // Only part of the state is printed: existFlag, the times, the image fields, BuyCount
            // and YiGouMai are not shown, so a log line alone cannot confirm them.
            return "DataBean{" +
                    "PackageId=" + PackageId +
                    ", PackagePrice=" + PackagePrice +
                    ", Teacher='" + Teacher + '\'' +
                    ", PackageName='" + PackageName + '\'' +
                    ", ImageUrl='" + ImageUrl + '\'' +
                    ", OriginalPrice=" + OriginalPrice +
                    ", PackageType=" + PackageType +
                    ", CourseHour=" + CourseHour +
                    ", ZengZhiZiLiao='" + ZengZhiZiLiao + '\'' +
                    ", TaoCanBiaoShu='" + TaoCanBiaoShu + '\'' +
                    '}';
        }
    }
}
