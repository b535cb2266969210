/*
 * Holds one handout record: download URL, ids and names, and the class, directory, subject and
 * exam it belongs to. It extends ZYBaseHttpBean and is Serializable, so it can be passed whole
 * between components. There are only getters, so values come from whatever fills the private
 * fields directly.
 */
package com.zalronix.anquan.httpbean.video;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

import java.io.Serializable;

/**
 * With no setters or constructor arguments, each field keeps its default (null for strings, 0 for
 * ints) unless it is populated from outside.
 */
@SuppressWarnings("all")
public class HandoutDataBeen extends ZYBaseHttpBean implements Serializable {

    /**
     * Field names keep their capitalised spelling and are read back unchanged by the matching
     * getters.
     */
    private String DownloadUrl;
    private int HandoutID;
    private String HandoutName;
    private String TypeName;
    private int ClassID;
    private int ClassType;
    private String ClassTypeName;
    private int EDirectoryID;
    private String EDirectoryIDName;
    private int ESubjectId;
    private String ESubjectIdName;
    /**
     * Each numeric id is paired with a Name string field, for example EExamId with EExamIdName.
     */
    private int EExamId;
    private String EExamIdName;

    public int getHandoutID() {
        return HandoutID;
    }

    public String getHandoutName() {
        return HandoutName;
    }

    public int getClassID() {
        return ClassID;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public String getTypeName() {
        return TypeName;
    }

    public int getClassType() {
        return ClassType;
    }

    public String getClassTypeName() {
        return ClassTypeName;
    }

    public int getEDirectoryID() {
        return EDirectoryID;
    }

    public String getEDirectoryIDName() {
        return EDirectoryIDName;
    }

    public int getEExamId() {
        return EExamId;
    }

    public String getEExamIdName() {
        return EExamIdName;
    }

    public int getESubjectId() {
        return ESubjectId;
    }

    public String getESubjectIdName() {
        return ESubjectIdName;
    }
}
