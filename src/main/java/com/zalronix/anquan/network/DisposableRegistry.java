package com.zalronix.anquan.network;

/**
 * Tracks disposables under a tag so all of them can be cancelled together.
 */
public interface DisposableRegistry<T> {
    /**
     * add disposable to map
     * @param tag tag
     * @param disposable disposable
     */
    void add(T tag, io.reactivex.disposables.Disposable disposable);

    /**
     * remove by tag key
     * @param tag tag
     */
    void remove(T tag);

    /**
     * cancel disposable
     * @param tag tag
     */
    void cancel(T tag);

    /**
     * cancel all disposables
     */
    void clearAll();
}
