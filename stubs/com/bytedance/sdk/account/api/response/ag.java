// Stand-in for the passport SDK's "has this mobile set a password" response.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.b;

public class ag extends b {
    /** True when the account of the mobile has a password. */
    public boolean aX;
}
