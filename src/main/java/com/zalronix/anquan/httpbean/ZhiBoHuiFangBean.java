/*
 * Models a JSON reply for replay lessons as a three-level tree: status strings at the top, a
 * ResultData list of directory entries, and inside each entry a ClassTypeList of class types with
 * counts, learn state and ordering. Every level implements Serializable, so the whole tree can be
 * written by Java serialization. If a nested class lacked Serializable, that write would fail with
 * NotSerializableException.
 */
package com.zalronix.anquan.httpbean;

import java.io.Serializable;
import java.util.List;

public class ZhiBoHuiFangBean implements Serializable{

    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * Gson fills List fields with an ArrayList, which is serializable; a list set by hand through
     * the setter must be serializable too, or writing the bean fails.
     */
    private List<ResultDataBean> ResultData;

    public String getResult() {
        return Result;
    }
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
    public List<ResultDataBean> getResultData() {
        return ResultData;
    }
    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * One directory entry, tied to an exam by ExamId and ExamName, with its own list of class
     * types.
     */
    public static class ResultDataBean implements Serializable{

        private int DirectoryId;
        private String DirectoryName;
        private int ExamId;
        private String ExamName;
        /**
         * Text rather than a number, so summing or comparing lesson counts needs parsing first.
         */
        private String LessonCount;//课节数
        /**
         * Null when the reply omits the key, because Gson leaves absent fields untouched, so
         * iterate only after a null check.
         */
        private List<ClassTypeListBean> ClassTypeList;
        public int getDirectoryId() {
            return DirectoryId;
        }
        public void setDirectoryId(int directoryId) {
            DirectoryId = directoryId;
        }
        public String getDirectoryName() {
            return DirectoryName;
        }
        public void setDirectoryName(String directoryName) {
            DirectoryName = directoryName;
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
        public String getLessonCount() {
            return LessonCount;
        }
        public void setLessonCount(String lessonCount) {
            LessonCount = lessonCount;
        }
        public List<ClassTypeListBean> getClassTypeList() {
            return ClassTypeList;
        }
        public void setClassTypeList(List<ClassTypeListBean> ClassTypeList) {
            this.ClassTypeList = ClassTypeList;
        }

        /**
         * One class type within a directory; its int fields stay 0 when the reply leaves them out,
         * so a 0 cannot be told apart from a missing value.
         */
        public static class ClassTypeListBean implements Serializable{

            private int Type;
            private int ClassType;
            private String ClassTypeName;
            private String LessonCount;
            private int IsLearn;
            private int ClassShowType;
            /**
             * PaiXuOrder is a plain int kept as sent; the bean sorts nothing, so any ordering by
             * it happens in the caller.
             */
            private int PaiXuOrder;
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
                return ClassTypeName;
            }
            public void setClassTypeName(String classTypeName) {
                ClassTypeName = classTypeName;
            }
            public String getLessonCount() {
                return LessonCount;
            }
            public void setLessonCount(String lessonCount) {
                LessonCount = lessonCount;
            }
            public int getIsLearn() {
                return IsLearn;
            }
            public void setIsLearn(int isLearn) {
                IsLearn = isLearn;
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
