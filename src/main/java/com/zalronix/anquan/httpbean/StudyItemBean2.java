/*
 * Describes a three-level tree in the response's Data. Each StudyFirstInfo names a directory and
 * holds a BigZhangJieList of StudySecondInfo entries, and each of those holds a SmallZhangJieList
 * of HomePaperThirdInfo2 items. A caller walks the tree top down through the getters; each level
 * returns the list reference it was given, so a null list at one level ends the walk there. No
 * class here validates or derives anything.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class StudyItemBean2 extends ZYBaseHttpBean {

    private List<StudyFirstInfo> Data;

    public List<StudyFirstInfo> getData() {
        return Data;
    }

    public void setData(List<StudyFirstInfo> data) {
        Data = data;
    }

    /**
     * StudyFirstInfo is a nested static class, so it is created without an enclosing
     * StudyItemBean2 instance, and the same holds for StudySecondInfo inside it.
     */
    public static class StudyFirstInfo {
        private String DirectoryId;
        private String DirectoryName;

        public String getDirectoryId() {
            return DirectoryId;
        }

        public void setDirectoryId(String DirectoryId) {
            this.DirectoryId = DirectoryId;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryName(String DirectoryName) {
            this.DirectoryName = DirectoryName;
        }

        private List<StudySecondInfo> BigZhangJieList;

        public List<StudySecondInfo> getBigZhangJieList() {
            return BigZhangJieList;
        }

        public void setBigZhangJieList(List<StudySecondInfo> BigZhangJieList) {
            this.BigZhangJieList = BigZhangJieList;
        }

        public static class StudySecondInfo {
            /**
             * BigYiZuoCount and BigZongCount are Strings here, while StudyItemBean.HomeChapter
             * stores the same-named counts as int. Code that moves values between the two has to
             * convert: Integer.parseInt on "12" gives 12, and text that is not a number throws
             * NumberFormatException.
             */
            private String BigYiZuoCount;
            private String BigZongCount;
            private String BigZhangJieName;
            private String BigZhangJieId;
            private List<HomePaperThirdInfo2> SmallZhangJieList;

            public String getBigYiZuoCount() {
                return BigYiZuoCount;
            }

            public void setBigYiZuoCount(String BigYiZuoCount) {
                this.BigYiZuoCount = BigYiZuoCount;
            }

            public String getBigZongCount() {
                return BigZongCount;
            }

            public void setBigZongCount(String BigZongCount) {
                this.BigZongCount = BigZongCount;
            }

            public String getBigZhangJieName() {
                return BigZhangJieName;
            }

            public void setBigZhangJieName(String BigZhangJieName) {
                this.BigZhangJieName = BigZhangJieName;
            }

            public String getBigZhangJieId() {
                return BigZhangJieId;
            }

            public void setBigZhangJieId(String BigZhangJieId) {
                this.BigZhangJieId = BigZhangJieId;
            }

            public List<HomePaperThirdInfo2> getSmallZhangJieList() {
                return SmallZhangJieList;
            }

            public void setSmallZhangJieList(List<HomePaperThirdInfo2> SmallZhangJieList) {
                this.SmallZhangJieList = SmallZhangJieList;
            }
        }
    }

}
