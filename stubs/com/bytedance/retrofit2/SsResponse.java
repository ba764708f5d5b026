/*
 * Stand-in for the outside network library's Retrofit-style layer: an HTTP answer with its body
 * converted to the service method's declared type.
 */
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.List;

public final class SsResponse<T> {
    private final int code;
    private final List<Header> headers;
    private final T body;
    private final TypedInput errorBody;

    public SsResponse(int code, List<Header> headers, T body, TypedInput errorBody) {
        this.code = code;
        this.headers = headers;
        this.body = body;
        this.errorBody = errorBody;
    }

    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public T body() {
        return body;
    }

    /** The raw body of an unsuccessful answer, or null. */
    public TypedInput errorBody() {
        return errorBody;
    }

    public List<Header> headers() {
        return headers;
    }
}
