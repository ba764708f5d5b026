/*
 * Connects Unity C# to the TTAdSdk ad SDK so a game can initialise it, load one reward video and
 * show it. Every SDK event is forwarded to Unity as a UnitySendMessage call on a named GameObject,
 * with a JSON string or "{}" as the payload. All state is held in static fields: the app context,
 * the single cached ad, a ready flag, and two per-round flags that keep the load-success and
 * reward messages from being sent twice. The expected call order is SetGameObjectName, Init,
 * Start, LoadRewardVideo, then ShowRewardVideo, and each show needs a new load. Load and show run
 * on the main thread, and every Unity message is posted to that thread.
 */
package com.elnonix.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

/**
 * Unity 激励视频桥接：封装穿山甲 SDK，
 * 通过 UnitySendMessage 把所有回调转发给 Unity C#。
 */
public class OpenAdsBridge {

    private static final String TAG = "OpenAds";

    /**
     * Bound to the main looper, so load and show logic, SDK listener setup and every
     * UnitySendMessage call run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * While this is empty, notifyUnity drops every message, so SetGameObjectName must be called
     * before Init or Start or their result messages are lost.
     */
    private static String gameObjectName = "";
    /**
     * Holds the application context rather than an Activity, so a static field does not pin a
     * screen; LoadRewardVideo refuses to run while it is null.
     */
    private static Context appContext;

    /**
     * Holds at most one ad at a time: each load clears it first and onAdClose clears it again.
     */
    private static TTRewardVideoAd rewardVideoAd;

    // 激励视频流程状态
    private static boolean rewardVideoReady;   // 缓存已就绪，可调 ShowRewardVideo
    /**
     * Cleared by LoadRewardVideo and before each show; notifyReward sets it, so only the first of
     * onRewardVerify and onRewardArrived reaches Unity.
     */
    private static boolean rewardNotified;     // 本轮广告是否已回调过奖励
    /**
     * Both onRewardVideoAdLoad and onRewardVideoCached(ad) can deliver an ad, and this flag limits
     * OnRewardVideoLoadSuccess to one message per load.
     */
    private static boolean loadNotified;       // 本轮广告是否已回调过 OnRewardVideoLoadSuccess

    private OpenAdsBridge() {
    }

    /**
     * 初始化 SDK（TTAdSdk.init）。
     */
    public static void Init(Context context, String appId, String appName, boolean isDebug) {
        // This failure reaches Unity only if SetGameObjectName already ran, because notifyUnity
        // drops messages while the name is empty.
        if (context == null) {
            Log.e(TAG, "Init failed: context is null");
            notifyUnity("OnAdSdkInitFailed", errorJson(-1, "context is null"));
            return;
        }

        appContext = context.getApplicationContext();
        Log.i(TAG, "Init with appId=" + appId + " appName=" + appName + " debug=" + isDebug);

        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(isDebug)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .useMediation(true)
                .build();

        // The boolean is only logged; Unity's success message comes from Start, not from here.
        boolean initRet = TTAdSdk.init(appContext, config);
        Log.i(TAG, "TTAdSdk.init result=" + initRet);
    }

    /**
     * 启动 SDK（TTAdSdk.start），成功/失败通过 Unity 消息回传。
     * 须在 Init 之后调用。
     */
    public static void Start(Context context) {
        // A null context keeps whatever Init stored.
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(TAG, "TTAdSdk.start success, isSdkReady=" + TTAdSdk.isSdkReady());
                notifyUnity("OnAdSdkInitSuccess", "{}");
            }

