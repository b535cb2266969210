/*
 * Response listing DataBean items shaped like ZYConsultation's, plus RecordTableId, as a separate
 * type that cannot be mixed into a ZYConsultation list.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYConsultationHistroy extends ZYBaseHttpBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String BiaoTi;
        private String CreateTime;
        private String FengMianTu;
        private String RecordTableId;
        private String RelationId;
        private String XiangQingLianJie;
        /**
         * Select starts false; setSelect is the only mutator in this bean, letting a caller flip
         * it per item after the list arrives. The change lands on the same DataBean that getData's
         * list holds.
         */
        private boolean Select;

        public String getBiaoTi() {
            return BiaoTi;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getFengMianTu() {
            return FengMianTu;
        }

        public String getRecordTableId() {
            return RecordTableId;
        }

        public String getRelationId() {
            return RelationId;
        }

        public String getXiangQingLianJie() {
            return XiangQingLianJie;
        }

        public boolean isSelect() {
            return Select;
        }

        public void setSelect(boolean select) {
            this.Select = select;
        }
    }
}
