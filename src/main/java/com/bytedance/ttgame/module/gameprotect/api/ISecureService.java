package com.bytedance.ttgame.module.gameprotect.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** The anti-cheat service (here only what the pay module asks). */
public interface ISecureService extends IModuleApi {
    void isEmulatorBackUp(ISecureEmulatorCallback callback);

    void reportRiskInfo(String scene);
}
