/*
 * Generic response wrapper that adds a typed payload to ZYBaseHttpBean and is Serializable.
 */
package com.zalronix.anquan.httpbean.video;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

import java.io.Serializable;

@SuppressWarnings("all")
public class ZYBaseHttpObjectBean<T> extends ZYBaseHttpBean implements Serializable {
    /**
     * Data and ResultData share the type T, so either key can carry the payload; the caller picks
     * the getter that was filled.
     */
    private T Data;
    private T ResultData;

    public T getData() {
        return Data;
    }

    public T getResultData() {
        return ResultData;
    }
}
