/*
 * Pairs a class id with a lesson id, keeps both as strings, and can render them as a quoted
 * key-value text.
 */
package com.zalronix.anquan.httpbean.video;

import java.io.Serializable;

@SuppressWarnings("all")
public class LearnRecordBeen implements Serializable {

    private String ClassID;
    private String LessonID;

    public LearnRecordBeen(String classID, String lessonID) {

        ClassID = classID;
        LessonID = lessonID;
    }

    public String getClassID() {
        return ClassID;
    }

    public String getLessonID() {
        return LessonID;
    }

    @Override
    public String toString() {
        // Quotes are inserted without escaping, so new LearnRecordBeen("12", "34") gives
        // {'ClassID':'12', 'LessonID':'34'} and a null id prints as 'null'.
        return "{'ClassID':'" + ClassID + "', 'LessonID':'" + LessonID + "'}";
    }
}
