package com.bytedance.ttgame.main.internal;

import com.bytedance.ttgame.base.GSDKError;

/**
 * The answer of an emulator check: the error (code 0 when the check ran) and whether the device is
 * an emulator.
 */
public class EmulatorResult {
    private final GSDKError gsdkError;
    private final boolean isEmulator;

    public EmulatorResult(GSDKError gsdkError, boolean isEmulator) {
        this.gsdkError = gsdkError;
        this.isEmulator = isEmulator;
    }

    public GSDKError getGsdkError() {
        return gsdkError;
    }

    public boolean isEmulator() {
        return isEmulator;
    }
}
