/*
 * Groups three callback contracts for the back-time request: a loader that takes a typed response
 * handler, a completion hook, and a view that receives the result bean.
 */
package com.zalronix.anquan.e.backtime;

import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.network.ResultCallback;

public class BackTimeCallbacks {

    public interface BackTimeListener {
        void loadBackTime(ResponseHandler<BackTimeBean> responseHandler);
    }

    public interface SimpleCallback {
        void onDone();
    }

    public interface BackTimeView extends ResultCallback {
        void onBackTime(BackTimeBean backTime);
    }

}
