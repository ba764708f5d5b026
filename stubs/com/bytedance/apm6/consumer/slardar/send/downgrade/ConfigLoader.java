/*
 * Stand-in for the outside APM's downgrade configuration store (com.bytedance.apm6.consumer
 * .slardar.send.downgrade.ConfigLoader): keeps the last configuration as JSON in the
 * SharedPreferences "apm6_downgrade" of the context; load() answers it (null when none is kept),
 * refresh(config) replaces it.
 */
package com.bytedance.apm6.consumer.slardar.send.downgrade;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

public class ConfigLoader {
    private final SharedPreferences prefs;

    public ConfigLoader(Context context) {
        prefs = context.getSharedPreferences("apm6_downgrade", Context.MODE_PRIVATE);
    }

    public DowngradeConfig load() {
        String json = prefs.getString("config", null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            DowngradeConfig config = new DowngradeConfig();
            config.expireTime = root.optLong("expire_time");
            JSONObject rules = root.optJSONObject("rules");
            for (DowngradeConfig.LogTypeKey key : DowngradeConfig.LogTypeKey.values()) {
                JSONObject ruleJson = rules == null ? null : rules.optJSONObject(key.key);
                if (ruleJson == null) {
                    continue;
                }
                DowngradeConfig.DowngradeRule rule = new DowngradeConfig.DowngradeRule();
                rule.defaultResult = ruleJson.optBoolean("default", true);
                JSONObject scenes = ruleJson.optJSONObject("scenes");
                if (scenes != null) {
                    for (Iterator<String> it = scenes.keys(); it.hasNext(); ) {
                        String scene = it.next();
                        rule.scenes.put(scene, scenes.getJSONObject(scene));
                    }
                }
                config.ruleMap.put(key, rule);
            }
            return config;
        } catch (JSONException e) {
            return null;
        }
    }

    public void refresh(DowngradeConfig config) {
        JSONObject root = new JSONObject();
        try {
            root.put("expire_time", config.expireTime);
            JSONObject rules = new JSONObject();
            for (Map.Entry<DowngradeConfig.LogTypeKey, DowngradeConfig.DowngradeRule> rule : config.ruleMap.entrySet()) {
                JSONObject ruleJson = new JSONObject();
                ruleJson.put("default", rule.getValue().defaultResult);
                ruleJson.put("scenes", new JSONObject(rule.getValue().scenes));
                rules.put(rule.getKey().key, ruleJson);
            }
            root.put("rules", rules);
        } catch (JSONException ignored) {
        }
        prefs.edit().putString("config", root.toString()).apply();
    }
}
