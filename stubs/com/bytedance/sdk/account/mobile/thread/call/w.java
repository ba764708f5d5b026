// Stand-in for the passport SDK's set-password callback: one a(response) for both outcomes; the
// caller reads response.d.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.api.call.f;
import com.bytedance.sdk.account.api.callback.BaseCallback;
import com.bytedance.sdk.account.mobile.thread.aa.a_2;

public abstract class w extends BaseCallback<f<a_2>> {
    public abstract void a(f<a_2> response);

    @Override
    public void g(f<a_2> response) {
        a(response);
    }

    @Override
    public void a(f<a_2> response, int error) {
        a(response);
    }
}
