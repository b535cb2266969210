/*
 * Compares the response body converters of two Retrofit builders on an empty body and a JSON body.
 * Each converter is taken straight from the Retrofit instance, so no request is made and plain
 * JUnit is enough.
 */
package com.zalronix.anquan.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.zalronix.anquan.httpbean.EmptyBean;

import org.junit.Test;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public class RetrofitFactoryTest {

    /**
     * An empty annotation array, for converter lookups that have no method annotations.
     */
    private static final Annotation[] NONE = new Annotation[0];

    private static ResponseBody body(String json) {
        // Each body is marked application/json.
        return ResponseBody.create(MediaType.get("application/json"), json);
    }

    @Test
    public void factoryTurnsAnEmptyBodyIntoNullAndHandsTheRestToGson() throws IOException {
        Converter<ResponseBody, EmptyBean> c = RetrofitFactory.createRetrofit("https://api.example/app/api/").responseBodyConverter(EmptyBean.class, NONE);
        // An empty body gives null instead of a parse error.
        assertNull(c.convert(body("")));
        EmptyBean bean = c.convert(body("{\"Result\":\"false\",\"errMsg\":\"no\"}"));
        assertEquals("false", bean.getResult());
        assertEquals("no", bean.getErrMsg());
    }

    @Test
    public void apiClientHasNoNullSafeStep() throws IOException {
        Converter<ResponseBody, EmptyBean> c = ApiClient.createRetrofit("https://api.example/app/api/").responseBodyConverter(EmptyBean.class, NONE);
        // The ApiClient converter must throw on an empty body; either an IOException or a runtime
        // exception passes.
        try {
            c.convert(body(""));
            fail("an empty body reached Gson");
        } catch (IOException | RuntimeException expected) {
        }
    }
}
