package com.bytedance.ttgame.main.internal.lifecycle;

import android.content.Context;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;

/**
 * Watches the game's activities and hands their lifecycle to the registered callbacks.
 */
public interface ILifecycleService extends IModuleApi {

    void init(Context context, SdkConfig sdkConfig);

    void registerActivityLifecycleCallbacks(IActivityLifecycleCallback callback);

    void afterSdkInitialized();
}
