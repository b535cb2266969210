/*
 * Holds a paged course response as Serializable beans. The top object has result, error message
 * and error code strings plus one ResultDataBean with int paging values and two lists,
 * ClassListBean rows and LessonListBean rows. The top-level string getters return "" for null, and
 * both list getters return a fresh empty list when unset, yet every LessonListBean string getter
 * returns its field as stored, null included. Apart from setResultData, the top-level bean and
 * ResultDataBean expose no setters.
 */
package com.zalronix.anquan.httpbean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike ZYChooseClass, the three status getters here map null to "", and none of those fields has
 * a setter.
 */
public class ZYCourse implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;

    public String getResult() {
        return Result == null ? "" : Result;
    }

    public String getErrMsg() {
        return errMsg == null ? "" : errMsg;
    }

    public String getErrCode() {
        return errCode == null ? "" : errCode;
    }

    /**
     * May return null when unset; the lists inside are null-safe only once this object exists.
     */
    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    private ResultDataBean ResultData;

    /**
     * Its int fields default to 0 when absent, and none of its fields has a setter, so values
     * arrive only through the fields themselves.
     */
    public static class ResultDataBean implements Serializable{

        private int IsShow;
        /**
         * HaveNextPage is an int flag rather than a boolean; this class does not fix whether
         * PageIndex counts from 0 or 1.
         */
        private int HaveNextPage;
        private int PageIndex;
        private int TotalPage;

        private List<ClassListBean> ClassList;
        private List<LessonListBean> LessonList;

        public int getHaveNextPage() {
            return HaveNextPage;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getTotalPage() {
            return TotalPage;
        }

        public int getIsShow() {
            return IsShow;
        }

        /**
         * Returns a new, unstored empty list when the field is null, so adding to it has no
         * lasting effect, and no setter exists to install a list.
         */
        public List<ClassListBean> getClassList() {
            if (ClassList == null){
                return new ArrayList<>();
            }
            return ClassList;
        }

        /**
         * Same unstored empty-list fallback as getClassList, again with no setter.
         */
        public List<LessonListBean> getLessonList() {
            if (LessonList == null){
                return new ArrayList<>();
            }
            return LessonList;
        }

        /**
         * getClassName and getIsGuoQi return "" for null; ClassName, ClassId and IsCurrentLesson
         * have no setters.
         */
        public static class ClassListBean implements Serializable {

            private String ClassName;
            private int ClassId;
            private int ClassShowType;
            private int PaiXuOrder;
            private int FiveId;
            private int IsCurrentLesson;
            private int SubjectId;
            private String IsGuoQi;

            public int getSubjectId() {
                return SubjectId;
            }

            public void setSubjectId(int subjectId) {
                SubjectId = subjectId;
            }

            public int getFiveId() {
                return FiveId;
            }

            public void setFiveId(int fiveId) {
                FiveId = fiveId;
            }

            public String getClassName() {
                return ClassName == null ? "" : ClassName;
            }


            public int getClassId() {
                return ClassId;
            }

            public int getIsCurrentLesson() {
                return IsCurrentLesson;
            }

            public int getClassShowType() {
                return ClassShowType;
            }

            public void setClassShowType(int classShowType) {
                ClassShowType = classShowType;
            }

            public int getPaiXuOrder() {
                return PaiXuOrder;
            }

            public void setPaiXuOrder(int paiXuOrder) {
                PaiXuOrder = paiXuOrder;
            }



            /**
             * TextUtils.isEmpty treats null and "" alike, so both yield "" and the result is never
             * null.
             */
            public String getIsGuoQi() {
                return TextUtils.isEmpty(IsGuoQi) ? "" : IsGuoQi;
            }
        }

        /**
         * Every String getter in this bean returns the raw field and can return null, unlike
         * ZYChooseClass's LessonObjBean, whose getLessonName and path getters return "" for null.
         */
        public static class LessonListBean implements Serializable {

            private int LessonId;
            private String LessonName;
            private int ClassType;
            private String ClassTypeName;
            private int ClassId;
            private String HighPath;
            private String MidPath;
            private String OnePointHalfPath;
            private String TwoPath;
            /**
             * int here, matching LessonObjBean but not ResultDataBean's String CloseDown in
             * ZYChooseClass.
             */
            private int CloseDown;
            private int PlayPosition;
            private int IsAllow;
            private String ShiChang;
            private String KeShi;
            private int SubjectId;
            private String HFStatus;
            private int IsHaveLearned;
            /**
             * The E-prefixed fields pair an int id, which defaults to 0, with a name string that
             * stays null unless set.
             */
            private int EDirectoryID;
            private String EDirectoryIDName;
            private int EExamId;
            private String EExamIdName;
            private int ESubjectId;
            private String ESubjectIdName;
            private int EFourColumnID;
            private String EFourColumnIDName;
            private int EFiveColumnID;
            /**
             * Each HF-prefixed string has a plain getter and setter with no default and no
             * validation.
             */
            private String HFDomain;
            private String HFServiceType;
            private String HFNum;
            private String HFUrl;
            private String HFToken;
            private String HFType;
            private String HFDuration;
            private String EFiveColumnIDName;
            private int ESixColumnID;
            private String ESixColumnIDName;
            private int ShouCangId;
            private String TsTopUrl;
            private String IsExternal;
            private String ExternalUrl;
            /**
             * Public int, unlike the private String OrderId in ZYChooseClass's ClassListBean, so
             * it can be assigned directly, compares numerically and defaults to 0.
             */
            public int OrderId;

            /**
             * IsExternal, ExternalUrl and KeShi have getters but no setters.
             */
            public String getIsExternal() {
                return IsExternal;
            }

            public String getExternalUrl() {
                return ExternalUrl;
            }

            /**
             * Returns the public field, so reading OrderId directly gives the same value.
             */
            public int getOrderId() {
                return OrderId;
            }

            public String getKeShi() {
                return KeShi;
            }

            public int getLessonId() {
                return LessonId;
            }

            public void setLessonId(int LessonId) {
                this.LessonId = LessonId;
            }

            public String getLessonName() {
                return LessonName;
            }

            public void setLessonName(String LessonName) {
                this.LessonName = LessonName;
            }

            public String getTsTopUrl() {
                return TsTopUrl;
            }

            public void setTsTopUrl(String tsTopUrl) {
                TsTopUrl = tsTopUrl;
            }


            public String getMidPath() {
                return MidPath;
            }

            public void setMidPath(String MidPath) {
                this.MidPath = MidPath;
            }

            public String getHighPath() {
                return HighPath;
            }

            public void setHighPath(String HighPath) {
                this.HighPath = HighPath;
            }

            public String getOnePointHalfPath() {
                return OnePointHalfPath;
            }

            public void setOnePointHalfPath(String OnePointHalfPath) {
                this.OnePointHalfPath = OnePointHalfPath;
            }

            public String getTwoPath() {
                return TwoPath;
            }

            public void setTwoPath(String TwoPath) {
                this.TwoPath = TwoPath;
            }

            public int getCloseDown() {
                return CloseDown;
            }

            public void setCloseDown(int CloseDown) {
                this.CloseDown = CloseDown;
            }

            public int getPlayPosition() {
                return PlayPosition;
            }

            public void setPlayPosition(int PlayPosition) {
                this.PlayPosition = PlayPosition;
            }

            public int getIsAllow() {
                return IsAllow;
            }

            public void setIsAllow(int IsAllow) {
                this.IsAllow = IsAllow;
            }

            public String getShiChang() {
                return ShiChang;
            }

            public void setShiChang(String ShiChang) {
                this.ShiChang = ShiChang;
            }

            public int getSubjectId() {
                return SubjectId;
            }

            public void setSubjectId(int SubjectId) {
                this.SubjectId = SubjectId;
            }

            public int getClassType() {
                return ClassType;
            }

            public void setClassType(int ClassType) {
                this.ClassType = ClassType;
            }

            public String getClassTypeName() {
                return ClassTypeName;
            }

            public void setClassTypeName(String ClassTypeName) {
                this.ClassTypeName = ClassTypeName;
            }

            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            public int getShouCangId() {
                return ShouCangId;
            }

            public void setShouCangId(int ShouCangId) {
                this.ShouCangId = ShouCangId;
            }

            public int getEDirectoryID() {
                return EDirectoryID;
            }

            public void setEDirectoryID(int EDirectoryID) {
                this.EDirectoryID = EDirectoryID;
            }

            public String getEDirectoryIDName() {
                return EDirectoryIDName;
            }

            public void setEDirectoryIDName(String EDirectoryIDName) {
                this.EDirectoryIDName = EDirectoryIDName;
            }

            public int getEExamId() {
                return EExamId;
            }

            public void setEExamId(int EExamId) {
                this.EExamId = EExamId;
            }

            public String getEExamIdName() {
                return EExamIdName;
            }

            public void setEExamIdName(String EExamIdName) {
                this.EExamIdName = EExamIdName;
            }

            public int getESubjectId() {
                return ESubjectId;
            }

            public void setESubjectId(int ESubjectId) {
                this.ESubjectId = ESubjectId;
            }

            public String getESubjectIdName() {
                return ESubjectIdName;
            }

            public void setESubjectIdName(String ESubjectIdName) {
                this.ESubjectIdName = ESubjectIdName;
            }

            public int getEFourColumnID() {
                return EFourColumnID;
            }

            public void setEFourColumnID(int EFourColumnID) {
                this.EFourColumnID = EFourColumnID;
            }

            public String getEFourColumnIDName() {
                return EFourColumnIDName;
            }

            public void setEFourColumnIDName(String EFourColumnIDName) {
                this.EFourColumnIDName = EFourColumnIDName;
            }

            public int getEFiveColumnID() {
                return EFiveColumnID;
            }

            public void setEFiveColumnID(int EFiveColumnID) {
                this.EFiveColumnID = EFiveColumnID;
            }

            public String getEFiveColumnIDName() {
                return EFiveColumnIDName;
            }

            public void setEFiveColumnIDName(String EFiveColumnIDName) {
                this.EFiveColumnIDName = EFiveColumnIDName;
            }

            public int getESixColumnID() {
                return ESixColumnID;
            }

            public void setESixColumnID(int ESixColumnID) {
                this.ESixColumnID = ESixColumnID;
            }

            public String getESixColumnIDName() {
                return ESixColumnIDName;
            }

            public void setESixColumnIDName(String ESixColumnIDName) {
                this.ESixColumnIDName = ESixColumnIDName;
            }

            public String getHFStatus() {
                return HFStatus;
            }

            public void setHFStatus(String HFStatus) {
                this.HFStatus = HFStatus;
            }

            public String getHFDomain() {
                return HFDomain;
            }

            public void setHFDomain(String HFDomain) {
                this.HFDomain = HFDomain;
            }

            public String getHFServiceType() {
                return HFServiceType;
            }

            public void setHFServiceType(String HFServiceType) {
                this.HFServiceType = HFServiceType;
            }

            public String getHFNum() {
                return HFNum;
            }

            public void setHFNum(String HFNum) {
                this.HFNum = HFNum;
            }

            public String getHFUrl() {
                return HFUrl;
            }

            public void setHFUrl(String HFUrl) {
                this.HFUrl = HFUrl;
            }

            public String getHFToken() {
                return HFToken;
            }

            public void setHFToken(String HFToken) {
                this.HFToken = HFToken;
            }

            public String getHFDuration() {
                return HFDuration;
            }

            public void setHFDuration(String HFDuration) {
                this.HFDuration = HFDuration;
            }

            public String getHFType() {
                return HFType;
            }

            public void setHFType(String HFType) {
                this.HFType = HFType;
            }

            /**
             * IsHaveLearned is an int that defaults to 0, while ZYChooseClass's ClassTypeListBean
             * keeps its IsLearn flag as a String whose getter turns null or "" into "0".
             */
            public int getIsHaveLearned() {
                return IsHaveLearned;
            }

            public void setIsHaveLearned(int isHaveLearned) {
                IsHaveLearned = isHaveLearned;
            }
        }
    }
}
