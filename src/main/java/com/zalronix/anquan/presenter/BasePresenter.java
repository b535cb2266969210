/*
 * Gives subclasses a protected request callback field, which detach() clears to null.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.network.ResultCallback;

public class BasePresenter {
    protected ResultCallback request;

    public void detach() {
        request = null;
    }
}
