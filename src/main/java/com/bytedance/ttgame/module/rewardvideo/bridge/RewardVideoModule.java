/*
 * Connects a bridge tunnel to the reward-video service: the calls setAdParam, loadAd, showAd and
 * exit arrive through GBridgeMethod, are posted to the main thread and forwarded to the
 * IRewardVideoService from ModuleManager. The module passes itself as both load and status
 * listener, so service callbacks come back here and are turned into JSON events on the same
 * tunnel: load results under the loadAd event, play states under showAd with a number from
 * RewardVideoAdStatus. The constructor must run first, as it registers both event names and
 * creates the handler that every call posts to.
 */
package com.bytedance.ttgame.module.rewardvideo.bridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.gbridge.GBridgeManager;
import com.bytedance.ttgame.framework.gbridge.IApplicationProvider;
import com.bytedance.ttgame.framework.gbridge.annotation.GBridgeMethod;
import com.bytedance.ttgame.framework.gbridge.annotation.GBridgeParam;
import com.bytedance.ttgame.framework.gbridge.module.BaseModule;
import com.bytedance.ttgame.framework.gbridge.utils.JsonMapper;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.rewardvideo.api.IRewardVideoService;
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoLoadListener;
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoParam;
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoStatusListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public class RewardVideoModule implements BaseModule, RewardVideoLoadListener, RewardVideoStatusListener {

    /**
     * Passed to each PatchProxy.proxy call below; a non-null result from that call makes the
     * method return without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Main-looper handler; bridge calls are posted here so the service is always called on the
     * main thread, whatever thread the call arrives on, and in the order the calls were made.
     */
    private Handler mMainHandler;
    /**
     * Supplies the current Activity at the moment a posted task runs, not when the bridge call was
     * made.
     */
    private IApplicationProvider mApplication;
    /**
     * Tunnel given to the constructor; both events are registered and sent on it, and
     * getBridgeTunnel reports it.
     */
    private String mTunnel;

    /**
     * Load results go out under the loadAd event and play states under showAd; the constructor
     * registers both names before any callback can send on them.
     */
    private static final String EVENT_AD_LOAD="loadAd";
    private static final String EVENT_AD_STATUS= "showAd";

    @Override
    public String getBridgeTunnel() {
        return mTunnel;
    }

    /**
     * Registers the two events on the tunnel here, so callbacks from any later loadAd or showAd
     * have a registered event to send on.
     */
    public RewardVideoModule(String tunnel, IApplicationProvider application) {
        mTunnel = tunnel;
        mApplication = application;
        mMainHandler = new Handler(Looper.getMainLooper());
        GBridgeManager.registerEvent(mTunnel, EVENT_AD_LOAD);
        GBridgeManager.registerEvent(mTunnel, EVENT_AD_STATUS);
    }

    /**
     * 设置广告信息，userID，customData
     */
    @GBridgeMethod(callName = "setAdParam")
    public void setAdParam(@GBridgeParam("param") JSONObject jsonParams) {
        // A non-null proxy result means the call was handled elsewhere, so nothing is parsed or
        // posted.
        if (PatchProxy.proxy(new Object[]{jsonParams}, this, changeQuickRedirect, false, "bce7d0122ad07e6013e836dd1f62fb35") != null) {
            return;
        }
        // optString yields an empty string for a missing key, so JSON without userId or customData
        // sets those fields to empty strings.
        RewardVideoParam rewardVideoAdParam = new RewardVideoParam();
        rewardVideoAdParam.setUserId(jsonParams.optString("userId"));
        rewardVideoAdParam.setCustomData(jsonParams.optString("customData"));
        // The param object is built on the calling thread and handed to the service on the main
        // thread; a setAdParam made before loadAd reaches the service first because the handler
        // keeps post order.
        mMainHandler.post(() -> {
            if (PatchProxy.proxy(new Object[]{rewardVideoAdParam}, null, changeQuickRedirect, true, "480803911cd00268988991d79996a92c") != null) {
            return;
        }
            ModuleManager.INSTANCE.getService(IRewardVideoService.class).setRewardVideoAdParam(rewardVideoAdParam);
        });
    }

    @GBridgeMethod(callName = "loadAd")
    public void loadAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b7ea783a6970653fce5a32e359d731e0") != null) {
            return;
        }
        // The Activity is read inside the posted task; this module is the load listener, so the
        // result comes back through onRewardVideoLoadSuccess or onRewardVideoLoadError.
        mMainHandler.post(() -> {
            if (PatchProxy.proxy(new Object[0], RewardVideoModule.this, changeQuickRedirect, false, "a6b649fc902393e6a9fccd95f21caf5d") != null) {
                return;
            }
            ModuleManager.INSTANCE.getService(IRewardVideoService.class).loadAd(mApplication.getCurrentActivity(), RewardVideoModule.this);
        });
    }

    @GBridgeMethod(callName = "showAd")
    public void showAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "65c0bb01b8f2abeb99d8c2d5159f21e8") != null) {
            return;
        }
        // As with loadAd, this module is passed as the status listener, so every play-state
        // callback of this show is turned into a showAd event below.
        mMainHandler.post(() -> {
            if (PatchProxy.proxy(new Object[0], RewardVideoModule.this, changeQuickRedirect, false, "354d111c06bb7c68232061b2ae0b19a7") != null) {
            return;
        }
            ModuleManager.INSTANCE.getService(IRewardVideoService.class).showAd(mApplication.getCurrentActivity(), RewardVideoModule.this);
        });
    }

    @GBridgeMethod(callName = "exit")
    public void exit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e0a9f6be50c58ea1dd04307048d1bd5d") != null) {
            return;
        }
        mMainHandler.post(() -> {
            if (PatchProxy.proxy(new Object[0], RewardVideoModule.this, changeQuickRedirect, false, "0b83112ec0e5afb0195def3200d6860f") != null) {
            return;
        }
            // The current Activity is passed where the service only needs a Context.
            ModuleManager.INSTANCE.getService(IRewardVideoService.class).exit(mApplication.getCurrentActivity());
        });
    }

    /**
     * Builds the JSON the bridge sees for a result: with an error, its code, message, extra code,
     * extra message and additional info; with null, only code 0 and an empty message, which is how
     * success is reported, matching GSDK_REWARDVIDEO_SUCCESS. Example: a load success sends
     * {"code":0,"message":""}.
     */
    public JSONObject convertGSDKErrorToJson(GSDKError error) {
        // A non-null proxy result supplies the returned JSON instead of the one built here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, "59c897c83dd6fa6b1d325089d56a057d");
        if (proxyResult != null) {
            return (JSONObject) proxyResult.result;
        }
        JSONObject jsonObject = new JSONObject();
        if (error != null) {
            BaseModule.add(jsonObject, "code", error.getCode());
            // Both a null and an empty message become "", so the message value is never null.
            BaseModule.add(jsonObject, "message", TextUtils.isEmpty(error.getMessage()) ? "" : error.getMessage());
            BaseModule.add(jsonObject, "extraErrorCode", error.getExtraErrorCode());
            BaseModule.add(jsonObject, "extraErrorMessage", error.getExtraErrorMessage());
            BaseModule.add(jsonObject, "additionalInfo", error.getAdditionalInfo());
        } else {
            BaseModule.add(jsonObject, "code", 0);
            BaseModule.add(jsonObject, "message", "");
        }
        return jsonObject;
    }
    @Override
    public void onRewardVideoLoadError(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, "b57a25c7701dc272634c1a06a0bec5ce") != null) {
            return;
        }
        // Load failure and load success share the loadAd event; the receiver tells them apart by
        // the code field.
        JSONObject jsonObject = convertGSDKErrorToJson(error);
        GBridgeManager.sendEvent(mTunnel, EVENT_AD_LOAD, jsonObject);
    }
    @Override
    public void onRewardVideoLoadSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "1b3c32a6c868e5d088d6b33c21430ddb") != null) {
            return;
        }
        // Passing null produces the success shape with code 0.
        JSONObject jsonObject = convertGSDKErrorToJson(null);
        GBridgeManager.sendEvent(mTunnel, EVENT_AD_LOAD, jsonObject);
    }
    /**
     * Wraps each play-state callback as {"status": n, "data": ...} on the showAd event, leaving
     * data out when it is null. Example: onRewardAdError sends status 2 with the error JSON as
     * data, while onRewardAdClosed sends status 1 alone.
     */
    public void sendStatusEvent(RewardVideoAdStatus status, JSONObject data) {
        if (PatchProxy.proxy(new Object[]{status, data}, this, changeQuickRedirect, false, "1837b64c66ab90b170c614c6825c6b65") != null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The fixed value from getValue is sent, not the ordinal, so reordering the enum keeps the
        // numbers the receiver expects.
        BaseModule.add(jsonObject, "status",status.getValue());
        if (data != null) {
            BaseModule.add(jsonObject, "data", data);
        }
        GBridgeManager.sendEvent(mTunnel, EVENT_AD_STATUS, jsonObject);
    }
    @Override
    public void onRewardAdClosed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "6028a69ebe2f5ec3e7fe67f81f0fd711") != null) {
            return;
        }
        sendStatusEvent(RewardVideoAdStatus.Closed, null);
    }
    @Override
    public void onRewardAdError(GSDKError error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, "4558687ab143f2b570c1186d33ccff1b") != null) {
            return;
        }
        // Errors during showing go out on the showAd event with status 2, while load errors use
        // the loadAd event instead.
        JSONObject response = convertGSDKErrorToJson(error);
        sendStatusEvent(RewardVideoAdStatus.Error, response);
    }
    @Override
    public void onRewardAdOpened() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5374eff9e421bbc334ef965f87bd0886") != null) {
            return;
        }
        sendStatusEvent(RewardVideoAdStatus.Opened, null);
    }
    @Override
    public void onRewarded(Map<String, Object> rewardInfo) {
        if (PatchProxy.proxy(new Object[]{rewardInfo}, this, changeQuickRedirect, false, "b1ff4f0621b02f7ec15915b8f66adf55") != null) {
            return;
        }
        // The reward map is converted by JsonMapper and nested under data with status 4.
        JSONObject response = JsonMapper.toJson(rewardInfo);
        sendStatusEvent(RewardVideoAdStatus.Rewarded, response);
    }
    @Override
    public void onAdClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "d5c370b4249c55986504f8fdbfa3db4c") != null) {
            return;
        }
        sendStatusEvent(RewardVideoAdStatus.Clicked, null);
    }
    @Override
    public void onVideoPlayStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "73774ed9123936a65abd5d8c426117ae") != null) {
            return;
        }
        // Play start sends status 6 with no data.
        sendStatusEvent(RewardVideoAdStatus.VideoPlayStart, null);
    }
    @Override
    public void onVideoPlayComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "4838a12170587ca26987302d9fe21871") != null) {
            return;
        }
        // Completion sends status 7 with no data; a skip is reported separately as status 8.
        sendStatusEvent(RewardVideoAdStatus.VideoPlayComplete, null);
    }
    @Override
    public void onAdVideoSkipped() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "f1e48c36af8c21f1a1e124aa2e3825ec") != null) {
            return;
        }
        // Skipping sends status 8 with no data.
        sendStatusEvent(RewardVideoAdStatus.VideoSkipped, null);
    }
}
