package com.bytedance.ttgame.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.ttgame.channelapi.IChannelAccount;
import com.bytedance.ttgame.channel.ugdata.UGDataHelper;
import com.bytedance.ttgame.channelapi.IChannelAccountChangeCallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.cache.ICacheService;
import com.bytedance.ttgame.module.pay.PayTestEnv;
import com.bytedance.ttgame.testserver.TestServer;

import com.bytedance.usergrowth.data.common.f;
import com.bytedance.usergrowth.data.common.intf.d;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.uc.gamesdk.UCGameSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The UC channel adapter as the account module loads it, against the UC SDK stand-in; the user-growth data start. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterTest {

    @Test
    @Config(instrumentedPackages = "channel.uc")
    public void loginsAskedDuringInitAreBothAnsweredAndSwitchLogoutExitReachTheGame() throws Exception {
        TestServer server = PayTestEnv.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IChannelAccount channel = (IChannelAccount) Class.forName("com.bytedance.ttgame.channel.RealChannel")
                .getConstructor().newInstance();
        List<String> seen = new CopyOnWriteArrayList<>();
        channel.init(activity, false, "{\"game_id\":\"1001\",\"enable_game_self_exit\":true}", (code, msg) -> seen.add("init " + code));
        channel.registerAccountChangeCallback(activity, new IChannelAccountChangeCallback() {
            @Override
            public void onSwitchAccount(String data) {
                seen.add("switched " + data.startsWith("{\"sid\":"));
            }

            @Override
            public void onLogout() {
                seen.add("logged out by the channel");
            }

            @Override
            public void onExitGame() {
                seen.add("game exits");
            }
        });
        channel.login(activity, "", (code, data) -> seen.add("login " + code + " " + data.startsWith("{\"sid\":")));
        channel.login(activity, "", (code, data) -> seen.add("login asked during init " + code));
        PayTestEnv.waitFor(() -> seen.size() == 3);
        UCGameSdk.defaultSdk().switchAccount();
        PayTestEnv.waitFor(() -> seen.size() == 5);
        channel.logout(activity, (code, data) -> seen.add("logout " + code));
        PayTestEnv.waitFor(() -> seen.size() == 6);
        channel.exit(activity, (code, data) -> seen.add("exit " + code + " [" + data + "]"));
        PayTestEnv.waitFor(() -> seen.size() == 8);

        assertEquals(List.of("init 0", "login 0 true", "login asked during init 0", "logged out by the channel",
                "switched true", "logout 0", "exit 0 []", "game exits"), seen);
        assertTrue(PayTestEnv.events().contains("mgame_login_channel_adapter_success"));

        // Without a game id the UC SDK can't start: each login is answered as failed.
        IChannelAccount unconfigured = (IChannelAccount) Class.forName("com.bytedance.ttgame.channel.RealChannel")
                .getConstructor().newInstance();
        unconfigured.init(activity, false, "{}", (code, msg) -> { });
        List<Integer> failed = new CopyOnWriteArrayList<>();
        unconfigured.login(activity, "", (code, data) -> failed.add(code));
        PayTestEnv.waitFor(() -> failed.size() == 1);
        unconfigured.login(activity, "", (code, data) -> failed.add(code));
        PayTestEnv.waitFor(() -> failed.size() == 2);
        assertEquals(List.of(1, 1), failed);
        server.stop();
    }

    @Test
    @Config(instrumentedPackages = "channel.uc")
    public void userGrowthDataStartsOnceItsSettingsArrive() throws Exception {
        TestServer server = PayTestEnv.start();
        ICacheService cache = ModuleManager.INSTANCE.getService(ICacheService.class);
        cache.init(RuntimeEnvironment.getApplication());
        UGDataHelper.INSTANCE.fetchSettingsAndInit(RuntimeEnvironment.getApplication());
        JsonObject settings = new JsonObject();
        settings.add("gsdk_ugdata_config", JsonParser.parseString("{\"collect_device_info\":true}"));
        server.state().table("settings").put("sdk", settings);
        cache.update();
        PayTestEnv.waitFor(() -> UGDataHelper.INSTANCE.getMIsInitialized());
        assertTrue(UGDataHelper.INSTANCE.getMIsInitialized());
        assertNotNull(f.a(d.class));
        server.stop();
    }
}
