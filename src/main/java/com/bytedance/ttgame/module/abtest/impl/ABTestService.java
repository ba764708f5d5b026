package com.bytedance.ttgame.module.abtest.impl;

import com.bytedance.ttgame.module.abtest.api.IABTestService;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Experiments: each is registered with its default; its value is the one the server's A/B settings
 * give for this player (ABTestSettings), else that default. An unregistered key the settings do
 * not name has no value.
 */
public class ABTestService implements IABTestService {
    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();
    private final Map<String, String> defaults = new ConcurrentHashMap<>();

    @Override
    public void registerExperiment(String key, String description, String owner, String defaultValue) {
        moduleApiMonitor.onApiEnter("abtest:impl:DEFAULT", "com.bytedance.ttgame.module.abtest.api.IABTestService",
                "com.bytedance.ttgame.module.abtest.impl.ABTestService", "registerExperiment",
                new String[]{"java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String"}, "void");
        if (key != null) {
            defaults.put(key, defaultValue == null ? "" : defaultValue);
        }
    }

    @Override
    public String getExperimentValue(String key) {
        moduleApiMonitor.onApiEnter("abtest:impl:DEFAULT", "com.bytedance.ttgame.module.abtest.api.IABTestService",
                "com.bytedance.ttgame.module.abtest.impl.ABTestService", "getExperimentValue",
                new String[]{"java.lang.String"}, "java.lang.String");
        if (key == null) {
            return null;
        }
        Object value = ABTestSettings.values().opt(key);
        return value != null ? String.valueOf(value) : defaults.get(key);
    }
}
