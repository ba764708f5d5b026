// Stand-in for the JS bridge SDK's handler of one JS call name.
package com.bytedance.sdk.bridge.js.delegate;

import com.bytedance.sdk.bridge.js.spec.BridgeContext;

import org.json.JSONObject;

public interface JsHandler {
    void handle(JSONObject params, BridgeContext context);

    void release();
}
