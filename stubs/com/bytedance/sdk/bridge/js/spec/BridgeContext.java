// Stand-in for the JS bridge SDK's call context handed to a handler: the page's activity, and where
// the call's result goes back to the page.
package com.bytedance.sdk.bridge.js.spec;

import android.app.Activity;

import com.bytedance.sdk.bridge.model.b;

public interface BridgeContext {
    Activity getActivity();

    void callback(b result);
}
