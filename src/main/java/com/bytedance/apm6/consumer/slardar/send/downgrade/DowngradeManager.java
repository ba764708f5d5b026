package com.bytedance.apm6.consumer.slardar.send.downgrade;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class DowngradeManager {
    public static ChangeQuickRedirect patchRedirect;
    private ConfigLoader loader;
    public volatile DowngradeConfig config;
    public static final String LOG_TYPE = "log_type";
    public static final String SERVICE_KEY = "service";

    public void init(Context context) {
        // When a patch handles the call, its result replaces the body below.
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, "945b8b3c55437a6846759c32cae68e9c") != null) {
            return;
        }
        this.loader = new ConfigLoader(context);
        updateConfig(this.loader.load(), false);
    }

    public void updateConfig(DowngradeConfig downgradeConfig, boolean z) {
        if (PatchProxy.proxy(new Object[]{downgradeConfig, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "0c8aa077691c766ad7f5bce6ab3e4e1d") != null) {
            return;
        }
        // A null config is ignored and the previous one is kept.
        if (downgradeConfig != null) {
            synchronized (this) {
                this.config = downgradeConfig;
            }
            // The config is persisted only when asked and only after init has created the loader.
            if (z && this.loader != null) {
                this.loader.refresh(downgradeConfig);
            }
        }
    }

    /**
     * Checks whether a log may be sent for the given scene. Sending is allowed unless an
     * unexpired config holds a rule that says otherwise.
     */
    public boolean allowSend(JSONObject jSONObject, int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jSONObject, new Integer(i)}, this, patchRedirect, false, "c7282612f9bcc047ec258682e95e7ee3");
        if (proxyResult != null) {
            return (Boolean) proxyResult.result;
        }
        Boolean bool = true;
        // With no config, or once the wall clock passes expireTime, every log is allowed until a
        // newer config arrives.
        if (this.config != null && System.currentTimeMillis() <= this.config.expireTime) {
            // Scene keys are compared as strings, so the int i must match the decimal text form of
            // the key.
            String valueOf = String.valueOf(i);
            String optString = jSONObject.optString(LOG_TYPE);
            synchronized (this) {
                if (DowngradeConfig.LogTypeKey.SERVICE_MONITOR.key.equals(optString)) {
                    String optString2 = jSONObject.optString(SERVICE_KEY);
                    DowngradeConfig.DowngradeRule downgradeRule = this.config.ruleMap.get(DowngradeConfig.LogTypeKey.SERVICE_MONITOR);
                    if (downgradeRule != null) {
                        JSONObject jSONObject2 = downgradeRule.scenes.get(valueOf);
                        // A scene entry of 1 allows sending and any other value blocks it. A
                        // missing key reads as -1, so the rule's defaultResult applies. For
                        // example, with scenes {"3": {"x": 0}}, i = 3 and service "x", the result
                        // is false.
                        if (jSONObject2 != null && jSONObject2.optInt(optString2, -1) != -1) {
                            if (jSONObject2.optInt(optString2, -1) != 1) {
                                bool = false;
                            }
                            return bool.booleanValue();
                        }
                        return downgradeRule.defaultResult;
                    }
                } else {
                    DowngradeConfig.DowngradeRule downgradeRule2 = this.config.ruleMap.get(DowngradeConfig.LogTypeKey.OTHER_LOG_TYPE);
                    if (downgradeRule2 != null) {
                        JSONObject jSONObject3 = downgradeRule2.scenes.get(valueOf);
                        // Logs other than service monitor are matched on their log_type value
                        // instead of the service name.
                        if (jSONObject3 != null && jSONObject3.optInt(optString, -1) != -1) {
                            if (jSONObject3.optInt(optString, -1) != 1) {
                                bool = false;
                            }
                            return bool.booleanValue();
                        }
                        return downgradeRule2.defaultResult;
                    }
                }
                return bool.booleanValue();
            }
        }
        return bool.booleanValue();
    }

    public static DowngradeManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, "ec0c9a0cd82417365665bb20e971dc0c");
        if (proxyResult != null) {
            return (DowngradeManager) proxyResult.result;
        }
        // The holder class is initialized on first access, so the JVM creates the single instance
        // lazily and only once.
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        public static ChangeQuickRedirect patchRedirect;
        private static final DowngradeManager INSTANCE = new DowngradeManager();
    }
}
