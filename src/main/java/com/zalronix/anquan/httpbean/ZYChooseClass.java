/*
 * Holds a class-selection response as a tree of Serializable beans. The top object carries result,
 * error message and error code strings, an int ExpendData and one ResultDataBean. That bean holds
 * a TopInfoBean with a nested LessonObjBean, a list of ClassListBean rows, each owning its own
 * ClassTypeListBean list, and two lists of ClassNameBean rows. The beans share no state and need
 * no call order. Most getters turn null strings into "" (or "0" in two places) and null lists into
 * fresh empty lists, but several return fields exactly as stored, as noted at each getter.
 */
package com.zalronix.anquan.httpbean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Every bean in this tree implements Serializable, so any field type added to any of them must be
 * Serializable too, or writing the object throws NotSerializableException.
 */
public class ZYChooseClass implements Serializable {

    /**
     * getResult, getErrMsg and getErrCode return these fields as stored, so each can be null,
     * unlike the ResultDataBean string getters below.
     */
    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * A plain int, so an unset value reads as 0 and cannot be told apart from an explicit zero.
     */
    private int ExpendData;

    public String getResult() {
        return Result;
    }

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

    /**
     * Returns null when no result data was set, so callers must check it before reaching the
     * null-safe lists inside.
     */
    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public int getExpendData() {
        return ExpendData;
    }

    public void setExpendData(int expendData) {
        ExpendData = expendData;
    }

    private ResultDataBean ResultData;

    /**
     * Payload bean: ten string settings whose getters return "" for null, a TopInfoBean that may
     * be null, and three lists whose getters never return null.
     */
    public static class ResultDataBean implements Serializable {

        /**
         * Left null when unset; getTopInfo returns it without substituting a default.
         */
        private TopInfoBean TopInfo;
        private String SiteTypeValue;
        private String SiteDownTypeValue;
        private String SiteBoFangProtocol;
        private String SiteBoFangValue;
        private String SiteDownProtocol;
        private String SiteDownValue;
        private String CloseDown;
        private String SiteBoFangPCDN;
        private String SiteDownPCDN;
        /**
         * ClassList holds ClassListBean rows with their own nested type lists, while ClassExamList
         * and ClassNameList share the ClassNameBean row type.
         */
        private List<ClassListBean> ClassList;
        private List<ClassNameBean> ClassExamList;
        private List<ClassNameBean> ClassNameList;

        public TopInfoBean getTopInfo() {
            return TopInfo;
        }

        public void setTopInfo(TopInfoBean TopInfo) {
            this.TopInfo = TopInfo;
        }

        /**
         * When the field is null a new empty ArrayList is returned but not stored back, so items
         * added to it are lost and the next call returns another empty list; call setClassList to
         * make a list stick.
         */
        public List<ClassListBean> getClassList() {
            if (ClassList == null) {
                return new ArrayList<>();
            }
            return ClassList;
        }

        public void setClassList(List<ClassListBean> ClassList) {
            this.ClassList = ClassList;
        }

        /**
         * Same unstored empty-list fallback as getClassList; only setClassExamList keeps changes.
         */
        public List<ClassNameBean> getClassExamList() {
            if (ClassExamList == null) {
                return new ArrayList<>();
            }
            return ClassExamList;
        }

        public void setClassExamList(List<ClassNameBean> ClassExamList) {
            this.ClassExamList = ClassExamList;
        }

        /**
         * Same unstored empty-list fallback; only setClassNameList keeps changes.
         */
        public List<ClassNameBean> getClassNameList() {
            if (ClassNameList == null) {
                return new ArrayList<>();
            }
            return ClassNameList;
        }

        public void setClassNameList(List<ClassNameBean> ClassNameList) {
            this.ClassNameList = ClassNameList;
        }

        /**
         * This and each later string getter in ResultDataBean map null to "", so callers can
         * compare or concatenate without a null check, but a missing value and an empty one read
         * the same.
         */
        public String getSiteTypeValue() {
            return SiteTypeValue == null ? "" : SiteTypeValue;
        }

        public void setSiteTypeValue(String SiteTypeValue) {
            this.SiteTypeValue = SiteTypeValue;
        }

        public String getSiteDownTypeValue() {
            return SiteDownTypeValue == null ? "" : SiteDownTypeValue;
        }

        public void setSiteDownTypeValue(String SiteDownTypeValue) {
            this.SiteDownTypeValue = SiteDownTypeValue;
        }

        public String getSiteBoFangProtocol() {
            return SiteBoFangProtocol == null ? "" : SiteBoFangProtocol;
        }

