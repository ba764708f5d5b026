// Stand-in for the passport SDK's user-info callback.
package com.bytedance.sdk.account.api.callback;

import com.bytedance.sdk.account.api.call.b;

public interface ah {
    void g(b response);

    void a(b response, int error);
}
