/*
 * Wraps an OkHttp response body so that every read from it reports the running byte count to a
 * ProgressListener; content type and length come from the wrapped body.
 */
package com.zalronix.anquan.network;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody originalBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody originalBody, ProgressListener progressListener) {
        this.originalBody = originalBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return this.originalBody.contentType();
    }

    @Override
    public long contentLength() {
        return this.originalBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so repeated source() calls share one stream and one running
        // count.
        if (this.bufferedSource == null) {
            this.bufferedSource = Okio.buffer(this.wrapSource(this.originalBody.source()));
        }
        return this.bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesReadFresh = super.read(sink, byteCount);
                // The end-of-stream -1 is not added; reads of 600, then 400, then -1 on a
                // 1000-byte body report (600, 1000, false), (1000, 1000, false) and (1000, 1000,
                // true).
                this.bytesRead += bytesReadFresh != -1L ? bytesReadFresh : 0;
                ProgressResponseBody.this.progressListener.onProgress(this.bytesRead, ProgressResponseBody.this.originalBody.contentLength(), bytesReadFresh == -1L);
                return bytesReadFresh;
            }
        };
    }
}
