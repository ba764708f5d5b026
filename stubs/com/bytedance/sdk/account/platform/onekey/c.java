// Stand-in for the account platform SDK's carrier one-key event listener.
package com.bytedance.sdk.account.platform.onekey;

import org.json.JSONObject;

public interface c {
    void a(String eventName, JSONObject params);
}
