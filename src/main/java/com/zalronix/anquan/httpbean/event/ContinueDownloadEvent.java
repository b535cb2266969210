package com.zalronix.anquan.httpbean.event;

/**
 * 重新开始下载课程
 */
public class ContinueDownloadEvent {
}
