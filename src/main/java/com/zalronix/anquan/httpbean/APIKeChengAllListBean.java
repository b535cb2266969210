/*
 * Holds one course or package entry as a flat set of read-only values: numbers, strings, a list of
 * image strings and a list of teacher name and image pairs. With no setters or constructor of its
 * own, each field keeps its Java default unless filled reflectively. Each getter returns its field
 * unchanged.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class APIKeChengAllListBean {
    /**
     * Counts and ids held as int read 0 both when the value is zero and when it was never set.
     */
    private int BuyCount;
    private int ClassTypeId;
    private String ClassTypeName;
    private String Code;
    /**
     * CourseHour is a double, so fractional hours such as 1.5 keep their fraction.
     */
    private double CourseHour;
    private String Domain;
    /**
     * Times are held as text; no parsing or time zone is applied here.
     */
    private String EndTime;
    private int ExamId;
    private String ExistFlag;
    private String FangXiang;
    /**
     * GouMaiCount, Num and YuYuanCount are strings, unlike BuyCount, so callers must parse them
     * and handle null before any arithmetic.
     */
    private String GouMaiCount;
    /**
     * Null, not empty, when never filled.
     */
    private List<String> ImageDesList;
    private String ImageUrl;
    /**
     * IsGongKaiKe is a String while IsGouMai and IsYuYue are int, so the two kinds of flag are
     * compared differently.
     */
    private String IsGongKaiKe;
    private int IsGouMai;
    private int IsYuYue;
    private String LaoShiImgURL;
    private String LiveClaaName;
    private String Num;
    private int PackageId;
    private String PackageLaoShiimg;
    private String PackageName;
    /**
     * Prices are strings, so their format and any rounding are kept exactly as stored.
     */
    private String PackagePrice;
    private String PackageTeacherOne;
    private String PackageTeacherThree;
    private String PackageTeacherTwo;
    private String PackageTypeName;
    private String Price;
    private String ServiceType;
    private String StartTime;
    private int SubjectID;
    private String SubjectName;
    /**
     * Teacher and the separate TeacherImage and PackageTeacher strings are independent fields;
     * nothing here keeps them consistent.
     */
    private List<TeacherBean> Teacher;
    private String TeacherImageOne;
    private String TeacherImageThree;
    private String TeacherImageTwo;
    private String UserName;
    private String XueXiJiLu;
    private String YuYuanCount;
    private String ZhiBoLaoShi;
    private String ZhiBoTableId;

    public int getBuyCount() {
        return BuyCount;
    }

    public int getClassTypeId() {
        return ClassTypeId;
    }

    public String getClassTypeName() {
        return ClassTypeName;
    }

    public String getCode() {
        return Code;
    }

    public double getCourseHour() {
        return CourseHour;
    }

    public String getDomain() {
        return Domain;
    }

    public String getEndTime() {
        return EndTime;
    }

    public int getExamId() {
        return ExamId;
    }

    public String getExistFlag() {
        return ExistFlag;
    }

    public String getFangXiang() {
        return FangXiang;
    }

    public String getGouMaiCount() {
        return GouMaiCount;
    }

    /**
     * Returns the held list itself, so changes made through it change this bean.
     */
    public List<String> getImageDesList() {
        return ImageDesList;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getIsGongKaiKe() {
        return IsGongKaiKe;
    }

    public int getIsGouMai() {
        return IsGouMai;
    }

    public int getIsYuYue() {
        return IsYuYue;
    }

    public String getLaoShiImgURL() {
        return LaoShiImgURL;
    }

    public String getLiveClaaName() {
        return LiveClaaName;
    }

    public String getNum() {
        return Num;
    }

    public int getPackageId() {
        return PackageId;
    }

    public String getPackageLaoShiimg() {
        return PackageLaoShiimg;
    }

    public String getPackageName() {
        return PackageName;
    }

    public String getPackagePrice() {
        return PackagePrice;
    }

    public String getPackageTeacherOne() {
        return PackageTeacherOne;
    }

    public String getPackageTeacherThree() {
        return PackageTeacherThree;
    }

    public String getPackageTeacherTwo() {
        return PackageTeacherTwo;
    }

    public String getPackageTypeName() {
        return PackageTypeName;
    }

    public String getPrice() {
        return Price;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public String getStartTime() {
        return StartTime;
    }

    public int getSubjectID() {
        return SubjectID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public List<TeacherBean> getTeacher() {
        return Teacher;
    }

    public String getTeacherImageOne() {
        return TeacherImageOne;
    }

    public String getTeacherImageThree() {
        return TeacherImageThree;
    }

    public String getTeacherImageTwo() {
        return TeacherImageTwo;
    }

    public String getUserName() {
        return UserName;
    }

    public String getXueXiJiLu() {
        return XueXiJiLu;
    }

    public String getYuYuanCount() {
        return YuYuanCount;
    }

    public String getZhiBoLaoShi() {
        return ZhiBoLaoShi;
    }

    public String getZhiBoTableId() {
        return ZhiBoTableId;
    }

    /**
     * Pairs one teacher's image and name; both are null unless filled.
     */
    public static class TeacherBean {
        private String TeacherImage;
        private String TeacherName;

        public String getTeacherImage() {
            return TeacherImage;
        }

        public String getTeacherName() {
            return TeacherName;
        }
    }
}
