package com.zalronix.anquan.util;

/**
 * 埋点事件：页面停留或按钮点击，由EventReporter保存，签到页上传时读取
 */
public class AnalyticsEvent {

    /**
     * Subject of the page, 0 when the page belongs to no subject.
     */
    public int subjectType;
    private int timeSec;
    private String buttonId;
    private String buttonName;
    private String deviceId;
    private long createTime;

    /**
     * A page stay of timeSec seconds.
     */
    public AnalyticsEvent(int subjectType, int timeSec, String buttonId, String buttonName, String deviceId) {
        this.subjectType = subjectType;
        this.timeSec = timeSec;
        this.buttonId = buttonId;
        this.buttonName = buttonName;
        this.deviceId = deviceId;
        this.createTime = System.currentTimeMillis();
    }

    /**
     * A click, which has no duration.
     */
    public AnalyticsEvent(int subjectType, String buttonId, String buttonName, String deviceId) {
        this(subjectType, 0, buttonId, buttonName, deviceId);
    }

    public int getTimeSec() {
        return timeSec;
    }

    public String getButtonId() {
        return buttonId;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Milliseconds since the epoch at which the event was made.
     */
    public long getCreateTime() {
        return createTime;
    }
}
