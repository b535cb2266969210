/*
 * Holds a two-level list. Data has one entry per subject, with its id and name, and each entry's
 * MyKeChengList1 lists class types by id and name. AlreadyBugPresenter.loadCourseList passes the
 * whole bean to showRecordings.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYRecordingBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * 一个科目，下面是有回放的班型
     */
    public static class DataBean {
        /**
         * getMyKeChengList1 returns this list itself, not a copy.
         */
        private List<MyKeChengList1Bean> MyKeChengList1;
        private int SubjectID;
        private String SubjectName;

        public List<MyKeChengList1Bean> getMyKeChengList1() {
            return MyKeChengList1;
        }

        public int getSubjectID() {
            return SubjectID;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public static class MyKeChengList1Bean {
            private int ClassTypeId;
            private String ClassTypeName;

            public int getClassTypeId() {
                return ClassTypeId;
            }

            public String getClassTypeName() {
                return ClassTypeName;
            }
        }
    }
}
