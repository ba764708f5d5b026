/*
 * Stand-in for the outside network library's HTTP status failure: the server answered with a
 * status outside 2xx. The Retrofit-style stand-in raises it from Call.execute() and hands it to
 * Callback.onFailure(); callers read the status with getStatusCode().
 */
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public class HttpResponseException extends IOException {
    private final int statusCode;

    public HttpResponseException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
