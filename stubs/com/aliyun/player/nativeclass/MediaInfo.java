package com.aliyun.player.nativeclass;

/**
 * Stand-in for the Aliyun player SDK's MediaInfo (not served on Maven Central): a video's title
 * and duration in milliseconds.
 */
public class MediaInfo {
    private String title;
    private int duration;

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }
}
