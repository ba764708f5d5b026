package com.bytedance.ttgame.module.cloud.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** The SDK server's cloud settings for this game, read by key. */
public interface ICloudService extends IModuleApi {
    /** The value the server gave under key, or null before a load succeeded or for an absent key. */
    Object fetchValue(String key);
}
