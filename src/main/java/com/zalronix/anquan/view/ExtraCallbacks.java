/*
 * Declares one callback that hands a result and its arguments back as untyped Objects.
 */
package com.zalronix.anquan.view;

/**
 * 其它结果
 */
public class ExtraCallbacks {

    public interface ExtraView {

        void onExtraResult(Object result, Object args);
    }
}
