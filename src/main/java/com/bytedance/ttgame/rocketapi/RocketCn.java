package com.bytedance.ttgame.rocketapi;

import android.content.Context;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.library.module_manager.ModuleManager;

/**
 * The game's entry to the SDK: getInstance() hands out the IRocketCnApi facade that
 * ModuleManager serves.
 */
public final class RocketCn {
    private RocketCn() {
    }

    public static IRocketCnApi getInstance() {
        return ModuleManager.INSTANCE.getService(IRocketCnApi.class);
    }

    // Declared here for the channel adapter, which reaches the SDK only by reflection on RocketCn
    // (commondep: MiscUtil, GsdkDataLogger, GsdkMonitorLogger); each forwards to getInstance().

    public static <T extends IModuleApi> T getComponent(Class<T> clazz) {
        return getInstance().getComponent(clazz);
    }

    public static String getDeviceID(Context context) {
        return getInstance().getDeviceID(context);
    }

    public static String getSdkOpenId(Context context) {
        return getInstance().getSdkOpenId(context);
    }

    public static boolean isSandboxEnable(Context context) {
        return getInstance().isSandboxEnable(context);
    }
}
