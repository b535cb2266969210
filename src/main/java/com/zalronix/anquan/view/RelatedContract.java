package com.zalronix.anquan.view;

import com.zalronix.anquan.network.ResultCallback;

/**
 * 对应真题资料: the papers listed for a lesson's class.
 */
public class RelatedContract {

    public interface RelatedView extends ResultCallback {

        void onDataLoaded(Object data);

        void onExtraResult(Object data1, Object data2);
    }
}
