package com.bytedance.ttgame.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.gbridge.GBridgeManager;
import com.bytedance.ttgame.framework.gbridge.plugin.UnityApplicationProvider;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.CoreDataModel;
import com.bytedance.ttgame.main.internal.HeadsetPluggedResult;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.main.bridge.BridgeModules;
import com.bytedance.ttgame.module.main.bridge.common.InitialAbilityProvider;
import com.bytedance.ttgame.rocketapi.IRocketCnApi;
import com.bytedance.ttgame.rocketapi.RocketCn;
import com.bytedance.ttgame.rocketapi.callback.GSDKDeviceInfoUpdateCallback;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;
import com.bytedance.ttgame.testserver.TestServer;
import com.ss.android.common.applog.AppLog;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The game's facade, RocketCn.getInstance(), with the config the example game ships
 * (example/assets). A test that starts the SDK runs in a sandbox of its own, as a fresh process.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseCnChannelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final IRocketCnApi sdk = RocketCn.getInstance();

    @Test
    @Config(instrumentedPackages = "facade.start")
    public void theStartAnswersTheDeviceIdAndTheIdentityComesFromTheConfig() throws Exception {
        TestServer server = new TestServer().start();
        InitResult answer = start(server);
        server.stop();

        String did = answer.did;
        assertFalse(did.isEmpty());
        assertEquals(did, sdk.getDeviceID(app));
        assertEquals("4321", sdk.getAppId(app));
        assertEquals("bsdk", sdk.getChannelOp(app));
        assertEquals("example_store", sdk.getDownloadSource());
        CoreDataModel core = sdk.getCoreData();
        assertEquals(did, core.deviceId);
        assertEquals(sdk.getInstallID(app), core.installId);
        assertEquals(did, sdk.getBasicData(app).get("device_id"));
        List<String> fetched = new ArrayList<>();
        sdk.fetchDeviceInfo(1000, new GSDKDeviceInfoUpdateCallback() {
            @Override
            public void onSuccess(String deviceId, String installId) {
                fetched.add(deviceId);
                fetched.add(installId);
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
        assertEquals(List.of(did, core.installId), fetched);
        sdk.setDebug(app, true);
        assertTrue(sdk.isDebugEnable());
        sdk.setDebug(app, false);
        assertFalse(sdk.isDebugEnable());
    }

    @Test
    @Config(instrumentedPackages = "facade.bridge")
    public void unitysMonitorEventAndEmulatorCheckReachTheServerThroughTheBridge() throws Exception {
        TestServer server = new TestServer().start();
        start(server);
        ShadowBuild.setModel("sdk_gphone64_arm64");
        List<UnityPlayer.Message> messages = new ArrayList<>();
        UnityPlayer.setMessageListener(messages::add);
        BridgeModules.register(new UnityApplicationProvider(app), new InitialAbilityProvider(app));
        GBridgeManager.call("sdk", "requestGMLogEvent", "{\"data\":{\"event\":\"fps_check\","
                + "\"metric\":{\"fps\":47},\"category\":{\"scene\":\"harbor\"}}}", "1");
        GBridgeManager.call("sdk", "requestIsEmulator", "{}", "2");
        waitFor(() -> !messages.isEmpty());
        server.stop();

        JSONObject event = null;
        for (JSONObject record : com.bytedance.apm.b.getRecords()) {
            if ("fps_check".equals(record.optString("service"))) {
                event = record;
            }
        }
        assertEquals("harbor", event.getJSONObject("category").getString("scene"));
        assertEquals(47, event.getJSONObject("metric").getInt("fps"));
        JSONObject verdict = new JSONObject(messages.get(0).message).getJSONObject("data");
        assertTrue(messages.toString(), verdict.optBoolean("isEmulator"));
        assertEquals(1, sdk.isAnomalous(Robolectric.buildActivity(Activity.class).setup().get()));
    }

    @Test
    public void theChannelsGeneralCallbackAndADeepLinkReachTheGame() throws Exception {
        List<JSONObject> channelAnswers = new ArrayList<>();
        sdk.registerChannelGeneralCallback(new ICallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                channelAnswers.add(result);
            }

            @Override
            public void onFailed(JSONObject result) {
            }
        });
        assertEquals(Integer.MIN_VALUE, channelAnswers.get(0).getInt("code"));

        List<String> links = new ArrayList<>();
        sdk.setDeepLinkUrlCallback(links::add);
        sdk.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("game://open?gd_label=push")));
        sdk.handleIntent(new Intent(Intent.ACTION_MAIN));
        assertEquals(List.of("game://open?gd_label=push"), links);
    }

    @Test
    @Config(instrumentedPackages = "facade.events")
    public void theGamesEventsTheTrackedSdkEventsAndTheLaunchReachTheAnalytics() throws Exception {
        sdk.initAfterAttachBaseContext(app);
        sdk.onEvent("level_start", new JSONObject().put("level", 3));
        sdk.requestTrackSDKEvent("sdk_page_shown", new JSONObject().put("page", "login"));
        sdk.onLaunchEvent(Robolectric.buildActivity(Activity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("game://open?gd_label=push"))).setup().get());

        List<String> names = new ArrayList<>();
        for (JSONObject event : AppLog.getRecordedEvents()) {
            names.add(event.optString("event"));
            if ("level_start".equals(event.optString("event"))) {
                assertEquals(3, event.getJSONObject("params").getInt("level"));
            }
            if ("mgame_launch_log".equals(event.optString("event"))) {
                assertEquals("push", event.getJSONObject("params").getString("gd_label"));
            }
        }
        assertTrue(names.toString(), names.contains("level_start"));
        assertTrue(names.toString(), names.contains("mgame_sdk_page_shown"));
        assertTrue(names.toString(), names.contains("mgame_launch_log"));
    }

    @Test
    public void deviceStateFollowsTheBatteryTheHeadsetAndTheNetwork() {
        List<Boolean> charging = new ArrayList<>();
        sdk.batteryRegisterReceiver(app, charging::add);
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 40);
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 39);
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 39);
        sdk.batteryUnregisterReceiver(app);
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 39);
        assertEquals(List.of(false, true), charging);
        assertFalse(sdk.isCharging(app));
        assertEquals(0.39, sdk.getBatteryLevel(app), 1e-9);

        List<Boolean> headset = new ArrayList<>();
        sdk.headsetRegisterReceiver(app, headset::add);
        app.sendBroadcast(new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1));
        app.sendBroadcast(new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), headset);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Boolean> plugged = new AtomicReference<>();
        sdk.isHeadsetPlugged(activity, new ICallback<HeadsetPluggedResult>() {
            @Override
            public void onSuccess(HeadsetPluggedResult result) {
                plugged.set(result.isPlugged);
            }

            @Override
            public void onFailed(HeadsetPluggedResult result) {
            }
        });
        assertEquals(Boolean.TRUE, plugged.get());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(11), wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        assertEquals(1, sdk.getCurrentNetState(app));
    }

    /** The game's start with the example's config, its server URL pointed at the stand-in. */
    private InitResult start(TestServer server) throws Exception {
        sdk.setSDKConfig(Collections.singletonMap("gsdk_server_url", server.baseUrl()));
        sdk.initAfterAttachBaseContext(app);
        AtomicReference<InitResult> answer = new AtomicReference<>();
        sdk.init(app, new InitCallback() {
            @Override
            public void onSuccess(InitResult result) {
                answer.set(result);
            }

            @Override
            public void onFailed(GSDKError error) {
                throw new AssertionError(error.getMessage());
            }
        });
        waitFor(() -> answer.get() != null);
        waitFor(() -> ModuleManager.INSTANCE.getService(ICloudService.class).isRequestSuccess());
        return answer.get();
    }

    private void battery(int status, int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (its clock too) until the condition holds (15 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