        public void setSiteBoFangProtocol(String SiteBoFangProtocol) {
            this.SiteBoFangProtocol = SiteBoFangProtocol;
        }

        public String getSiteBoFangValue() {
            return SiteBoFangValue == null ? "" : SiteBoFangValue;
        }

        public void setSiteBoFangValue(String SiteBoFangValue) {
            this.SiteBoFangValue = SiteBoFangValue;
        }

        public String getSiteDownProtocol() {
            return SiteDownProtocol == null ? "" : SiteDownProtocol;
        }

        public void setSiteDownProtocol(String SiteDownProtocol) {
            this.SiteDownProtocol = SiteDownProtocol;
        }

        public String getSiteDownValue() {
            return SiteDownValue == null ? "" : SiteDownValue;
        }

        public void setSiteDownValue(String SiteDownValue) {
            this.SiteDownValue = SiteDownValue;
        }

        /**
         * CloseDown is a String here while LessonObjBean keeps an int CloseDown, so the two need
         * parsing before they can be compared.
         */
        public String getCloseDown() {
            return CloseDown == null ? "" : CloseDown;
        }

        public void setCloseDown(String CloseDown) {
            this.CloseDown = CloseDown;
        }

        public String getSiteBoFangPCDN() {
            return SiteBoFangPCDN == null ? "" : SiteBoFangPCDN;
        }

        public void setSiteBoFangPCDN(String SiteBoFangPCDN) {
            this.SiteBoFangPCDN = SiteBoFangPCDN;
        }

        public String getSiteDownPCDN() {
            return SiteDownPCDN == null ? "" : SiteDownPCDN;
        }

        public void setSiteDownPCDN(String SiteDownPCDN) {
            this.SiteDownPCDN = SiteDownPCDN;
        }

        /**
         * Groups a class id, one LessonObjBean and int counters; of its two strings only
         * LastListen is guarded against null.
         */
        public static class TopInfoBean implements Serializable {

            /**
             * A separate field from LessonObjBean.ClassId; setting one does not update the other.
             */
            private int ClassId;
            private LessonObjBean LessonObj;
            private String LastListen;
            private int TotalLearnHour;
            private int LiveClassTrue;
            /**
             * The int counters default to 0, so an absent value reads the same as zero.
             */
            private int LeftExamDay;
            private String DateNameNew;

            public void setTotalLearnHour(int totalLearnHour) {
                TotalLearnHour = totalLearnHour;
            }

            public int getLiveClassTrue() {
                return LiveClassTrue;
            }

            public void setLiveClassTrue(int liveClassTrue) {
                LiveClassTrue = liveClassTrue;
            }

            public int getLeftExamDay() {
                return LeftExamDay;
            }

            /**
             * Returns the raw field, so null is possible, unlike getLastListen.
             */
            public String getDateNameNew() {
                return DateNameNew;
            }

            public void setDateNameNew(String dateNameNew) {
                DateNameNew = dateNameNew;
            }

            public void setLeftExamDay(int leftExamDay) { LeftExamDay = leftExamDay; }

            /**
             * Null becomes "", so the result is never null.
             */
            public String getLastListen() { return LastListen == null ? "":LastListen; }

            public void setLastListen(String LastListen) { this.LastListen = LastListen; }

            /**
             * May return null; check it before calling the nested bean's getters.
             */
            public LessonObjBean getLessonObj() {
                return LessonObj;
            }

            public void setLessonObj(LessonObjBean LessonObj) {
                this.LessonObj = LessonObj;
            }

            public int getTotalLearnHour() { return TotalLearnHour; }

            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            /**
             * Getters are mixed: LessonName, TsTopUrl, the four Path fields, EExamIdName,
             * ESubjectIdName and ClassTypeName return "" for null, while IsExternal, ExternalUrl
             * and IsGuoQi return the raw value.
             */
            public static class LessonObjBean implements Serializable {

                private int LessonId;
                private String LessonName;
                private int ClassType;
                private String ClassTypeName;
                private String HighPath;
                private String MidPath;
                private String OnePointHalfPath;
                private String TwoPath;
                /**
                 * int here, unlike the String CloseDown in ResultDataBean.
                 */
                private int CloseDown;
                private int PlayPosition;
                private int IsAllow;
                private int ClassId;
                private int ShouCangId;
                private String EExamIdName;
                private int EExamId;
                private String ESubjectIdName;
                private int SubjectId;
                private String TsTopUrl;
                private int EFourColumnID;
                private String IsExternal;
                private String ExternalUrl;
                private String IsGuoQi;
                private int ListIndex;

