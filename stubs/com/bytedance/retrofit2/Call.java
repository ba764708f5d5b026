/*
 * Stand-in for the outside network library's Retrofit-style layer: one request of a service
 * method. execute() runs it on the calling thread; enqueue() runs it on a background thread and
 * delivers the result to the callback on the main looper. A status outside 2xx fails with
 * HttpResponseException, a transport failure with CronetIOException.
 */
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Request;

import java.io.IOException;

public interface Call<T> {
    SsResponse<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    Request request();
}
