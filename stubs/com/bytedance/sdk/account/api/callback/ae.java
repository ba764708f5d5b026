// Stand-in for the passport SDK's "has the mobile a password" callback: a(response) on success.
package com.bytedance.sdk.account.api.callback;

import com.bytedance.sdk.account.api.response.ag;

public abstract class ae extends BaseCallback<ag> {
    public abstract void a(ag response);

    @Override
    public void g(ag response) {
        a(response);
    }
}
