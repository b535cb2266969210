/*
 * Keeps a process-wide map from request tags to their RxJava subscriptions so that a screen can
 * cancel its own requests. Both tag and disposable are held through weak references, so the map
 * does not keep either alive. cancel and clearAll dispose live subscriptions and drop entries,
 * while remove and clear only drop entries.
 */
package com.zalronix.anquan.network;

import android.annotation.TargetApi;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class WeakDisposableRegistry implements DisposableRegistry<Object> {

    /**
     * volatile, so the double-checked lock in getInstance hands out a fully built instance.
     */
    private static volatile WeakDisposableRegistry instance = null;
    /**
     * WeakReference does not override equals, so each add makes a new entry even for an equal tag,
     * and lookups walk the keys comparing referents.
     */
    private androidx.collection.ArrayMap<WeakReference<Object>, WeakReference<io.reactivex.disposables.Disposable>> disposables;
    public static WeakDisposableRegistry getInstance() {
        if (instance == null) {
            synchronized (WeakDisposableRegistry.class) {
                if (instance == null) {
                    instance = new WeakDisposableRegistry();
                }
            }
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private WeakDisposableRegistry() {
        disposables = new androidx.collection.ArrayMap<>();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void add(Object tag, io.reactivex.disposables.Disposable disposable) {
        // add(page, d1) followed by add(page, d2) leaves two entries, and cancel(page) later
        // disposes both.
        disposables.put(new WeakReference<>(tag), new WeakReference<>(disposable));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void remove(Object tag) {
        if (disposables.isEmpty()) {
            return;
        } else {
            if (tag == null) return;
            // keys are weak references, so match on the referenced tag
            Iterator<WeakReference<Object>> iterator = disposables.keySet().iterator();
            while (iterator.hasNext()) {
                WeakReference<Object> keyTag = iterator.next();
                // A tag that has been garbage collected yields null here and never matches, so its
                // entry stays until clear or clearAll.
                if (keyTag != null && tag.equals(keyTag.get())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Drops every entry without disposing anything, unlike clearAll.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void clear() {
        if (disposables.isEmpty()) {
            return;
        } else {
            disposables.clear();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void cancel(Object tag) {
        if (null == tag) return;
        if (disposables.isEmpty()) return;
        WeakReference<Object> keyTag;
        Object pageValue;
        WeakReference<io.reactivex.disposables.Disposable> disposableReference;
        io.reactivex.disposables.Disposable disposable;
        Iterator<WeakReference<Object>> iterator = disposables.keySet().iterator();
        while (iterator.hasNext()) {
            keyTag = iterator.next();
            if (keyTag == null) continue;
            pageValue = keyTag.get();
            if (tag.equals(pageValue)) {
                disposableReference = disposables.get(keyTag);
                // The disposable may already have been collected, giving null; the entry is
                // removed anyway.
                disposable = disposableReference.get();
                // An entry whose disposable is still referenced and reports false from isDisposed()
                // gets dispose() called; every matching entry is removed.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                iterator.remove();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void clearAll() {
        if (disposables.isEmpty()) return;
        WeakReference<Object> keyTag;
        WeakReference<io.reactivex.disposables.Disposable> disposableReference;
        io.reactivex.disposables.Disposable disposable;
        Iterator<WeakReference<Object>> iterator = disposables.keySet().iterator();
        while (iterator.hasNext()) {
            keyTag = iterator.next();
            if (keyTag == null) continue;
            disposableReference = disposables.get(keyTag);
            disposable = disposableReference.get();
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            iterator.remove();
        }
    }

}
