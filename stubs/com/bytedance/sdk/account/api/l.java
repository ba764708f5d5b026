// Stand-in for the passport SDK's platform login API (Douyin quick login check, SSO by auth code).
package com.bytedance.sdk.account.api;

import java.util.Map;

public interface l {
    /** Answers whether quick login through the Douyin app is possible (response.e.aX). */
    void a(com.bytedance.sdk.account.api.callback.h callback);

    /** Logs in with an auth code granted by the platform; the answer is a call.h. */
    void a(String platformAppId, String platformName, String authCode, int expiresIn, Map<String, String> extras,
           com.bytedance.sdk.account.i callback);
}
