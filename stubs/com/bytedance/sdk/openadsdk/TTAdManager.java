/*
 * Stand-in for the open ad SDK's ad manager (com.bytedance.sdk.openadsdk.TTAdManager).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
