/*
 * Stand-in for the outside APM's upload downgrade configuration (com.bytedance.apm6.consumer
 * .slardar.send.downgrade.DowngradeConfig), read by DowngradeManager: until expireTime (ms), a rule
 * per log kind telling, per scene, which services or log types may be sent (1 = yes), and what
 * applies otherwise (defaultResult).
 */
package com.bytedance.apm6.consumer.slardar.send.downgrade;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class DowngradeConfig {

    public enum LogTypeKey {
        SERVICE_MONITOR("service_monitor"),
        OTHER_LOG_TYPE("other_log_type");

        public final String key;

        LogTypeKey(String key) {
            this.key = key;
        }
    }

    public static class DowngradeRule {
        public Map<String, JSONObject> scenes = new HashMap<>();
        public boolean defaultResult = true;
    }

    public long expireTime;
    public Map<LogTypeKey, DowngradeRule> ruleMap = new HashMap<>();
}
