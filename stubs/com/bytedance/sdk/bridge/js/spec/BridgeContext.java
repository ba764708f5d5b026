/*
 * Stand-in for the JS bridge SDK's call context (com.bytedance.sdk.bridge.js.spec.BridgeContext): the page's
 * activity and where the call's result goes back to the page.
 */
package com.bytedance.sdk.bridge.js.spec;

import android.app.Activity;

import com.bytedance.sdk.bridge.model.b;

public class BridgeContext {
    /** Receives a bridge call's result for the page. */
    public interface ResultListener {
        void onResult(b result);
    }

    private final Activity activity;
    private final ResultListener listener;

    public BridgeContext(Activity activity, ResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public Activity getActivity() {
        return activity;
    }

    public void callback(b result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
