/*
 * Stand-in for the JS bridge SDK's handler (com.bytedance.sdk.bridge.js.delegate.JsHandler): runs one named
 * call of a page, answering through the context.
 */
package com.bytedance.sdk.bridge.js.delegate;

import com.bytedance.sdk.bridge.js.spec.BridgeContext;

import org.json.JSONObject;

public interface JsHandler {
    void handle(JSONObject params, BridgeContext context);

    void release();
}
