package com.bytedance.ttgame.module.gameprotect.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** The anti-cheat service: risk reports at login and pay, and the emulator check. */
public interface ISecureService extends IModuleApi {
    void reportRiskInfo(String scene);

    void isEmulatorBackUp(ISecureEmulatorCallback callback);

    /** How long the login screens wait for the emulator check before offering their ways. */
    long emulatorJudgmentWaitTime();

    /** Whether visitor login may be offered (not on an emulator). */
    boolean canShowVisitor();

    /** The emulator the last check found, or null when none was found. */
    String getEmulatorType();
}
