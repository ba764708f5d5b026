package com.bytedance.ttgame.module.gameprotect.api;

import com.bytedance.ttgame.base.GSDKError;

/** The anti-cheat emulator check's answer. */
public interface ISecureEmulatorCallback {
    void OnFailed(GSDKError gsdkError);

    void OnSuccess(boolean isEmulator, String emulatorType);
}
