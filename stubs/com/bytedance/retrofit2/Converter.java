/*
 * Stand-in for the outside network library's Retrofit-style layer: body conversion. A Retrofit
 * asks its factories (Retrofit.Builder.addConverterFactory) in order; without an answer it falls
 * back to its own: a String or TypedInput response is given raw, anything else is read as JSON
 * with Gson; a TypedOutput @Body is sent as it is, anything else as Gson JSON.
 */
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface Converter<F, T> {
    T convert(F value) throws IOException;

    abstract class Factory {
        /** A converter from a response body to type, or null when this factory does not handle it. */
        public Converter<TypedInput, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        /** A converter from a @Body argument of type to a request body, or null. */
        public Converter<?, TypedOutput> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                               Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }
    }
}
