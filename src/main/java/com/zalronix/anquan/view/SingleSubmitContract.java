/*
 * Declares one callback that carries the ZYSingleSubmit response.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYSingleSubmit;

/**
 * 案例题小题提交答案
 */
public class SingleSubmitContract {

    public interface SingleSubmitCallback {

        void onSubmitted(ZYSingleSubmit submit);
    }
}