                /**
                 * IsExternal and ExternalUrl have no setters, so they only change when the fields
                 * are filled by means other than these methods; both getters may return null.
                 */
                public String getIsExternal() {
                    return IsExternal;
                }

                public String getExternalUrl() {
                    return ExternalUrl;
                }

                /**
                 * Returns IsGuoQi as stored, null included, unlike the guarded string getters in
                 * this bean.
                 */
                public String getIsGuoQi() {
                    return IsGuoQi;
                }

                public void setIsGuoQi(String isGuoQi) {
                    IsGuoQi = isGuoQi;
                }

                public int getEFourColumnID() {
                    return EFourColumnID;
                }

                public void setEFourColumnID(int EFourColumnID) {
                    this.EFourColumnID = EFourColumnID;
                }

                public int getLessonId() {
                    return LessonId;
                }

                public void setLessonId(int LessonId) {
                    this.LessonId = LessonId;
                }

                public String getLessonName() {
                    return LessonName == null ? "" : LessonName;
                }

                public void setLessonName(String LessonName) {
                    this.LessonName = LessonName;
                }

                public String getTsTopUrl() {
                    return TsTopUrl == null ? "":TsTopUrl ;
                }

                public void setTsTopUrl(String tsTopUrl) {
                    TsTopUrl = tsTopUrl;
                }


                public String getMidPath() {
                    return MidPath == null ? "":MidPath;
                }

                public void setMidPath(String MidPath) {
                    this.MidPath = MidPath;
                }

                public String getHighPath() {
                    return HighPath == null ? "":HighPath;
                }

                public void setHighPath(String HighPath) {
                    this.HighPath = HighPath;
                }

                public String getOnePointHalfPath() {
                    return OnePointHalfPath == null ? "":OnePointHalfPath;
                }

                public void setOnePointHalfPath(String OnePointHalfPath) {
                    this.OnePointHalfPath = OnePointHalfPath;
                }

                public String getTwoPath() {
                    return TwoPath == null ? "":TwoPath;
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

                public void setIsAllow(int isAllow) {
                    IsAllow = isAllow;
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

                public String getEExamIdName() {
                    return EExamIdName == null ? "":EExamIdName;
                }

                public void setEExamIdName(String eExamIdName) {
                    EExamIdName = eExamIdName;
                }

                public int getEExamId() {
                    return EExamId;
                }

                public void setEExamId(int eExamId) {
                    EExamId = eExamId;
                }

                public String getESubjectIdName() {
                    return ESubjectIdName == null ? "":ESubjectIdName;
                }

                public void setESubjectIdName(String eSubjectIdName) {
                    ESubjectIdName = eSubjectIdName;
                }

                public int getSubjectId() {
                    return SubjectId;
                }

                public void setSubjectId(int subjectId) {
                    SubjectId = subjectId;
                }

                public String getClassTypeName() {
                    return ClassTypeName == null ? "":ClassTypeName;
                }

                public void setClassTypeName(String ClassTypeName) {
                    this.ClassTypeName = ClassTypeName;
                }

                public int getClassType() {
                    return ClassType;
                }

                public void setClassType(int ClassType) {
                    this.ClassType = ClassType;
                }

                /**
                 * ListIndex has a getter but no setter, so it stays 0 unless the field is filled
                 * directly.
                 */
                public int getListIndex() {
                    return ListIndex;
                }

            }



        }

        /**
         * Row type shared by ClassExamList and ClassNameList; its int ids default to 0 and its
         * three name getters return "" for null.
         */
        public static class ClassNameBean implements Serializable {
            private int ExamId;
            private int ClassId;
            private String ExamName;
            private int SubjectId;
            private String SubjectName;
            private String ClassName;

            public int getExamId() {
                return ExamId;
            }

            public void setExamId(int ExamId) {
                this.ExamId = ExamId;
            }

            public int getSubjectId() {
                return SubjectId;
            }

            public void setSubjectId(int SubjectId) {
                this.SubjectId = SubjectId;
            }

            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            public String getExamName() {
                return ExamName == null ? "" : ExamName;
            }

            public void setExamName(String ExamName) {
                this.ExamName = ExamName;
            }

            public String getSubjectName() {
                return SubjectName == null ? "" : SubjectName;
            }

            public void setSubjectName(String SubjectName) {
                this.SubjectName = SubjectName;
            }

            public String getClassName() {
                return ClassName == null ? "" : ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }
        }

