package com.bytedance.ttgame.core.utils;

import android.os.Bundle;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.cache.ICacheService;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Extra analytics header values the SDK's remote settings ask for (setting
 * "gsdk_extra_common_params", an object of name to value), read again on each header build.
 */
public class ExtraCommonParamsUtils {
    private static final String SETTINGS_KEY = "gsdk_extra_common_params";
    private static volatile ICacheService sCacheService;

    public static void init() {
        sCacheService = ModuleManager.INSTANCE.getService(ICacheService.class);
    }

    public static void putExtraCommonParams(Bundle bundle) {
        ICacheService cacheService = sCacheService;
        JSONObject extra = cacheService == null ? null : cacheService.optJsonObject(SETTINGS_KEY);
        if (bundle == null || extra == null) {
            return;
        }
        Iterator<String> keys = extra.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!bundle.containsKey(key)) {
                bundle.putString(key, extra.optString(key));
            }
        }
    }
}
