// Stand-in for the JS bridge SDK's call context handed to a handler (the callers only pass it on).
package com.bytedance.sdk.bridge.js.spec;

public interface BridgeContext {
}
