package com.bytedance.ttgame.main.internal.init;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.cache.ICacheService;
import com.bytedance.ttgame.sdk.module.utils.AppInfoUtil;

/**
 * Drops the SDK's cached device data ("gsdk_cache_repo") when the game was updated since it was
 * written, so values of the old version are not reported for the new one.
 */
public class CleanCacheData {
    private static final String SP_NAME = "gsdk_clean_cache";
    private static final String KEY_VERSION_CODE = "cached_version_code";
    private static final String CACHE_REPO = "gsdk_cache_repo";
    private static final CleanCacheData INSTANCE = new CleanCacheData();

    public static CleanCacheData getInstance() {
        return INSTANCE;
    }

    public void updateCachedData(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        int versionCode = AppInfoUtil.getAppVersionCode(context);
        int cached = sp.getInt(KEY_VERSION_CODE, versionCode);
        if (cached != versionCode) {
            ICacheService cacheService = ModuleManager.INSTANCE.getService(ICacheService.class);
            if (cacheService != null) {
                cacheService.clear(CACHE_REPO);
            }
        }
        sp.edit().putInt(KEY_VERSION_CODE, versionCode).apply();
    }
}
