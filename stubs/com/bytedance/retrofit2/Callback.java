/*
 * Stand-in for the outside network library's Retrofit-style layer: the answer of Call.enqueue(),
 * delivered on the main looper. onResponse gets every 2xx answer; onFailure gets transport
 * failures (CronetIOException), statuses outside 2xx (HttpResponseException) and body conversion
 * errors.
 */
package com.bytedance.retrofit2;

public interface Callback<T> {
    void onResponse(Call<T> call, SsResponse<T> response);

    void onFailure(Call<T> call, Throwable t);
}
