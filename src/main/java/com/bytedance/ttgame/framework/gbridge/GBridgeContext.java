package com.bytedance.ttgame.framework.gbridge;

import org.json.JSONObject;

/**
 * One async call of the engine: the module answers it with callBackResult, which reaches the
 * engine tagged with the call's callbackId.
 */
public class GBridgeContext {
    private final String tunnel;
    private final String callName;
    private final String callbackId;

    GBridgeContext(String tunnel, String callName, String callbackId) {
        this.tunnel = tunnel;
        this.callName = callName;
        this.callbackId = callbackId;
    }

    public String getCallName() {
        return callName;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void callBackResult(JSONObject result) {
        GBridgeManager.sendCallback(tunnel, callName, callbackId, result);
    }
}
