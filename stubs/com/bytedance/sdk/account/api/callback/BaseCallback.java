// Stand-in for the passport SDK's common callback shape (not named by callers): the passport
// answers g(response) on success and a(response, error) on failure, on the main thread. g forwards
// to e, so a subclass may take the success in either.
package com.bytedance.sdk.account.api.callback;

import com.bytedance.sdk.account.api.call.b;

public abstract class BaseCallback<T extends b> {
    public void g(T response) {
        e(response);
    }

    public void e(T response) {
    }

    public abstract void a(T response, int error);
}
