/*
 * Wraps the next Retrofit response converter so that a body whose content length is zero becomes
 * null instead of reaching the parser. All other bodies, including those of unknown length (-1),
 * are passed on unchanged.
 */
package com.zalronix.anquan.network;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class NullSafeConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations, final Retrofit retrofit) {
        // Asks Retrofit for the converter registered after this factory, so this factory must be
        // added before the Gson converter.
        final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // an empty body converts to null instead of being parsed
                if (body.contentLength() == 0) {
                    return null;
                }
                return delegate.convert(body);
            }
        };
    }
}
