/*
 * Mutable data tree with a top level and a SbjSubContentList of nested entries. The top level
 * keeps int positions, String answers and counters, and boolean flags. It also owns lists of
 * content, choice and explanation items. Each nested entry repeats much of that shape one level
 * down, with its own choice, content and explain types. Unlike the response beans, it does not
 * extend ZYBaseHttpBean and is not Serializable. Nearly every top-level field has a setter that
 * stores its argument as given, with no check and no copy.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class QuestionsBean {
    /**
     * AnliIndex, BigIndex, Index, SbjSubContentPostion, ShouCangBigIndex and shouCangIndex are
     * int, so an unset one reads 0 and cannot be told apart from an explicit 0.
     */
    private int AnliIndex;
    private String Answer;
    /**
     * AnswerLists has a getter but no setter, so nothing in this class assigns it; it stays null
     * until the field is written from outside these methods.
     */
    private List<AnswerList> AnswerLists;
    private int BigIndex;
    /**
     * DoCount, RightCount, UserAllCount and UserRightCount are Strings, not ints: arithmetic on
     * them needs parsing first, and an absent value comes back null rather than 0.
     */
    private String DoCount;
    private List<ExplainListBean> ExplainList;
    private String FenXiangLianJie;
    private int Index;
    private String IsLastError;
    private String LastAnswer;
    private String LinShiAnswer;
    private String QuanZhanRightRate;
    private String QuanZhanZuoDa;
    private String RightCount;
    /**
     * SbjChoice holds Label/Text pairs, while SbjContentList, ExplainList and AnswerLists hold
     * QContent/QType pairs of three distinct types; a List of one of those types cannot be
     * assigned to a List of another without copying.
     */
    private List<SbjChoiceBean> SbjChoice;
    private List<SbjContentListBean> SbjContentList;
    private String SbjId;
    private String SbjNanDu;
    /**
     * Each element is a SbjSubContentListBean with its own choice, content and explain lists,
     * which are separate fields from the lists at this level.
     */
    private List<SbjSubContentListBean> SbjSubContentList;
    /**
     * A plain int; its setter accepts any value, negatives included, with no check.
     */
    private int SbjSubContentPostion;
    private String SbjType;
    private String SbjTypeName;
    private String Score;
    /**
     * ShiPinList is a single String, not a collection, and is stored exactly as given.
     */
    private String ShiPinList;
    private int ShouCangBigIndex;
    private String ShouCangId;
    private String TiHao;
    private String UserAllCount;
    private String UserRightCount;
    private String YiCuoXiang;
    private String YongShiTime;
    private int shouCangIndex;
    /**
     * HasViewAnswer and IsTrueAnswer are primitives that start false; HasViewAnswer has a getter
     * and a setter, IsTrueAnswer only a setter here.
     */
    private boolean HasViewAnswer;
    private boolean IsTrueAnswer;

    public int getAnliIndex() {
        return AnliIndex;
    }

    public String getAnswer() {
        return Answer;
    }

    /**
     * List getters return the stored list itself, not a copy, so adding to or removing from the
     * result changes this bean.
     */
    public List<AnswerList> getAnswerLists() {
        return AnswerLists;
    }

    public int getBigIndex() {
        return BigIndex;
    }

    public String getDoCount() {
        return DoCount;
    }

    public List<ExplainListBean> getExplainList() {
        return ExplainList;
    }

    public String getFenXiangLianJie() {
        return FenXiangLianJie;
    }

    public int getIndex() {
        return Index;
    }

    public String getIsLastError() {
        return IsLastError;
    }

    public String getLastAnswer() {
        return LastAnswer;
    }

    public String getLinShiAnswer() {
        return LinShiAnswer;
    }

    public String getQuanZhanRightRate() {
        return QuanZhanRightRate;
    }

    public String getQuanZhanZuoDa() {
        return QuanZhanZuoDa;
    }

    public String getRightCount() {
        return RightCount;
    }

    public List<SbjChoiceBean> getSbjChoice() {
        return SbjChoice;
    }

    public List<SbjContentListBean> getSbjContentList() {
        return SbjContentList;
    }

    public String getSbjId() {
        return SbjId;
    }

    public String getSbjNanDu() {
        return SbjNanDu;
    }

    public List<SbjSubContentListBean> getSbjSubContentList() {
        return SbjSubContentList;
    }

    public int getSbjSubContentPostion() {
        return SbjSubContentPostion;
    }

    public String getSbjType() {
        return SbjType;
    }

    public String getSbjTypeName() {
        return SbjTypeName;
    }

    public String getScore() {
        return Score;
    }

    public String getShiPinList() {
        return ShiPinList;
    }

    public int getShouCangBigIndex() {
        return ShouCangBigIndex;
    }

    public String getShouCangId() {
        return ShouCangId;
    }

    public String getTiHao() {
        return TiHao;
    }

    public String getUserAllCount() {
        return UserAllCount;
    }

    public String getUserRightCount() {
        return UserRightCount;
    }

    public String getYiCuoXiang() {
        return YiCuoXiang;
    }

    public String getYongShiTime() {
        return YongShiTime;
    }

    /**
     * The spelling getshouCangIndex, with a lowercase s, matches the field; callers must use it
     * exactly, and it is a different accessor from getShouCangBigIndex.
     */
    public int getshouCangIndex() {
        return shouCangIndex;
    }

    public boolean isHasViewAnswer() {
        return HasViewAnswer;
    }

    /**
     * Setters assign their argument directly with no validation, so null, empty strings and any
     * int value are all stored as given.
     */
    public void setAnliIndex(int anliIndex) {
        this.AnliIndex = anliIndex;
    }

    public void setAnswer(String answer) {
        this.Answer = answer;
    }

    public void setBigIndex(int bigIndex) {
        this.BigIndex = bigIndex;
    }

    public void setDoCount(String doCount) {
        this.DoCount = doCount;
    }

    /**
     * Stores the caller's list reference, not a copy: later changes to that list show through
     * getExplainList, and passing null clears it.
     */
    public void setExplainList(List<ExplainListBean> explainList) {
        this.ExplainList = explainList;
    }

    public void setFenXiangLianJie(String fenXiangLianJie) {
        this.FenXiangLianJie = fenXiangLianJie;
    }

    public void setHasViewAnswer(boolean hasViewAnswer) {
        this.HasViewAnswer = hasViewAnswer;
    }

    public void setIndex(int index) {
        this.Index = index;
    }

    public void setIsLastError(String isLastError) {
        this.IsLastError = isLastError;
    }

    public void setIsTrueAnswer(boolean isTrueAnswer) {
        this.IsTrueAnswer = isTrueAnswer;
    }

    public void setLastAnswer(String lastAnswer) {
        this.LastAnswer = lastAnswer;
    }

    public void setLinShiAnswer(String linShiAnswer) {
        this.LinShiAnswer = linShiAnswer;
    }

    public void setQuanZhanRightRate(String quanZhanRightRate) {
        this.QuanZhanRightRate = quanZhanRightRate;
    }

    public void setQuanZhanZuoDa(String quanZhanZuoDa) {
        this.QuanZhanZuoDa = quanZhanZuoDa;
    }

    public void setRightCount(String rightCount) {
        this.RightCount = rightCount;
    }

    public void setSbjChoice(List<SbjChoiceBean> sbjChoice) {
        this.SbjChoice = sbjChoice;
    }

    public void setSbjContentList(List<SbjContentListBean> sbjContentList) {
        this.SbjContentList = sbjContentList;
    }

    public void setSbjId(String sbjId) {
        this.SbjId = sbjId;
    }

    public void setSbjNanDu(String sbjNanDu) {
        this.SbjNanDu = sbjNanDu;
    }

    /**
     * Replaces the whole nested list reference; a caller still holding the list returned earlier
     * by getSbjSubContentList keeps seeing the old entries.
     */
    public void setSbjSubContentList(List<SbjSubContentListBean> sbjSubContentList) {
        this.SbjSubContentList = sbjSubContentList;
    }

    public void setSbjSubContentPostion(int sbjSubContentPostion) {
        this.SbjSubContentPostion = sbjSubContentPostion;
    }

    public void setSbjType(String sbjType) {
        this.SbjType = sbjType;
    }

    public void setSbjTypeName(String sbjTypeName) {
        this.SbjTypeName = sbjTypeName;
    }

    public void setScore(String score) {
        this.Score = score;
    }

    public void setShiPinList(String shiPinList) {
        this.ShiPinList = shiPinList;
    }

    public void setShouCangBigIndex(int shouCangBigIndex) {
        this.ShouCangBigIndex = shouCangBigIndex;
    }

    public void setShouCangId(String shouCangId) {
        this.ShouCangId = shouCangId;
    }

    public void setTiHao(String tiHao) {
        this.TiHao = tiHao;
    }

    public void setUserAllCount(String userAllCount) {
        this.UserAllCount = userAllCount;
    }

    public void setUserRightCount(String userRightCount) {
        this.UserRightCount = userRightCount;
    }

    public void setYiCuoXiang(String yiCuoXiang) {
        this.YiCuoXiang = yiCuoXiang;
    }

    public void setYongShiTime(String yongShiTime) {
        this.YongShiTime = yongShiTime;
    }

    public void setshouCangIndex(int shouCangIndex) {
        this.shouCangIndex = shouCangIndex;
    }

    /**
     * A pair of Strings with getters only; nothing in this class sets QContent or QType, so both
     * stay null until filled from outside.
     */
    public static class AnswerList {
        private String QContent;
        private String QType;

        public String getQContent() {
            return QContent;
        }

        public String getQType() {
            return QType;
        }
    }

    /**
     * Same two fields as AnswerList and SbjContentListBean, but a distinct type with getters only.
     */
    public static class ExplainListBean {
        private String QContent;
        private String QType;

        public String getQContent() {
            return QContent;
        }

        public String getQType() {
            return QType;
        }
    }

    /**
     * Label and Text with getters only; the nested SbjChoiceBeanX has the same two fields but is a
     * separate, non-assignable type.
     */
    public static class SbjChoiceBean {
        private String Label;
        private String Text;

        public String getLabel() {
            return Label;
        }

        public String getText() {
            return Text;
        }
    }

    /**
     * The only QContent/QType type at this level with setters, so existing items can be rewritten
     * in place after the list arrives.
     */
    public static class SbjContentListBean {
        private String QContent;
        private String QType;

        public String getQContent() {
            return QContent;
        }

        public String getQType() {
            return QType;
        }

        public void setQContent(String qContent) {
            this.QContent = qContent;
        }

        public void setQType(String qType) {
            this.QType = qType;
        }
    }

    /**
     * Only AnliIndex, BigIndex, HasViewAnswer, Index, IsTrueAnswer, LastAnswer, SbjType,
     * ShouCangBigIndex and shouCangIndex have setters; every other field here is read-only and
     * keeps the value it arrived with.
     */
    public static class SbjSubContentListBean {
        private int AnliIndex;
        /**
         * Answer has no setter, while LastAnswer does; code updating an entry can change
         * LastAnswer but leaves Answer as it came.
         */
        private String Answer;
        private int BigIndex;
        private List<ExplainBean> Explain;
        private int Index;
        private String LastAnswer;
        private String QuanZhanRightRate;
        private String QuanZhanZuoDa;
        private List<SbjChoiceBeanX> SbjChoice;
        private List<SbjContentListBeanX> SbjContentList;
        private String SbjId;
        private String SbjNanDu;
        private String SbjType;
        private String YongShiTime;
        private int shouCangIndex;
        private boolean HasViewAnswer;
        private boolean IsTrueAnswer;
        private int ShouCangBigIndex;

        public int getAnliIndex() {
            return AnliIndex;
        }

        public String getAnswer() {
            return Answer;
        }

        public int getBigIndex() {
            return BigIndex;
        }

        public List<ExplainBean> getExplain() {
            return Explain;
        }

        public int getIndex() {
            return Index;
        }

        public String getLastAnswer() {
            return LastAnswer;
        }

        public String getQuanZhanRightRate() {
            return QuanZhanRightRate;
        }

        public String getQuanZhanZuoDa() {
            return QuanZhanZuoDa;
        }

        public List<SbjChoiceBeanX> getSbjChoice() {
            return SbjChoice;
        }

        public List<SbjContentListBeanX> getSbjContentList() {
            return SbjContentList;
        }

        public String getSbjId() {
            return SbjId;
        }

        public String getSbjNanDu() {
            return SbjNanDu;
        }

        public String getSbjType() {
            return SbjType;
        }

        public String getYongShiTime() {
            return YongShiTime;
        }

        public int getshouCangIndex() {
            return shouCangIndex;
        }

        public boolean isHasViewAnswer() {
            return HasViewAnswer;
        }

        public void setAnliIndex(int anliIndex) {
            this.AnliIndex = anliIndex;
        }

        public void setBigIndex(int bigIndex) {
            this.BigIndex = bigIndex;
        }

        public void setHasViewAnswer(boolean hasViewAnswer) {
            this.HasViewAnswer = hasViewAnswer;
        }

        public void setIndex(int index) {
            this.Index = index;
        }

        public void setIsTrueAnswer(boolean isTrueAnswer) {
            this.IsTrueAnswer = isTrueAnswer;
        }

        public void setLastAnswer(String lastAnswer) {
            this.LastAnswer = lastAnswer;
        }

        public void setSbjType(String sbjType) {
            this.SbjType = sbjType;
        }

        public void setShouCangBigIndex(int shouCangBigIndex) {
            this.ShouCangBigIndex = shouCangBigIndex;
        }

        public void setshouCangIndex(int shouCangIndex) {
            this.shouCangIndex = shouCangIndex;
        }

        /**
         * A getter-only QContent/QType pair, shaped like the outer ExplainListBean but not
         * assignable to it.
         */
        public static class ExplainBean {
            private String QContent;
            private String QType;

            public String getQContent() {
                return QContent;
            }

            public String getQType() {
                return QType;
            }
        }

        public static class SbjChoiceBeanX {
            private String Label;
            private String Text;

            public String getLabel() {
                return Label;
            }

            public String getText() {
                return Text;
            }
        }

        /**
         * Adds smallXuHao to the QContent/QType pair; QContent and QType have setters, but
         * smallXuHao has only a getter, so it keeps its arrived value.
         */
        public static class SbjContentListBeanX {
            private String QContent;
            private String QType;
            private String smallXuHao;

            public String getQContent() {
                return QContent;
            }

            public String getQType() {
                return QType;
            }

            public String getsmallXuHao() {
                return smallXuHao;
            }

            public void setQContent(String qContent) {
                this.QContent = qContent;
            }

            public void setQType(String qType) {
                this.QType = qType;
            }
        }
    }
}
