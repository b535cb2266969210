/*
 * Holds a list of playback lines with a status and error fields. Each line carries a protocol, a
 * value string and a table id and name. Both levels are Serializable.
 */
package com.zalronix.anquan.httpbean.video;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("all")
public class ZYVideoPlayLineBean implements Serializable {
    private String Result;
    private String errCode;
    private String errMsg;
    private List<ZYVideoPlayLineItem> Data;

    public String getResult() {
        return Result;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Returns the list as held, which is null unless it was set; it is not copied.
     */
    public List<ZYVideoPlayLineItem> getData() {
        return Data;
    }

    /**
     * This is a non-static inner class, so each item holds a reference to its enclosing
     * ZYVideoPlayLineBean.
     */
    public class ZYVideoPlayLineItem implements Serializable {
        private String HttpProtocol;
        private String SiteBoFangValue;
        private String TableId;
        private String TableIdName;

        public String getHttpProtocol() {
            return HttpProtocol;
        }

        public String getSiteBoFangValue() {
            return SiteBoFangValue;
        }

        public String getTableId() {
            return TableId;
        }

        public String getTableIdName() {
            return TableIdName;
        }
    }
}
