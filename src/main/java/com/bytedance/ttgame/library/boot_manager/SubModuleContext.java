package com.bytedance.ttgame.library.boot_manager;

import android.content.Context;

import com.bytedance.ttgame.core.SdkConfig;

/** What a boot task is given: the app context and the SDK config. */
public class SubModuleContext {
    private final Context context;
    private final SdkConfig sdkConfig;

    public SubModuleContext(Context context, SdkConfig sdkConfig) {
        this.context = context;
        this.sdkConfig = sdkConfig;
    }

    public Context getContext() {
        return context;
    }

    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }
}
