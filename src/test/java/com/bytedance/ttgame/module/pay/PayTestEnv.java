package com.bytedance.ttgame.module.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.bytedance.ttgame.channelapi.IChannelAccount;
import com.bytedance.ttgame.channelapi.IChannelAccountChangeCallback;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.core.event.EventClient;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.event.IEventService;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.pay.api.IPayService;
import com.bytedance.ttgame.rocketapi.IRocketCnApi;
import com.bytedance.ttgame.rocketapi.pay.IPayCallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.testserver.TestServer;
import com.google.gson.Gson;
import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import gsdk.impl.core.DEFAULT.ChannelInfo;

/**
 * The SDK as the pay and channel tests start it: a UC-channel game (its "channel" config for the
 * adapter), the server addresses at a local stand-in, analytics on, player "open-1" logged in. The
 * SDK and the UC SDK keep their state for the process, so the tests run in a sandbox of their own
 * (@Config(instrumentedPackages = ...)), which they share: one channel adapter serves them all.
 */
public final class PayTestEnv {
    public static final String OPEN_ID = "open-1";

    private PayTestEnv() {
    }

    public static TestServer start() throws Exception {
        TestServer server = new TestServer().start();
        Application app = RuntimeEnvironment.getApplication();
        ModuleManager.INSTANCE.setAppContext(app);
        HashMap<String, Object> urls = new HashMap<>();
        urls.put("gsdk_server_url", server.baseUrl());
        urls.put("pay_host", server.baseUrl());
        ChannelInfo.mergeUrlConfig(null, urls);
        SdkConfig config = new SdkConfig();
        config.appId = "4321";
        config.channel = "aligames";
        config.channelOp = "aligames";
        Map<String, Object> channel = new HashMap<>();
        channel.put("game_id", "1001");
        channel.put("enable_game_self_exit", true);
        SdkCoreData.getInstance().init(app, config, channel);
        ChannelConstants.init(config, ChannelInfo.getAppChannel(), ChannelInfo.getSubChannel());
        ModuleManager.INSTANCE.getService(IEventService.class).setEventClient(EventClient.getInstance());
        IGameSdkConfigService session = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
        session.setUniqueId(OPEN_ID);
        session.setAccessToken("token-1");
        installFacadeUntilItLands();
        return server;
    }

    private static IChannelAccount channel;

    /**
     * The channel adapter as the account module loads and keeps it (one per process), initialised
     * and logged in on first use.
     */
    public static IChannelAccount channelLogin(Activity activity) throws Exception {
        if (channel != null) {
            return channel;
        }
        channel = (IChannelAccount) Class.forName("com.bytedance.ttgame.channel.RealChannel").getConstructor().newInstance();
        channel.init(activity, false, new Gson().toJson(ModuleManager.INSTANCE.getService(IMainInternalService.class)
                .getChannelConfig()), (code, message) -> { });
        channel.registerAccountChangeCallback(activity, new IChannelAccountChangeCallback() {
            @Override
            public void onSwitchAccount(String data) {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onExitGame() {
            }
        });
        AtomicReference<String> sid = new AtomicReference<>();
        channel.login(activity, "", (code, data) -> sid.set(data));
        waitFor(() -> sid.get() != null);
        return channel;
    }

    /** The names of the events the analytics stand-in got, oldest first. */
    public static List<String> events() {
        List<String> names = new ArrayList<>();
        for (JSONObject event : AppLog.getRecordedEvents()) {
            names.add(event.optString("event"));
        }
        return names;
    }

    /** Runs the main looper (its clock too) until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * The channel adapter (by reflection on RocketCn) and the engine's pay module reach the SDK
     * through the IRocketCnApi facade. Until its implementation (BaseCnChannel) is in the build,
     * the calls they make are answered here by the services they stand for; then this goes.
     */
    @SuppressWarnings("unchecked")
    private static void installFacadeUntilItLands() throws Exception {
        if (ModuleManager.INSTANCE.getService(IRocketCnApi.class) != null) {
            return;
        }
        Object facade = Proxy.newProxyInstance(PayTestEnv.class.getClassLoader(), new Class<?>[]{IRocketCnApi.class}, (proxy, method, args) -> {
            IMainInternalService main = ModuleManager.INSTANCE.getService(IMainInternalService.class);
            switch (method.getName()) {
                case "getComponent":
                    return proxy;
                case "getSdkOpenId":
                    return ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUniqueId();
                case "queryGoods":
                    ModuleManager.INSTANCE.getService(IPayService.class).queryGoods((Context) args[0], (QueryGoodsParams) args[1], (IPayCallback<RocketGoods>) args[2]);
                    return null;
                case "pay":
                    ModuleManager.INSTANCE.getService(IPayService.class).pay((Activity) args[0], (RocketPayInfo) args[1], (IPayCallback<RocketPayResult>) args[2]);
                    return null;
                case "onEvent":
                    main.sendLog((String) args[0], (JSONObject) args[1]);
                    return null;
                case "monitorEvent":
                    main.monitorEvent((String) args[0], (JSONObject) args[1], (JSONObject) args[2], (JSONObject) args[3]);
                    return null;
                default:
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            }
        });
        Field field = ModuleManager.class.getDeclaredField("services");
        field.setAccessible(true);
        ((Map<String, Object>) field.get(ModuleManager.INSTANCE)).put("com.bytedance.ttgame.channel.Proxy__BaseCnChannel", facade);
    }
}
