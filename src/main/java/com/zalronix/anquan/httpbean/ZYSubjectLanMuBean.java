/*
 * Holds a list in Data where each entry pairs a string Name with an int SubjectID; getData returns
 * the list as stored, not copied.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYSubjectLanMuBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Name;
        private int SubjectID;

        public String getName() {
            return Name;
        }

        public int getSubjectID() {
            return SubjectID;
        }
    }
}