            @Override
            public void fail(int code, String msg) {
                Log.e(TAG, "TTAdSdk.start fail: code=" + code + " msg=" + msg);
                notifyUnity("OnAdSdkInitFailed", errorJson(code, msg));
            }
        });
    }

    /**
     * 设定 Unity 接收消息的 GameObject 名称。
     */
    public static void SetGameObjectName(String name) {
        // A null name becomes "", which silences notifyUnity in the same way as never setting a
        // name.
        gameObjectName = name == null ? "" : name;
        Log.i(TAG, "SetGameObjectName=" + gameObjectName);
    }

    /**
     * 拉取激励视频广告。加载完成后，广告对象被缓存，等待调用 ShowRewardVideo 展示。
     */
    public static void LoadRewardVideo(final String codeId) {
        // When called off the main thread, the work is posted, so this method returns before the
        // checks run and results arrive only as Unity messages.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Checks run in order (SDK ready, ad manager, context), and the first failure
                // sends OnRewardVideoLoadFailed with code -1 and stops.
                if (!TTAdSdk.isSdkReady()) {
                    Log.e(TAG, "LoadRewardVideo failed: sdk not ready, call Start first");
                    notifyUnity("OnRewardVideoLoadFailed", errorJson(-1, "sdk not ready"));
                    return;
                }

                TTAdManager adManager = TTAdSdk.getAdManager();
                if (adManager == null) {
                    Log.e(TAG, "LoadRewardVideo failed: adManager is null");
                    notifyUnity("OnRewardVideoLoadFailed", errorJson(-1, "adManager is null"));
                    return;
                }
                if (appContext == null) {
                    Log.e(TAG, "LoadRewardVideo failed: appContext is null, call Init first");
                    notifyUnity("OnRewardVideoLoadFailed", errorJson(-1, "appContext is null"));
                    return;
                }

                // Resetting before the request means an ad from an earlier load can't be shown
                // while this one is pending, and this round can send load and reward messages
                // afresh.
                rewardVideoAd = null;
                rewardVideoReady = false;
                rewardNotified = false;
                loadNotified = false;

                TTAdNative adNative = adManager.createAdNative(appContext);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build();
                Log.i(TAG, "LoadRewardVideo codeId=" + codeId);

                adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.e(TAG, "loadRewardVideoAd onError: code=" + code + " msg=" + msg);
                        // rewardVideoAd is already null from the reset, so only the flag needs
                        // clearing.
                        rewardVideoReady = false;
                        notifyUnity("OnRewardVideoLoadFailed", errorJson(code, msg));
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        Log.i(TAG, "onRewardVideoAdLoad");
                        // A null ad is ignored without any Unity message, so Unity then waits for
                        // the other callback or for nothing.
                        if (ad == null) return;
                        // Whichever of this callback and onRewardVideoCached(ad) runs first marks
                        // the ad ready; the later one replaces the stored ad but sends no second
                        // success message.
                        rewardVideoAd = ad;
                        rewardVideoReady = true;
                        notifyLoadedOnce();
                    }

                    @Override
                    public void onRewardVideoCached() {
                        // The no-argument variant only logs, so readiness depends on the callbacks
                        // that pass the ad.
                        Log.i(TAG, "onRewardVideoCached()");
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                        Log.i(TAG, "onRewardVideoCached(ad)");
                        if (ad == null) return;
                        rewardVideoAd = ad;
                        rewardVideoReady = true;
                        notifyLoadedOnce();
                    }
                });
            }
        });
    }

    /**
     * 展示已缓存的激励视频广告。再次展示需重新 LoadRewardVideo。
     */
    public static void ShowRewardVideo() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // A show without a ready ad is reported under the load-failure method, with code
                // -1 and msg "no ready ad".
                if (!rewardVideoReady || rewardVideoAd == null) {
                    Log.e(TAG, "ShowRewardVideo failed: no ready ad, call LoadRewardVideo first");
                    notifyUnity("OnRewardVideoLoadFailed", errorJson(-1, "no ready ad"));
                    return;
                }

                // The ad is shown over whatever Activity Unity currently exposes.
                final Activity activity = UnityPlayer.currentActivity;
                if (activity == null) {
                    Log.e(TAG, "ShowRewardVideo failed: currentActivity is null");
                    notifyUnity("OnRewardVideoLoadFailed", errorJson(-1, "activity is null"));
                    return;
                }

                // 每次展示前重新设置一份交互监听器
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i(TAG, "onAdShow");
                        notifyUnity("OnRewardVideoShown", "{}");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i(TAG, "onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.i(TAG, "onAdClose");
                        // Dropping the ad here keeps IsRewardVideoReady false until a new load
                        // succeeds.
                        rewardVideoReady = false;
                        rewardVideoAd = null;
                        notifyUnity("OnRewardVideoClosed", "{}");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i(TAG, "onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "onVideoError");
                        // A video error leaves the ad in place; only onAdClose clears it.
                        notifyUnity("OnRewardVideoError", "{}");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        Log.i(TAG, "onRewardVerify valid=" + rewardVerify + " type=" + code
                                + " name=" + rewardName + " amount=" + rewardAmount);
                        // The SDK's code is passed as rewardType and the error fields are left
                        // empty; whichever reward callback runs first wins.
                        notifyReward(rewardVerify, code, rewardName, rewardAmount, "", "");
                    }

                    /**
                     * 从 bundle 中读取
                     * reward_extra_key_reward_name / reward_extra_key_reward_amount /
                     * reward_extra_key_error_code / reward_extra_key_error_msg。
                     */
                    @Override
                    public void onRewardArrived(boolean rewardValid, int rewardType, Bundle bundle) {
                        // These defaults ("" and 0) are what Unity receives when the bundle is
                        // null or a key is absent.
                        String rewardName = "";
                        int rewardAmount = 0;
                        String errorCode = "";
                        String errorMsg = "";
                        if (bundle != null) {
                            if (bundle.containsKey("reward_extra_key_reward_name")) {
                                // String.valueOf accepts any stored type, so a numeric name
                                // arrives as its decimal text.
                                rewardName = String.valueOf(bundle.get("reward_extra_key_reward_name"));
                            }
                            rewardAmount = parseIntValue(bundle, "reward_extra_key_reward_amount");
                            if (bundle.containsKey("reward_extra_key_error_code")) {
                                errorCode = String.valueOf(bundle.get("reward_extra_key_error_code"));
                            }
                            if (bundle.containsKey("reward_extra_key_error_msg")) {
                                errorMsg = String.valueOf(bundle.get("reward_extra_key_error_msg"));
                            }
                        }
                        Log.i(TAG, "onRewardArrived valid=" + rewardValid + " type=" + rewardType
                                + " name=" + rewardName + " amount=" + rewardAmount);
                        notifyReward(rewardValid, rewardType, rewardName, rewardAmount, errorCode, errorMsg);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.i(TAG, "onSkippedVideo");
                        notifyUnity("OnRewardVideoSkipped", "{}");
                    }
                });

                // 展示前解除就绪状态，等待 Unity 重新 Load
                rewardVideoReady = false;
                // Reopens the reward guard for this show; the ready flag is already cleared above,
                // so a second ShowRewardVideo before close fails with "no ready ad".
                rewardNotified = false;
                Log.i(TAG, "ShowRewardVideo");
                rewardVideoAd.showRewardVideoAd(activity);
            }
        });
    }

    /**
     * 当前是否已有就绪（已缓存）的激励视频广告，可直接 ShowRewardVideo。
     */
    public static boolean IsRewardVideoReady() {
        // Both checks matter: after a show the ad object stays set until close, but the flag is
        // already false.
        return rewardVideoReady && rewardVideoAd != null;
    }

    private static void notifyLoadedOnce() {
        if (loadNotified) return;
        loadNotified = true;
        notifyUnity("OnRewardVideoLoadSuccess", "{}");
    }

    /**
     * An Integer is returned as is; any other value goes through its string form, so "5" gives 5,
     * a Long 7 gives 7, and "abc" or a null value (which becomes "null") gives 0, as does a
     * missing key.
     */
    private static int parseIntValue(Bundle bundle, String key) {
        if (bundle == null || !bundle.containsKey(key)) return 0;
        Object value = bundle.get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // 同一轮广告只回调一次奖励事件，避免多路回调重复
    private static void notifyReward(boolean valid, int type, String name, int amount,
                                     String errorCode, String errorMsg) {
        // A second reward callback in the same round is logged and discarded.
        if (rewardNotified) {
            Log.w(TAG, "notifyReward ignored: already notified");
            return;
        }
        // The flag is set before the JSON is built, so even a failed build blocks later reward
        // messages for this round.
        rewardNotified = true;
        try {
            JSONObject json = new JSONObject();
            // The payload looks like
            // {"isRewardValid":true,"rewardType":0,"rewardName":"","rewardAmount":0,"errorCode":"","errorMsg":""},
            // with null strings turned into "".
            json.put("isRewardValid", valid);
            json.put("rewardType", type);
            json.put("rewardName", name == null ? "" : name);
            json.put("rewardAmount", amount);
            json.put("errorCode", errorCode == null ? "" : errorCode);
            json.put("errorMsg", errorMsg == null ? "" : errorMsg);
            notifyUnity("OnRewardVideoReward", json.toString());
        } catch (Exception e) {
            Log.e(TAG, "notifyReward json error: " + e.getMessage());
        }
    }

    /**
     * For example, errorJson(-1, "sdk not ready") gives {"code":-1,"msg":"sdk not ready"}.
     */
    private static String errorJson(int code, String msg) {
        try {
            JSONObject json = new JSONObject();
            json.put("code", code);
            json.put("msg", msg == null ? "" : msg);
            return json.toString();
        } catch (Exception e) {
            // The fallback keeps the code but drops the message, so no hand-escaping of msg is
            // needed.
            return "{\"code\":" + code + ",\"msg\":\"\"}";
        }
    }

    private static void notifyUnity(final String method, final String message) {
        // Dropped messages are not queued, so setting the name later does not replay them.
        if (gameObjectName == null || gameObjectName.isEmpty()) {
            Log.w(TAG, "notifyUnity skipped: gameObjectName is empty, method=" + method);
            return;
        }
        // The message is posted even when already on the main thread, so Unity gets it after the
        // current call returns, in posting order.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // gameObjectName is read when the runnable runs, so renaming in between redirects
                // messages that are already queued.
                UnityPlayer.UnitySendMessage(gameObjectName, method, message == null ? "" : message);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        // Comparing loopers is how the code detects the main thread; when they match, the work
        // runs at once and the callers' checks finish before they return.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
