/*
 * Holds a result envelope (Result, Message, errCode, errMsg, Total_Size) around a ResultBean of
 * session values, site settings and two lists of ClassNameBean entries. ResultBean exposes most of
 * its fields through getters only. Many of those getters turn null into an empty string and null
 * lists into new empty lists, so callers can read them without null checks. ResultData has a
 * getter but no setter in this class, and toString prints the envelope with ResultData under the
 * label Data.
 */
package com.zalronix.anquan.httpbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZYLoginBean {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private ResultBean ResultData;
    private String Total_Size;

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

    public ResultBean getResultData() {
        return ResultData;
    }

    /**
     * ResultBean declares no toString, so the Data part of this output falls back to
     * Object.toString and prints the class name and a hash rather than the field values.
     */
    @Override
    public String toString() {
        return "ZYLoginBean{" +
                "Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", Data=" + ResultData +
                ", Total_Size='" + Total_Size + '\'' +
                '}';
    }

    /**
     * Serializable with no serialVersionUID declared, so the runtime derives one from the class
     * shape, and adding or removing fields changes it and makes earlier serialized instances
     * unreadable.
     */
    public static class ResultBean implements Serializable {

        private String IsAgree;

        public String getIsAgree() {
            return IsAgree;
        }

        public void setIsAgree(String isAgree) {
            IsAgree = isAgree;
        }

        public String getIsGetYouHuiQuan() {
            return IsGetYouHuiQuan;
        }

        public void setIsGetYouHuiQuan(String isGetYouHuiQuan) {
            IsGetYouHuiQuan = isGetYouHuiQuan;
        }

        private String IsGetYouHuiQuan;

        private String UserTableId;
        private String UserGroupId;
        private String AuthKey;
        private String SiteTypeValue;
        private String SiteDownValue;

        public String getUserGroupId() {
            return UserGroupId;
        }

        /**
         * An int, so it reads 0 until assigned and has no null state, unlike the String fields
         * around it.
         */
        public int getLoginCount() {
            return LoginCount;
        }

        private int LoginCount;

        public String getCloseDown() {

            // Maps null to an empty string, so with CloseDown unset, getCloseDown().equals("1")
            // evaluates to false instead of throwing.
            return CloseDown == null ? "" : CloseDown;
        }

        private String SiteBoFangProtocol;
        private String SiteBoFangValue;
        private String SiteDownProtocol;
        private String SiteDownTypeValue;
        private String CloseDown;
        private List<Integer> ExpireClass;

        public List<Integer> getExpireClass() {
            // Returns a new empty list when the field is null, and that list is not stored, so
            // items added to it are lost and each such call returns a different instance.
            if (ExpireClass == null) {
                return new ArrayList<>();
            }
            return ExpireClass;
        }

        private List<ClassNameBean> ClassExamList;
        private List<ClassNameBean> ClassNameList;

        /**
         * Same null handling as getExpireClass: a fresh, unstored empty list when ClassExamList is
         * null, otherwise the stored list itself.
         */
        public List<ClassNameBean> getClassExamList() {
            if (ClassExamList == null) {
                return new ArrayList<>();
            }
            return ClassExamList;
        }

        public List<ClassNameBean> getClassNameList() {
            if (ClassNameList == null) {
                return new ArrayList<>();
            }
            return ClassNameList;
        }

        /**
         * Serializable like its parent, with an explicit public no-argument constructor so
         * instances can be created without arguments.
         */
        public static class ClassNameBean implements Serializable {
            public ClassNameBean() {
            }

            private String ExamName;
            private String SubjectName;
            private String ClassId;
            private String ClassName;
            private String ExamId;
            private String SubjectId;
            private String DirectoryId;
            private String DirectoryNam;

            /**
             * Null becomes an empty string for ClassId, ClassName, DirectoryNam, ExamName and
             * SubjectName, but getExamId, getSubjectId and getDirectoryId return the raw value and
             * can be null.
             */
            public String getClassId() {
                return ClassId == null ? "" : ClassId;
            }

            public void setClassId(String classId) {
                ClassId = classId;
            }

            public String getClassName() {
                return ClassName == null ? "" : ClassName;
            }

            public void setClassName(String className) {
                ClassName = className;
            }


            public void setDirectoryId(String directoryId) {
                DirectoryId = directoryId;
            }

            public void setDirectoryNam(String directoryNam) {
                DirectoryNam = directoryNam;
            }

            public String getExamId() {
                return ExamId;
            }

            public void setExamId(String examId) {
                ExamId = examId;
            }

            public String getSubjectId() {
                return SubjectId;
            }

            public void setSubjectId(String subjectId) {
                SubjectId = subjectId;
            }

            public String getDirectoryId() {
                return DirectoryId;
            }

            public String getDirectoryNam() {
                return DirectoryNam == null ? "" : DirectoryNam;
            }

            public String getExamName() {
                return ExamName == null ? "" : ExamName;
            }

            public void setExamName(String examName) {
                ExamName = examName;
            }

            public String getSubjectName() {
                return SubjectName == null ? "" : SubjectName;
            }

            public void setSubjectName(String subjectName) {
                SubjectName = subjectName;
            }
        }

        /**
         * Every site and user getter below returns an empty string for null, so an unset AuthKey
         * reads "" rather than null.
         */
        public String getSiteBoFangProtocol() {
            return SiteBoFangProtocol == null ? "" : SiteBoFangProtocol;
        }

        public String getSiteBoFangValue() {
            return SiteBoFangValue == null ? "" : SiteBoFangValue;
        }

        public String getSiteDownProtocol() {
            return SiteDownProtocol == null ? "" : SiteDownProtocol;
        }

        public String getSiteDownTypeValue() {
            return SiteDownTypeValue == null ? "" : SiteDownTypeValue;
        }

        public String getUserTableId() {
            return UserTableId == null ? "" : UserTableId;
        }

        public String getAuthKey() {
            return AuthKey == null ? "" : AuthKey;
        }

        public String getSiteTypeValue() {
            return SiteTypeValue == null ? "" : SiteTypeValue;
        }

        public String getSiteDownValue() {
            return SiteDownValue == null ? "" : SiteDownValue;
        }

    }
}
