/*
 * Base for handlers that receive parsed results, error messages and a cancellation tag.
 */
package com.zalronix.anquan.network;

public abstract class ResponseHandler<T> {
    public abstract Object getTag();

    public abstract void onNext(T o);

    public abstract void onError(String errorMsg);

}
