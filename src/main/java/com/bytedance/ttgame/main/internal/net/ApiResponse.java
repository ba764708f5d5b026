package com.bytedance.ttgame.main.internal.net;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;

/**
 * What an API method returning LiveData<ApiResponse<T>> delivers, once, when its request is done:
 * either the server's answer (code is the HTTP status, body the converted answer) or the failure
 * (error is the network library's exception as it was raised: CronetIOException when the server
 * could not be reached, HttpResponseException for an HTTP status outside 2xx, whose status is then
 * code; code is -1 when there was no answer at all). requestUrl is the full address the request
 * went to, logId the server's log id of the answer (header X-Tt-Logid) or null.
 */
public class ApiResponse<T> {
    static final String LOG_ID_HEADER = "X-Tt-Logid";

    public final int code;
    public final T body;
    public final Throwable error;
    public final String errorMessage;
    public final String requestUrl;
    public final String logId;

    public ApiResponse(SsResponse<T> response, String requestUrl) {
        this.code = response.code();
        this.body = response.body();
        this.error = null;
        this.errorMessage = null;
        this.requestUrl = requestUrl;
        this.logId = logIdOf(response);
    }

    public ApiResponse(Throwable error, String requestUrl) {
        this.code = error instanceof HttpResponseException ? ((HttpResponseException) error).getStatusCode() : -1;
        this.body = null;
        this.error = error;
        this.errorMessage = error.getMessage() != null ? error.getMessage() : error.toString();
        this.requestUrl = requestUrl;
        this.logId = null;
    }

    public boolean isSuccessful() {
        return error == null && code >= 200 && code < 300;
    }

    private static String logIdOf(SsResponse<?> response) {
        if (response.headers() != null) {
            for (Header header : response.headers()) {
                if (LOG_ID_HEADER.equalsIgnoreCase(header.getName())) {
                    return header.getValue();
                }
            }
        }
        return null;
    }
}
