/*
 * Holds a result status, error message and code, plus a nested record with a single lesson id.
 * toString prints all four for logging.
 */
package com.zalronix.anquan.httpbean.video;

@SuppressWarnings("all")
public class ZYCourseLearnt {
    private String Result;
    private String errMsg;
    private String errCode;

    private LearntBeen RecordData;

    @Override
    public String toString() {
        return "Class{" +
                "Result=" + Result +
                "errMsg=" + errMsg +
                "errCode=" + errCode +

                ", RecordData=" + RecordData +
                '}';
    }

    public String getResult() {
        return Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    /**
     * Returns RecordData, which stays null if the response had no record.
     */
    public LearntBeen getLearntBeenDate() {
        return RecordData;
    }

    public static class LearntBeen {
        private int LessonId;

        public int getLessonId() {
            return LessonId;
        }

        /**
         * Only the lesson id is mutable; the outer fields have getters only.
         */
        public void setLessonId(int courseId) {
            this.LessonId = courseId;
        }
    }
}
