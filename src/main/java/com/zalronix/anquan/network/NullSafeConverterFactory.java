package com.zalronix.anquan.network;

import c.af;

import d.t;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class NullSafeConverterFactory extends d.g.a_2 {

    /**
     * The delegate is looked up for the same type and annotations. Every non-empty body is passed
     * to it unchanged.
     */
    @Override
    public d.g<af, ?> a(final Type type, final Annotation[] annotations, final t retrofit) {
        final d.g<af, Object> delegate = retrofit.a(this, type, annotations);
        return new d.g<af, Object>() {
            @Override
            public Object a(af body) throws IOException {
                // an empty body converts to null instead of being parsed
                if (body.b() == 0) {
                    return null;
                }
                return delegate.a(body);
            }
        };
    }
}
