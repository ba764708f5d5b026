// Stand-in for the passport SDK's factory of the mobile account API.
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.i;

public class d {
    public static i a() {
        return AccountApiImpl.INSTANCE;
    }
}
