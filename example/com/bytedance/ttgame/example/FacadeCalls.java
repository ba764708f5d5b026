package com.bytedance.ttgame.example;

import android.app.Application;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.main.internal.HeadsetPluggedResult;
import com.bytedance.ttgame.rocketapi.IRocketCnApi;
import com.bytedance.ttgame.rocketapi.RocketCn;
import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The game's facade (RocketCn.getInstance()) once started: who the game and the device are, the
 * environment switches, an event, device state.
 */
final class FacadeCalls {
    private FacadeCalls() {
    }

    static void register(Map<String, ExampleCalls.Call> calls) {
        calls.put("facade.identity", (activity, out, done) -> {
            IRocketCnApi sdk = RocketCn.getInstance();
            Application app = activity.getApplication();
            out.accept("app id " + sdk.getAppId(app) + ", SDK version " + sdk.getGSDKVersion());
            out.accept("device id " + sdk.getDeviceID(app) + ", install id " + sdk.getInstallID(app)
                    + ", client did " + sdk.getClientDID(app));
            out.accept("channel " + sdk.getChannel(app) + ", channel op " + sdk.getChannelOp(app)
                    + ", login op " + sdk.getLoginChannelOp() + ", pay op " + sdk.getPayChannelOp()
                    + ", channel model " + sdk.getChannelModel() + ", download source " + sdk.getDownloadSource());
            out.accept("core data " + sdk.getCoreData());
            out.accept("basic data " + sdk.getBasicData(app));
            out.accept("started at " + sdk.getApplicationStartTime() + ", cloud runtime " + sdk.isCloudRuntime()
                    + ", device register non-blocking " + sdk.isDRNoneBlockOpEnable());
            sdk.setPlayerDeviceId("example-player-device");
            out.accept("player device id " + sdk.getPlayerDeviceId());
            done.run();
        });
        calls.put("facade.switches", (activity, out, done) -> {
            IRocketCnApi sdk = RocketCn.getInstance();
            Application app = activity.getApplication();
            sdk.setDebug(app, true);
            sdk.setSandbox(app, true);
            sdk.setBoe(app, false, "prod");
            sdk.setRNDebugEnable(app, true);
            sdk.setGMPatchVersion(app, "1.0.1");
            out.accept("debug " + sdk.isDebugEnable() + ", sandbox " + sdk.isSandboxEnable(app) + ", BOE "
                    + sdk.isBOEEnable(app) + ", RN debug " + sdk.isRNDebugEnable(app));
            sdk.setDebug(app, false);
            sdk.setSandbox(app, false);
            sdk.setRNDebugEnable(app, false);
            out.accept("debug " + sdk.isDebugEnable() + ", sandbox " + sdk.isSandboxEnable(app)
                    + ", RN debug " + sdk.isRNDebugEnable(app));
            done.run();
        });
        calls.put("facade.event", (activity, out, done) -> {
            RocketCn.getInstance().onEvent("example_level_start", new JSONObject().put("level", 3));
            List<JSONObject> recorded = AppLog.getRecordedEvents();
            out.accept("the analytics got " + recorded.get(recorded.size() - 1));
            done.run();
        });
        calls.put("facade.device", (activity, out, done) -> {
            IRocketCnApi sdk = RocketCn.getInstance();
            Application app = activity.getApplication();
            out.accept("charging " + sdk.isCharging(app) + ", battery " + sdk.getBatteryLevel(app)
                    + ", net state " + sdk.getCurrentNetState(app) + ", operator " + sdk.getNetworkOperator(app));
            sdk.isHeadsetPlugged(activity, new ICallback<HeadsetPluggedResult>() {
                @Override
                public void onSuccess(HeadsetPluggedResult result) {
                    out.accept("headset plugged " + result.isPlugged);
                }

                @Override
                public void onFailed(HeadsetPluggedResult result) {
                    out.accept("headset unknown " + result.gsdkError);
                }
            });
            sdk.setCurrentWindowBrightness(activity, 0.6f);
            out.accept("window brightness " + sdk.getCurrentWindowBrightness(activity)
                    + ", screen brightness " + sdk.getScreenBrightness(activity));
            done.run();
        });
    }
}
