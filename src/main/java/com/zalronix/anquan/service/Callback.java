package com.zalronix.anquan.service;

/**
 * Callback reporting messages, progress and state changes.
 */
public interface Callback
{

    /**
     * Plain text for the listener. Progress and state changes come through the two methods below.
     */
    void onMessage(String msg);

    /**
     * Called as progress is made.
     */
    void onProgress(long downloadedSize, long totalSize, String discriptInfo);

    /**
     * Called when the progress state changes.
     * 
     * @param state
     *            The new state value.
     */
    void onStateChanged(String taget, int state);
}
