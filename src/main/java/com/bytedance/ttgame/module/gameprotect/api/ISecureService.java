package com.bytedance.ttgame.module.gameprotect.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** The game protection (anti-cheat) module. */
public interface ISecureService extends IModuleApi {
    /** How long to wait for the emulator check before showing the login ways, in ms. */
    long emulatorJudgmentWaitTime();

    /** Whether visitor login may be offered on this device. */
    boolean canShowVisitor();
}
