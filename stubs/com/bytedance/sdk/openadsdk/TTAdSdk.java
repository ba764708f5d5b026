/*
 * Stand-in for the open ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): init checks the config,
 * start makes the SDK ready (answering on the main Looper), and its ad manager loads reward videos that
 * report, when shown, shown -> video complete -> reward verify -> reward arrived -> closed. No network.
 * The reward of a code id, which the ad platform's console would set, comes from setCodeReward.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class TTAdSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, String> REWARD_NAMES = new HashMap<>();
    private static final Map<String, Integer> REWARD_AMOUNTS = new HashMap<>();
    private static final TTAdManager AD_MANAGER = context -> new AdNative();
    private static TTAdConfig config;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static boolean init(Context context, TTAdConfig adConfig) {
        if (context == null || adConfig == null || TextUtils.isEmpty(adConfig.appId)) {
            return false;
        }
        config = adConfig;
        return true;
    }

    public static void start(final Callback callback) {
        MAIN.post(() -> {
            if (config == null) {
                callback.fail(2, "sdk not initialized");
                return;
            }
            ready = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return ready ? AD_MANAGER : null;
    }

    /** The reward an ad of this code id grants when watched to the end (none set: "" and 0). */
    public static synchronized void setCodeReward(String codeId, String rewardName, int rewardAmount) {
        REWARD_NAMES.put(codeId, rewardName);
        REWARD_AMOUNTS.put(codeId, rewardAmount);
    }

    private static final class AdNative implements TTAdNative {
        @Override
        public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
            MAIN.post(() -> {
                if (listener == null) {
                    return;
                }
                if (!ready) {
                    listener.onError(2, "sdk not ready");
                    return;
                }
                if (adSlot == null || TextUtils.isEmpty(adSlot.codeId)) {
                    listener.onError(3, "code id is empty");
                    return;
                }
                final RewardVideoAd ad;
                synchronized (TTAdSdk.class) {
                    ad = new RewardVideoAd(REWARD_NAMES.getOrDefault(adSlot.codeId, ""),
                            REWARD_AMOUNTS.getOrDefault(adSlot.codeId, 0));
                }
                listener.onRewardVideoAdLoad(ad);
                MAIN.post(() -> {
                    ad.cached = true;
                    listener.onRewardVideoCached();
                    listener.onRewardVideoCached(ad);
                });
            });
        }
    }

    private static final class RewardVideoAd implements TTRewardVideoAd {
        private final String rewardName;
        private final int rewardAmount;
        private boolean cached;
        private boolean shown;
        private RewardAdInteractionListener listener;

        RewardVideoAd(String rewardName, int rewardAmount) {
            this.rewardName = rewardName;
            this.rewardAmount = rewardAmount;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            final RewardAdInteractionListener l = listener;
            if (activity == null || !cached || shown) {
                if (l != null) {
                    MAIN.post(() -> l.onVideoError());
                }
                return;
            }
            shown = true;
            if (l == null) {
                return;
            }
            final Bundle extras = new Bundle();
            extras.putString("reward_extra_key_reward_name", rewardName);
            extras.putInt("reward_extra_key_reward_amount", rewardAmount);
            MAIN.post(() -> l.onAdShow());
            MAIN.post(() -> l.onVideoComplete());
            MAIN.post(() -> l.onRewardVerify(true, rewardAmount, rewardName, 0, ""));
            MAIN.post(() -> l.onRewardArrived(true, 0, extras));
            MAIN.post(() -> l.onAdClose());
        }
    }
}
