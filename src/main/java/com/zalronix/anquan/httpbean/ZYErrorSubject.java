/*
 * Response listing DataBean groups, each holding PaperId, PaperName, RId and a list of SbjListBean
 * entries that wrap one SbjId String.
 */
package com.zalronix.anquan.httpbean;

import java.io.Serializable;
import java.util.List;

public class ZYErrorSubject extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String PaperId;
        private String PaperName;
        private String RId;
        private List<SbjListBean> SbjList;

        public String getPaperId() {
            return PaperId;
        }

        public String getPaperName() {
            return PaperName;
        }

        public String getRId() {
            return RId;
        }

        public List<SbjListBean> getSbjList() {
            return SbjList;
        }

        /**
         * SbjListBean implements Serializable, so these id wrappers can be serialized on their
         * own; the enclosing DataBean does not implement it.
         */
        public static class SbjListBean implements Serializable {
            private String SbjId;

            public String getSbjId() {
                return SbjId;
            }
        }
    }
}
