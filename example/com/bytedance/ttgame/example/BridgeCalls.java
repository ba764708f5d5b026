package com.bytedance.ttgame.example;

import com.bytedance.ttgame.framework.gbridge.GBridgeManager;
import com.bytedance.ttgame.framework.gbridge.plugin.UnityApplicationProvider;
import com.bytedance.ttgame.module.main.bridge.BridgeModules;
import com.bytedance.ttgame.module.main.bridge.common.InitialAbilityProvider;
import com.unity3d.player.UnityPlayer;

import java.util.Map;
import java.util.function.Consumer;

/**
 * The Unity bridge, the example playing Unity's side: it calls GBridgeManager by tunnel and call
 * name with JSON parameters, prints each answer, and prints the callbacks and events Unity's
 * player receives.
 */
final class BridgeCalls {
    private static boolean registered;

    private BridgeCalls() {
    }

    /** What the Unity host does once: registers the SDK's bridge modules. */
    static void registerModules(GameActivity activity) {
        UnityPlayer.currentActivity = activity;
        if (!registered) {
            registered = true;
            BridgeModules.register(new UnityApplicationProvider(activity.getApplication()),
                    new InitialAbilityProvider(activity));
        }
    }

    private static void call(Consumer<String> out, String tunnel, String callName, String params, String callbackId) {
        out.accept(tunnel + "." + callName + "(" + params + ") -> "
                + GBridgeManager.call(tunnel, callName, params, callbackId));
    }

    static void register(Map<String, ExampleCalls.Call> calls) {
        calls.put("bridge", (activity, out, done) -> {
            registerModules(activity);
            UnityPlayer.setMessageListener(message -> out.accept("Unity got " + message));
            call(out, "sdk", "isMiDeviceAndUnionPay", "{}", "1");
            call(out, "sdk", "requestUnknownThing", "{}", "2");
            call(out, "sdk", "fetchDeviceInfo", "{\"timeout\":\"soon\"}", "3");
            call(out, "nowhere", "loadAd", "{}", "4");
            call(out, "monitor", "startSpan", "{\"moduleName\":\"game\",\"taskName\":\"load\"}", "5");
            done.run();
        });
    }
}
