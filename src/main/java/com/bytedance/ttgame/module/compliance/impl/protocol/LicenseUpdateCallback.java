package com.bytedance.ttgame.module.compliance.impl.protocol;

import com.bytedance.ttgame.framework.module.callback.ICallback;

import gsdk.impl.compliance.protocol.ComplianceLog;

/** Passes the player's answer to the update guide on to the game's callback, logging it. */
public class LicenseUpdateCallback implements ICallback<Boolean> {
    private final ICallback<Boolean> callback;

    public LicenseUpdateCallback(ICallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Boolean agreed) {
        ComplianceLog.i("ProtocolService", "license update agreed: " + agreed);
        if (callback != null) {
            callback.onSuccess(agreed);
        }
    }

    @Override
    public void onFailed(Boolean agreed) {
        ComplianceLog.i("ProtocolService", "license update failed: " + agreed);
        if (callback != null) {
            callback.onFailed(agreed);
        }
    }
}
