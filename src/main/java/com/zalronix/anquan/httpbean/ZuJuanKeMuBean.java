/*
 * Models a paged JSON reply listing subjects: paging counters and two strings sit beside a Data
 * list of DataBean entries, each with a name, a SubjectID and three loosely typed fields.
 */
package com.zalronix.anquan.httpbean;

import java.io.Serializable;
import java.util.List;

public class ZuJuanKeMuBean extends ZYBaseHttpBean implements Serializable{

    /**
     * Boxed Integer fields stay null, not 0, when the reply omits them, so a caller can tell
     * missing paging data from a zero.
     */
    private Integer totalRecords;
    private Integer totalPages;
    private Integer PageSize;
    private Integer haveNextPage;
    private Integer PageIndex;
    private Integer havePrePage;
    private String Total_Size;
    private String LikeClass;
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean implements Serializable{

        private String Name;
        private String SubjectID;
        /**
         * Object fields take whatever JSON type Gson meets, such as String, Double or null, so
         * check the type before use.
         */
        private Object ExamID;
        private Object FourID;
        private Object FourName;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getSubjectID() {
            return SubjectID;
        }

        public void setSubjectID(String SubjectID) {
            this.SubjectID = SubjectID;
        }

        public Object getExamID() {
            return ExamID;
        }

        public void setExamID(Object ExamID) {
            this.ExamID = ExamID;
        }

        public Object getFourID() {
            return FourID;
        }

        public void setFourID(Object FourID) {
            this.FourID = FourID;
        }

        public Object getFourName() {
            return FourName;
        }

        public void setFourName(Object FourName) {
            this.FourName = FourName;
        }
    }
}
