/*
 * Stand-in for the outside network library's Retrofit-style layer: the request a Call sends, as
 * built from the service method's annotations and arguments (Call.request()).
 */
package com.bytedance.retrofit2.client;

import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;

public final class Request {
    private final String method;
    private final String url;
    private final List<Header> headers;
    private final TypedOutput body;
    private final Object extraInfo;

    public Request(String method, String url, List<Header> headers, TypedOutput body, Object extraInfo) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.extraInfo = extraInfo;
    }

    public String getMethod() {
        return method;
    }

    /** The full address, query (common parameters included) and all. */
    public String getUrl() {
        return url;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    /** Null for a request without a body. */
    public TypedOutput getBody() {
        return body;
    }

    /** The @ExtraInfo argument, or null. */
    public Object getExtraInfo() {
        return extraInfo;
    }
}
