/*
 * Stand-in for the outside network library's transport failure (the request never got an HTTP
 * answer: refused, unknown host, timeout, reset...). The Retrofit-style stand-in wraps the
 * underlying IOException in it. getRequestLog() is a JSON object that callers parse:
 *   {"base": {"status": "FAILED", "origin_url": <url>, "net_error": <code>, "redirect_info": []}}
 * where net_error is the Chromium net error number for the cause (-102 refused, -105 unknown host,
 * -7 timeout, -101 reset, -2 anything else).
 */
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import java.io.IOException;

public class CronetIOException extends IOException {
    private final String requestLog;

    public CronetIOException(Throwable cause, String requestLog) {
        super(cause != null ? cause.toString() : null, cause);
        this.requestLog = requestLog;
    }

    public String getRequestLog() {
        return requestLog;
    }
}
