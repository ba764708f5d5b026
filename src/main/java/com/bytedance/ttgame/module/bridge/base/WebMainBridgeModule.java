package com.bytedance.ttgame.module.bridge.base;

import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.model.b;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;

import org.json.JSONException;
import org.json.JSONObject;

import gsdk.impl.main.DEFAULT.BridgeMethodNames;
import gsdk.impl.main.DEFAULT.BridgeResults;

/** Base methods for the SDK's web pages: what the page needs to know about the game and SDK. */
public class WebMainBridgeModule {

    @BridgeMethod(value = BridgeMethodNames.ExperimentMethodNames.getAppInfoMethod, sync = "SYNC")
    public b getAppInfo() {
        IMainInternalService mainService = ModuleManager.INSTANCE.getService(IMainInternalService.class);
        IGameSdkConfigService configService = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
        if (mainService == null || configService == null) {
            return BridgeResults.unavailableResult("sdk is not initialized");
        }
        SdkConfig config = mainService.getSdkConfig();
        JSONObject info = new JSONObject();
        try {
            info.put("app_id", config != null ? config.appId : "");
            info.put("channel_op", config != null ? config.getChannelOp() : "");
            info.put("sdk_version", configService.getSdkVersion());
            info.put("device_id", mainService.getDeviceId());
            info.put("sdk_open_id", configService.getUniqueId());
            info.put("os", "android");
        } catch (JSONException e) {
            return BridgeResults.errorResult();
        }
        return BridgeResults.successResult(info);
    }
}
