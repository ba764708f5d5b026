package com.bytedance.ttgame.module.abtest.api;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/**
 * A/B experiments: the SDK and pages register an experiment with its default value; its value is
 * the one the server's settings give for this player, else that default.
 */
public interface IABTestService extends IModuleApi {
    void registerExperiment(String key, String desc, String owner, String defaultValue);

    String getExperimentValue(String key);
}
