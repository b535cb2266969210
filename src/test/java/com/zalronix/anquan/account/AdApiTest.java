package com.zalronix.anquan.account;

import static org.junit.Assert.assertEquals;

import com.zalronix.anquan.api.HomePageApi;
import com.zalronix.anquan.api.StartupAdApi;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * J04: the start-up, pop-up and home ad calls are answered by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdApiTest {

    @Test
    public void adCallsAreAnswered() {
        StandIn.fresh();
        List<String> results = new ArrayList<>();
        new StartupAdApi().loadStartupAd(handler(results));
        new StartupAdApi().loadAlertAd(handler(results));
        new HomePageApi().getHomePage(RuntimeEnvironment.getApplication(), handler(results));
        StandIn.idleUntil(() -> results.size() == 3);
        assertEquals("[true, true, true]", results.toString());
    }

    private static <T extends ZYBaseHttpBean> ResponseHandler<T> handler(List<String> results) {
        return new ResponseHandler<T>() {
            @Override
            public Object getTag() {
                return results;
            }

            @Override
            public void onNext(T bean) {
                results.add(bean.getResult());
            }

            @Override
            public void onError(String errorMsg) {
                results.add(errorMsg);
            }
        };
    }
}
