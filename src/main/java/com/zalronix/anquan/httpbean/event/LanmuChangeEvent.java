/*
 * Wraps a list of ClassifyFilterInfo; the constructor keeps the caller's list itself, not a copy,
 * so later changes to it show through.
 */
package com.zalronix.anquan.httpbean.event;

import com.zalronix.anquan.httpbean.ClassifyFilterInfo;

import java.util.ArrayList;

public class LanmuChangeEvent {
    public LanmuChangeEvent(ArrayList<ClassifyFilterInfo> resultList) {
        this.resultList = resultList;
    }

    public ArrayList<ClassifyFilterInfo> resultList;

    public ArrayList<ClassifyFilterInfo> getResultList() {
        return resultList;
    }
}
