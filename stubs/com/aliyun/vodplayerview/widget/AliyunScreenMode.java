package com.aliyun.vodplayerview.widget;

/**
 * Stand-in for the Aliyun player UI kit's AliyunScreenMode (the kit's source module is not part
 * of the project): small (in the page) or full screen.
 */
public enum AliyunScreenMode {
    Small, Full
}
