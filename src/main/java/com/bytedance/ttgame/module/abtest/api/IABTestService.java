package com.bytedance.ttgame.module.abtest.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/** Experiments: registered with their default, read by key. */
public interface IABTestService extends IModuleApi {
    void registerExperiment(String key, String description, String owner, String defaultValue);

    String getExperimentValue(String key);
}
