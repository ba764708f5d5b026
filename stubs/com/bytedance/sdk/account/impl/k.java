// Stand-in for the passport SDK's factory of the platform login API.
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.l;

public class k {
    public static l a() {
        return AccountApiImpl.INSTANCE;
    }
}
