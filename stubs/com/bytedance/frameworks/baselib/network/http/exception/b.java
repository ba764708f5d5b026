/*
 * Stand-in for an exception type of the outside network library, kept under the obfuscated name
 * its callers test with instanceof. Callers report it with no network error code at all
 * (exception type 0), apart from Cronet, HTTP status and other I/O failures. The HttpURLConnection
 * transport of this stand-in never raises it.
 */
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public class b extends IOException {

    public b(String message) {
        super(message);
    }
}
