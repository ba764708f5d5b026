package com.bytedance.ttgame.module.cloud.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** The cloud settings (here only what the pay module asks). */
public interface ICloudService extends IModuleApi {
    Object fetchValue(String key);
}
