/*
 * Declares the service call that loads the home page with a Context, answered as ZYHomePage.
 */
package com.zalronix.anquan.view;

import android.content.Context;

import com.zalronix.anquan.httpbean.ZYHomePage;
import com.zalronix.anquan.network.ResponseHandler;

public class HomePageCallbacks {

    public interface HomePageService {

        void getHomePage(Context context, ResponseHandler<ZYHomePage> listener);
    }
}
