// Stand-in for the account platform SDK's carrier one-key configurator: keeps the cloud config
// (per-carrier blocks under sdk_key_accountSDK.onekey_login_config). The carrier stand-in answers at
// once, so the timeouts in it never fire.
package com.bytedance.sdk.account.platform.api;

import org.json.JSONObject;

public class a_2 {
    public static final a_2 INSTANCE = new a_2();

    private JSONObject config;

    public synchronized void a(JSONObject config) {
        this.config = config;
    }
}
