/*
 * Sends failing requests through RequestObserver and reads the message passed to a recording
 * handler. subscribe runs each call on the io scheduler, delivers on the main thread, and waits
 * until the handler holds a value or an error. Each test then checks which message one kind of
 * failure maps to.
 */
package com.zalronix.anquan.network;

import static org.junit.Assert.assertEquals;

import com.zalronix.anquan.data.ApiService2;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class RequestObserverTest {

    /**
     * One path is relative to the base URL; the other is absolute and replaces the base host.
     */
    interface Paths {
        @GET("no-such-page")
        Observable<EmptyBean> missing();

        @GET("https://images.examsite.example/cover.png")
        Observable<EmptyBean> picture();
    }

    private final Handler<Object> handler = new Handler<>();

    @Before
    public void server() {
        StandIn.fresh();
    }

    @Test
    public void notFoundIsAServerError() {
        // A 404 on this path maps to the server-error message.
        subscribe(RetrofitFactory.createRetrofit("https://api.example/app/api/").create(Paths.class).missing());
        assertEquals("服务器出错", handler.error);
    }

    @Test
    public void serverFailureIsAServerError() {
        // a req that is not Base64 makes the server answer 500
        subscribe(RetrofitFactory.createRetrofit("http://api.example/app/api/").create(ApiService2.class)
                .login("Android.WangXiaoV2.Login", "1", "0", "%%%"));
        assertEquals("服务器出错", handler.error);
    }

    @Test
    public void bodyThatIsNoJsonGetsTheGeneralMessage() {
        // The call is built with ApiClient; a body that is not JSON gives the general lost-contact
        // message.
        subscribe(ApiClient.createRetrofit("https://api.example/app/api/").create(Paths.class).picture());
        assertEquals("与服务器失去联系，正在加紧修复！", handler.error);
    }

    @SuppressWarnings("unchecked")
    private void subscribe(Observable<?> call) {
        ((Observable<Object>) call).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(new RequestObserver<>(handler));
        // Either field ends the wait, so when the wrong one is set the test fails on its assert.
        StandIn.idleUntil(() -> handler.error != null || handler.value != null);
    }

    /**
     * Keeps the last value or error for the tests; getTag returns the handler itself.
     */
    static class Handler<T> extends ResponseHandler<T> {
        T value;
        String error;

        @Override
        public Object getTag() {
            return this;
        }

        @Override
        public void onNext(T o) {
            value = o;
        }

        @Override
        public void onError(String errorMsg) {
            error = errorMsg;
        }
    }
}
