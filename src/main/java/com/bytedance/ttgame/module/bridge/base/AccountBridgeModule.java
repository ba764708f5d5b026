package com.bytedance.ttgame.module.bridge.base;

import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.model.b;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;

import gsdk.impl.main.DEFAULT.BridgeMethodNames;
import gsdk.impl.main.DEFAULT.BridgeResults;

/**
 * Account methods for the SDK's web pages. The log-off page calls logout when the account is
 * logged off; the page's opener clears the local account when the page is left.
 */
public class AccountBridgeModule {

    @BridgeMethod(value = BridgeMethodNames.ExperimentMethodNames.logoutMethod, sync = "SYNC")
    public b logout() {
        IGameSdkConfigService configService = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
        if (configService == null) {
            return BridgeResults.unavailableResult("config service is null");
        }
        configService.setIsLogoff(true);
        return BridgeResults.defaultSuccessResult();
    }
}
