// Stand-in for the passport SDK's Douyin quick-login check response.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.b;

public class e extends b {
    /** True when quick login through the Douyin app is possible. */
    public boolean aX;
}
