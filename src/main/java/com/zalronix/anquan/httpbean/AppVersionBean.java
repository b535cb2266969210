package com.zalronix.anquan.httpbean;

/**
 * The newest version of the app; IsUpdate is "1" when it is newer than the one asking.
 */
public class AppVersionBean extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String VersionName;
        private String DownUrl;
        private int UpdateType;
        private String UpdateInfo;
        private String IsUpdate;

        public String getVersionName() {
            return VersionName;
        }

        public String getDownUrl() {
            return DownUrl;
        }

        public int getUpdateType() {
            return UpdateType;
        }

        public String getUpdateInfo() {
            return UpdateInfo;
        }

        public String getIsUpdate() {
            return IsUpdate;
        }
    }
}
