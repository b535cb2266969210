/*
 * Holds a reply whose Data carries one string, HeadImageUrl, read via getData().getHeadImageUrl().
 */
package com.zalronix.anquan.httpbean;

public class ZYSaveImageBean extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String HeadImageUrl;

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }
    }
}
