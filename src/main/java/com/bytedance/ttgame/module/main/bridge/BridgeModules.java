package com.bytedance.ttgame.module.main.bridge;

import com.bytedance.ttgame.framework.gbridge.GBridgeManager;
import com.bytedance.ttgame.framework.gbridge.IApplicationProvider;
import com.bytedance.ttgame.framework.gbridge.module.BaseModule;
import com.bytedance.ttgame.framework.gbridge.plugin.SdkLog;
import com.bytedance.ttgame.module.main.bridge.common.IInitialAbilityProvider;
import com.bytedance.ttgame.module.rewardvideo.bridge.RewardVideoModule;

/**
 * Creates the SDK's bridge modules and registers them with GBridgeManager, each on its tunnel.
 * The pay module is registered when the pay component is in the app.
 */
public final class BridgeModules {
    public static final String TUNNEL_SDK = "sdk";
    public static final String TUNNEL_PAY = "pay";
    public static final String TUNNEL_MONITOR = "monitor";
    public static final String TUNNEL_REWARD_VIDEO = "rewardVideo";

    private static final String PAY_MODULE = "com.bytedance.ttgame.module.account.bridge.PayModule";

    private BridgeModules() {
    }

    public static void register(IApplicationProvider application, IInitialAbilityProvider initialAP) {
        GBridgeManager.registerModule(new SdkModule(TUNNEL_SDK, application, initialAP));
        GBridgeManager.registerModule(new MonitorModule(TUNNEL_MONITOR));
        GBridgeManager.registerModule(new RewardVideoModule(TUNNEL_REWARD_VIDEO, application));
        try {
            GBridgeManager.registerModule((BaseModule) Class.forName(PAY_MODULE)
                    .getConstructor(String.class, IApplicationProvider.class)
                    .newInstance(TUNNEL_PAY, application));
        } catch (ReflectiveOperationException e) {
            SdkLog.i("BridgeModules", "no pay module: " + e);
        }
    }
}