        /**
         * Implements Comparator over its own type, and compare reads only its two arguments, so
         * any instance, even an empty one, can serve as the comparator when sorting a ClassList.
         */
        public static class ClassListBean implements Serializable, Comparator<ClassListBean> {
            private String OrderId;
            private int ExamId;
            private String ExamName;
            private int Type;
            private int ClassType;
            private String ClassTypeName;
            private String LessonCount;
            private int DirectoryId;
            private String DirectoryName;

            /**
             * Null until set; getClassTypeList hides that behind an empty list.
             */
            private List<ClassTypeListBean> ClassTypeList;

            @Override
            public int compare(ClassListBean o1, ClassListBean o2) {
                // Compares OrderId as text, so "10" sorts before "9" because '1' precedes '9'. A
                // null OrderId on either side throws NullPointerException, since getOrderId
                // returns the raw field and String.compareTo rejects a null argument.
                return o1.getOrderId().compareTo(o2.OrderId);
            }

            /**
             * Returns the raw field, and no setter exists, so OrderId stays null unless the field
             * is filled directly.
             */
            public String getOrderId() {
                return OrderId;
            }

            public void setExamId(int examId) {
                ExamId = examId;
            }

            public void setClassTypeList(List<ClassTypeListBean> classTypeList) {
                ClassTypeList = classTypeList;
            }

            public void setExamName(String examName) {
                ExamName = examName;
            }

            /**
             * Same unstored empty-list fallback as the ResultDataBean lists; use setClassTypeList
             * to keep changes.
             */
            public List<ClassTypeListBean> getClassTypeList() {
                if (ClassTypeList == null) {
                    return new ArrayList<>();
                }

                return ClassTypeList;
            }

            public int getExamId() {
                return ExamId;
            }

            public String getExamName() {
                return ExamName == null ? "" : ExamName;
            }

            public int getType() {
                return Type;
            }

            public void setType(int type) {
                Type = type;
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

            /**
             * Returns "" for null, whereas ClassTypeListBean.getLessonCount returns "0" for the
             * same case.
             */
            public String getLessonCount() {
                return LessonCount == null ? "" : LessonCount;
            }

            public void setLessonCount(String lessonCount) {
                LessonCount = lessonCount;
            }

            /**
             * DirectoryId defaults to 0, and getDirectoryName returns "" for null, matching
             * ClassTypeListBean.
             */
            public int getDirectoryId() { return DirectoryId; }

            public void setDirectoryId(int DirectoryId) { this.DirectoryId = DirectoryId; }

            public String getDirectoryName() { return DirectoryName == null?"":DirectoryName; }

            public void setDirectoryName(String DirectoryName) { this.DirectoryName = DirectoryName; }

            /**
             * Row inside a ClassListBean's ClassTypeList; it repeats its parent's type, name,
             * count and directory fields and adds IsLearn, ClassShowType and PaiXuOrder.
             */
            public static class ClassTypeListBean implements Serializable {

                private int Type;
                private String IsLearn;
                private int ClassType;
                private String ClassTypeName;
                private String LessonCount;


                private int DirectoryId;
                private String DirectoryName;
                private int ClassShowType;
                private int PaiXuOrder;

                /**
                 * TextUtils.isEmpty maps both null and "" to "0", so the result is never empty;
                 * any other value, whitespace included, passes through unchanged. IsLearn has no
                 * setter.
                 */
                public String getIsLearn() {
                    if (TextUtils.isEmpty(IsLearn)) {
                        return "0";
                    }
                    return IsLearn;
                }

                public void setType(int type) {
                    Type = type;
                }

                public void setClassType(int classType) {
                    ClassType = classType;
                }

                public void setClassTypeName(String classTypeName) {
                    ClassTypeName = classTypeName;
                }

                public int getType() {
                    return Type;
                }

                public String getClassTypeName() {
                    return ClassTypeName == null ? "" : ClassTypeName;
                }

                public int getClassType() {
                    return ClassType;
                }

                public void setDirectoryId(int DirectoryId) {
                    this.DirectoryId = DirectoryId;
                }

                public int getDirectoryId() { return DirectoryId; }

                public String getDirectoryName() {
                    return DirectoryName == null ? "":DirectoryName;
                }

                public void setDirectoryName(String directoryName) {
                    DirectoryName = directoryName;
                }

                /**
                 * Only null becomes "0"; an empty string is returned as is, unlike getIsLearn.
                 * LessonCount has no setter.
                 */
                public String getLessonCount() {
                    return LessonCount == null ? "0" : LessonCount;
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
            }
        }
    }

}
