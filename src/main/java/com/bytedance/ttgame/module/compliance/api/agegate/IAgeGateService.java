package com.bytedance.ttgame.module.compliance.api.agegate;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** The age gate: which window type it shows under the default strategy. */
public interface IAgeGateService extends IModuleApi {
    int getWindowTypeWithDefaultStrategy();
}
