package com.bytedance.ttgame.module.osdk.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** Where the game runs for the open SDK (here only what the pay module asks). */
public interface IOSDKCommonService extends IModuleApi {
    boolean isDouyinActive();

    boolean isCloudRuntime();
}
