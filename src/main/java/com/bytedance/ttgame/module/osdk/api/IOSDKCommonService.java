package com.bytedance.ttgame.module.osdk.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** Where the game runs for the open SDK: Douyin active, inside a cloud-game runtime. */
public interface IOSDKCommonService extends IModuleApi {
    boolean isDouyinActive();

    boolean isCloudRuntime();
}
