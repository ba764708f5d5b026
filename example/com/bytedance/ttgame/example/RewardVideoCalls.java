package com.bytedance.ttgame.example;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.gbridge.GBridgeManager;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.rewardvideo.api.IRewardVideoService;
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoLoadListener;
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoParam;
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoStatusListener;
import com.elnonix.bridge.OpenAdsBridge;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

import cn.sirius.nga.ad.NGAdManager;

/**
 * Reward video calls: through IRewardVideoService, through the bridge as a Unity game (the
 * example plays Unity's side), and a Unity game's reward video over the open ad SDK
 * (OpenAdsBridge).
 */
final class RewardVideoCalls {
    private static boolean started;

    private RewardVideoCalls() {
    }

    /** The ad network's reward for the game's placement (its config is the game's channel config, read at the start). */
    private static void start(GameActivity activity) {
        if (started) {
            return;
        }
        started = true;
        NGAdManager.setPlacementReward("example-placement", "diamond", 10f);
    }

    static void register(Map<String, ExampleCalls.Call> calls) {
        calls.put("rewardVideo", (activity, out, done) -> {
            start(activity);
            IRewardVideoService service = ModuleManager.INSTANCE.getService(IRewardVideoService.class);
            RewardVideoParam param = new RewardVideoParam();
            param.setUserId("example-player");
            param.setCustomData("level-1");
            service.setRewardVideoAdParam(param);
            RewardVideoStatusListener status = new RewardVideoStatusListener() {
                @Override
                public void onRewardAdClosed() {
                    out.accept("closed");
                    done.run();
                }

                @Override
                public void onRewardAdError(GSDKError error) {
                    out.accept("show error " + error);
                    done.run();
                }

                @Override
                public void onRewardAdOpened() {
                    out.accept("opened");
                }

                @Override
                public void onRewarded(Map<String, Object> rewardInfo) {
                    out.accept("rewarded " + rewardInfo);
                }

                @Override
                public void onAdClicked() {
                    out.accept("clicked");
                }

                @Override
                public void onVideoPlayStart() {
                    out.accept("play start");
                }

                @Override
                public void onVideoPlayComplete() {
                    out.accept("play complete");
                }

                @Override
                public void onAdVideoSkipped() {
                    out.accept("skipped");
                }
            };
            service.loadAd(activity, new RewardVideoLoadListener() {
                @Override
                public void onRewardVideoLoadError(GSDKError gsdkError) {
                    out.accept("load error " + gsdkError);
                    done.run();
                }

                @Override
                public void onRewardVideoLoadSuccess() {
                    out.accept("loaded");
                    service.showAd(activity, status);
                }
            });
        });
        // Plays the Unity game: calls the bridge by name and prints the events Unity's player gets.
        calls.put("bridgeRewardVideo", (activity, out, done) -> {
            start(activity);
            UnityPlayer.currentActivity = activity;
            UnityPlayer.setMessageListener(message -> {
                out.accept("Unity got " + message);
                if (message.message.contains("\"event\":\"loadAd\"")) {
                    out.accept("rewardVideo.showAd -> " + GBridgeManager.call("rewardVideo", "showAd", "{}", "3"));
                } else if (message.message.contains("\"status\":1") || message.message.contains("\"status\":2")) {
                    UnityPlayer.setMessageListener(null);
                    done.run();
                }
            });
            BridgeCalls.registerModules(activity);
            out.accept("rewardVideo.setAdParam -> " + GBridgeManager.call("rewardVideo", "setAdParam",
                    "{\"param\":{\"userId\":\"example-player\",\"customData\":\"level-2\"}}", "1"));
            out.accept("rewardVideo.loadAd -> " + GBridgeManager.call("rewardVideo", "loadAd", "{}", "2"));
        });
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
