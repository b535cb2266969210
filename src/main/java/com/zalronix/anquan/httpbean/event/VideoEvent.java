package com.zalronix.anquan.httpbean.event;

/**
 * 播放目录事件: type 1 plays the lesson at the row position, type 2 downloads the lesson with the
 * given id.
 */
public class VideoEvent {
    private int type;
    private int value;

    public VideoEvent(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
