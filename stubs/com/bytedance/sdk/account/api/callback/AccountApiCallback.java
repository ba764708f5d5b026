// Stand-in for the passport SDK's readable-named callback: onSuccess or onError(response, error).
package com.bytedance.sdk.account.api.callback;

public interface AccountApiCallback<T> {
    void onSuccess(T response);

    void onError(T response, int error);
}
