/*
 * Response listing DataBean entries, each with PaperId, PaperName, ShouCangCount and ShouCangTime
 * as Strings plus a list of SbjIdListBean wrappers around one SbjId.
 */
package com.zalronix.anquan.httpbean;

import java.io.Serializable;
import java.util.List;

public class ZYCollectionDetails extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * DataBean and SbjIdListBean both implement Serializable, so a DataBean and its id list can go
     * through Java serialization apart from the outer response, provided the list it holds is
     * serializable too.
     */
    public static class DataBean implements Serializable {
        private String PaperId;
        private String PaperName;
        private List<SbjIdListBean> SbjIdList;
        private String ShouCangCount;
        private String ShouCangTime;

        public String getPaperId() {
            return PaperId;
        }

        public String getPaperName() {
            return PaperName;
        }

        public List<SbjIdListBean> getSbjIdList() {
            return SbjIdList;
        }

        public String getShouCangCount() {
            return ShouCangCount;
        }

        public String getShouCangTime() {
            return ShouCangTime;
        }

        public static class SbjIdListBean implements Serializable {
            private String SbjId;

            public String getSbjId() {
                return SbjId;
            }
        }
    }
}
