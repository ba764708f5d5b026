package com.bytedance.ttgame.example;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elnonix.bridge.OpenAdsBridge;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

/** Reward video calls: a Unity game's reward video over the open ad SDK (OpenAdsBridge). */
final class RewardVideoCalls {
    private RewardVideoCalls() {
    }

    static void register(Map<String, ExampleCalls.Call> calls) {
        // Plays the Unity game: C# calls OpenAdsBridge's static methods and gets UnitySendMessage back.
        calls.put("openAdsRewardVideo", (activity, out, done) -> {
            UnityPlayer.currentActivity = activity;
            TTAdSdk.setCodeReward("example-code", "gold", 50);
            UnityPlayer.setMessageListener(message -> {
                out.accept("Unity got " + message);
                switch (message.methodName) {
                    case "OnAdSdkInitSuccess":
                        OpenAdsBridge.LoadRewardVideo("example-code");
                        break;
                    case "OnRewardVideoLoadSuccess":
                        out.accept("IsRewardVideoReady = " + OpenAdsBridge.IsRewardVideoReady());
                        // Shown on a later turn, once the ad has also been cached.
                        new Handler(Looper.getMainLooper()).post(OpenAdsBridge::ShowRewardVideo);
                        break;
                    case "OnRewardVideoClosed":
                    case "OnAdSdkInitFailed":
                    case "OnRewardVideoLoadFailed":
                        UnityPlayer.setMessageListener(null);
                        done.run();
                        break;
                    default:
                        break;
                }
            });
            OpenAdsBridge.SetGameObjectName("AdsReceiver");
            OpenAdsBridge.Init(activity, "example-app", "Example Game", true);
            OpenAdsBridge.Start(activity);
        });
    }
}
