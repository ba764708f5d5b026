package com.bytedance.ttgame.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.rocketapi.IRocketCnMiniApi;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.testserver.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The SDK's start through the mini API, as a game makes it, with the config the example game ships
 * (example/assets) and its server addresses pointed at the local stand-in. The SDK keeps its start
 * state for the process, so each test runs in a sandbox of its own (a distinct instrumentedPackages
 * entry), as a fresh process would.
 */
@RunWith(RobolectricTestRunner.class)
public class RocketCnMiniStartTest {
    private TestServer server;
    private Application app;
    private IRocketCnMiniApi mini;
    private NetworkInfo online;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        app = RuntimeEnvironment.getApplication();
        mini = ModuleManager.INSTANCE.getService(IRocketCnMiniApi.class);
        online = connectivity().getActiveNetworkInfo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @Config(instrumentedPackages = "start.fresh")
    public void initAnswersTheRegisteredDeviceIdAndTheIdentityComesFromTheConfig() throws Exception {
        start(30000);
        Answer answer = init();
        assertNull(answer.error);
        InitResult result = answer.result;
        assertEquals(0, result.code);
        assertFalse(result.did.isEmpty());
        assertEquals(result.did, mini.getDeviceID());
        assertEquals(result.did, app.getSharedPreferences("device_register", Context.MODE_PRIVATE)
                .getString("device_id", null));
        ICoreInternalService core = ModuleManager.INSTANCE.getService(ICoreInternalService.class);
        assertFalse(core.getInstallId().isEmpty());
        assertEquals("4321", mini.getSDKConfig().appId);
        assertEquals("bsdk", core.getSdkConfig().channel);
        assertEquals(server.baseUrl(), ChannelConstants.GSDK_SERVER_URL);
        waitFor(() -> server.receivedRequests().stream().anyMatch(r -> r.path().equals("/gsdk/settings")));
    }

    @Test
    @Config(instrumentedPackages = "start.restart")
    public void afterARestartInitAnswersTheIdKeptOnTheDeviceEvenOffline() throws Exception {
        app.getSharedPreferences("device_register", Context.MODE_PRIVATE).edit()
                .putString("device_id", "1234567890123456789").putString("install_id", "9876543210987654321").commit();
        networkConnected(false);
        start(30000);
        Answer answer = init();
        assertNotNull(answer.result);
        assertEquals("1234567890123456789", answer.result.did);
    }

    @Test
    @Config(instrumentedPackages = "start.offline")
    public void aFirstStartWithoutNetworkFailsAndARetryOnceOnlineSucceeds() throws Exception {
        networkConnected(false);
        start(4000);
        Answer offline = init();
        assertNull(offline.result);
        assertEquals(-901003, offline.error.getCode());

        networkConnected(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Answer retry = init();
        assertNull(retry.error);
        assertTrue(retry.result.did.length() > 0);
        assertEquals(retry.result.did, mini.getDeviceID());
    }

    private void start(long initTimeoutMs) {
        Map<String, Object> config = new HashMap<>();
        config.put("gsdk_server_url", server.baseUrl());
        config.put("gsdkInitTimeout", initTimeoutMs);
        mini.setSDKConfig(config);
        mini.initAfterAttachBaseContext(app);
    }

    /** init's answer, waited for. */
    private Answer init() throws InterruptedException {
        Answer answer = new Answer();
        mini.init(app, answer);
        waitFor(() -> answer.result != null || answer.error != null);
        return answer;
    }

    private static final class Answer implements InitCallback {
        InitResult result;
        GSDKError error;

        @Override
        public void onSuccess(InitResult initResult) {
            result = initResult;
        }

        @Override
        public void onFailed(GSDKError gsdkError) {
            error = gsdkError;
        }
    }

    private void networkConnected(boolean connected) {
        shadowOf(connectivity()).setActiveNetworkInfo(connected ? online : null);
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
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
