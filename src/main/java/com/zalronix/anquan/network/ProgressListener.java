package com.zalronix.anquan.network;

/**
 * Called synchronously inside each read, on whatever thread reads the body.
 */
public interface ProgressListener {
    /**
     * bytesRead -已读byte value。
     * contentLength  -总byte的value。如果标头不存在内容长度，则其值为-1。
     * done  -如果所有字节都被读取，则为True，否则为False。
     */
    void onProgress(long bytesRead, long contentLength, boolean done);
}
