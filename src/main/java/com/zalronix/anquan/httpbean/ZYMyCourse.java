/*
 * Holds a result (Result, errCode, errMsg) around a ResultDataBean that carries paging counters
 * and two lists, one of ClassListBean entries and one of LessonListBean entries. The outer class
 * and all three nested classes implement Serializable, so an instance can be passed whole through
 * Java serialization as long as every field stays serializable. Getters turn null Strings into
 * empty strings and null lists into new empty lists, while int fields read 0 when unset.
 * ResultDataBean and ClassListBean expose getters only, and LessonListBean pairs most of its
 * fields with setters.
 */
package com.zalronix.anquan.httpbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class shape, and changing fields breaks reading of instances serialized before the change.
 */
public class ZYMyCourse implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;
    private ResultDataBean ResultData;

    /**
     * The three envelope getters map null to "", so a call such as getResult().equals(...) works
     * even when the field was never filled.
     */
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
     * Unlike the envelope strings, ResultData is returned as is and can be null, so callers still
     * need a check before reading pages or lists.
     */
    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean resultData) {
        ResultData = resultData;
    }

    public static class ResultDataBean implements Serializable {

        /**
         * Paging values are plain ints stored as given; for example CurrentPage 3 with TotalPage 2
         * is kept, because the class does not check that CurrentPage stays within TotalPage.
         */
        private int CurrentPage;
        private int PageIndex;
        private int TotalPage;
        /**
         * The field is spelled HaveNexPage, while the getter below is named getHaveNextPage and
         * simply returns this field.
         */
        private int HaveNexPage;
        private int IsShow;
        private List<ClassListBean> ClassList;
        private List<LessonListBean> LessonList;

        public int getCurrentPage() {
            return CurrentPage;
        }

        public int getHaveNextPage() {
            return HaveNexPage;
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
         * Returns a new empty list when ClassList is null, and that list is not kept, so adding to
         * it does not change the bean and repeated calls give different instances.
         */
        public List<ClassListBean> getClassList() {
            if (ClassList == null) {
                return new ArrayList<>();
            }
            return ClassList;
        }

        /**
         * Same rule as getClassList: a fresh, unstored empty list for null, otherwise the stored
         * list itself, so edits to a non-null result change the bean.
         */
        public List<LessonListBean> getLessonList() {
            if (LessonList == null) {
                return new ArrayList<>();
            }
            return LessonList;
        }

        public static class ClassListBean implements Serializable {

            private int ClassId;
            private String ClassName;
            /**
             * An int flag with no null state, so it reads 0 until assigned.
             */
            private int IsCurrentLesson;

            public String getClassName() {
                return ClassName == null ? "" : ClassName;
            }

            public int getClassId() {
                return ClassId;
            }

            public int getIsCurrentLesson() {
                return IsCurrentLesson;
            }
        }

        public static class LessonListBean implements Serializable {

            private int LessonId;
            private String LessonName;
            /**
             * TsTopUrl and the four path strings MidPath, HighPath, OnePointHalfPath and TwoPath
             * each have getters that map null to "", so an absent path reads as an empty string
             * rather than null.
             */
            private String TsTopUrl;
            private String MidPath;
            private String HighPath;
            private String OnePointHalfPath;
            private String TwoPath;
            /**
             * CloseDown is an int here while the CloseDown in ZYLoginBean is a String, so the two
             * cannot be compared without converting one.
             */
            private int CloseDown;
            /**
             * Stored as given with no range check, so a negative or oversized value is kept
             * unchanged.
             */
            private int PlayPosition;
            private int IsAllow;
            /**
             * ShiChang is held as a String rather than a number, and its getter maps null to "".
             */
            private String ShiChang;
            private int SubjectId;
            private int ClassType;
            private String ClassTypeName;
            private int ClassId;
            private int ShouCangId;
            /**
             * The E-prefixed fields form id and name pairs, such as EExamId with EExamIdName. Each
             * id is an int that reads 0 when unset, each name getter maps null to "", and the
             * class never checks that a pair is consistent.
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
            private String EFiveColumnIDName;
            private int ESixColumnID;
            private String ESixColumnIDName;
            private int IsHaveLearned;
            /**
             * OrderId is public while every other field is private, so it can be written directly,
             * and it has a getter but no setter.
             */
            public int OrderId;

            /**
             * Returns OrderId as an int, so a lesson without one reads 0, and sorting lessons by
             * it in ascending order places unset entries before any with positive values.
             */
            public int getOrderId() {
                return OrderId;
            }

            public int getLessonId() {
                return LessonId;
            }

            public void setLessonId(int lessonId) {
                LessonId = lessonId;
            }

            public String getLessonName() {
                return LessonName == null ? "" : LessonName;
            }

            public void setLessonName(String lessonName) {
                LessonName = lessonName;
            }

            public String getTsTopUrl() {
                return TsTopUrl == null ? "" : TsTopUrl;
            }

            public void setTsTopUrl(String tsTopUrl) {
                TsTopUrl = tsTopUrl;
            }

            public String getMidPath() {
                return MidPath == null ? "" : MidPath;
            }

            public void setMidPath(String midPath) {
                MidPath = midPath;
            }

            public String getHighPath() {
                return HighPath == null ? "" : HighPath;
            }

            public void setHighPath(String highPath) {
                HighPath = highPath;
            }

            public String getOnePointHalfPath() {
                return OnePointHalfPath == null ? "" : OnePointHalfPath;
            }

            public void setOnePointHalfPath(String onePointHalfPath) {
                OnePointHalfPath = onePointHalfPath;
            }

            public String getTwoPath() {
                return TwoPath == null ? "" : TwoPath;
            }

            public void setTwoPath(String twoPath) {
                TwoPath = twoPath;
            }

            public int getCloseDown() {
                return CloseDown;
            }

            public void setCloseDown(int closeDown) {
                CloseDown = closeDown;
            }

            public int getPlayPosition() {
                return PlayPosition;
            }

            public void setPlayPosition(int playPosition) {
                PlayPosition = playPosition;
            }

            public int getIsAllow() {
                return IsAllow;
            }

            public void setIsAllow(int isAllow) {
                IsAllow = isAllow;
            }

            public String getShiChang() {
                return ShiChang == null ? "" : ShiChang;
            }

            public void setShiChang(String shiChang) {
                ShiChang = shiChang;
            }

            public int getSubjectId() {
                return SubjectId;
            }

            public void setSubjectId(int subjectId) {
                SubjectId = subjectId;
            }

            public int getClassType() {
                return ClassType;
            }

            public void setClassType(int classType) {
                ClassType = classType;
            }

            public String getClassTypeName() {
                return ClassTypeName == null ? "" : ClassTypeName;
            }

            public void setClassTypeName(String classTypeName) {
                ClassTypeName = classTypeName;
            }

            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int classId) {
                ClassId = classId;
            }

            public int getShouCangId() {
                return ShouCangId;
            }

            public void setShouCangId(int shouCangId) {
                ShouCangId = shouCangId;
            }

            public int getEDirectoryID() {
                return EDirectoryID;
            }

            public void setEDirectoryID(int EDirectoryID) {
                this.EDirectoryID = EDirectoryID;
            }

            public String getEDirectoryIDName() {
                return EDirectoryIDName == null ? "" : EDirectoryIDName;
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
                return EExamIdName == null ? "" : EExamIdName;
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
                return ESubjectIdName == null ? "" : ESubjectIdName;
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
                return EFourColumnIDName == null ? "" : EFourColumnIDName;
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
                return EFiveColumnIDName == null ? "" : EFiveColumnIDName;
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
                return ESixColumnIDName == null ? "" : ESixColumnIDName;
            }

            public void setESixColumnIDName(String ESixColumnIDName) {
                this.ESixColumnIDName = ESixColumnIDName;
            }

            /**
             * Another int flag, where unset reads 0, the same as an explicit 0.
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
