package com.bytedance.ttgame.framework.gbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;

import com.bytedance.ttgame.framework.gbridge.plugin.UnityApplicationProvider;
import com.bytedance.ttgame.module.main.bridge.BridgeModules;
import com.bytedance.ttgame.module.main.bridge.common.IInitialAbilityProvider;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GBridgeManagerTest {

    /** The host's init, still running when the engine first asks and finished a few seconds later. */
    private static final class HostInit implements IInitialAbilityProvider {
        Pair<Integer, String> status = STATUS_INITING;

        @Override
        public Pair<Integer, String> getInitResult() {
            return status;
        }

        @Override
        public void initSdk(InitCallback callback) {
        }
    }

    @Test
    public void theEngineCallsModulesByTunnelAndCallName() throws Exception {
        List<UnityPlayer.Message> messages = new ArrayList<>();
        UnityPlayer.setMessageListener(messages::add);
        HostInit hostInit = new HostInit();
        BridgeModules.register(new UnityApplicationProvider(RuntimeEnvironment.getApplication()), hostInit);

        JSONObject sync = new JSONObject(GBridgeManager.call("sdk", "isMiDeviceAndUnionPay", null, "1"));
        assertEquals(0, sync.getInt("code"));
        assertFalse(sync.getBoolean("data"));

        JSONObject async = new JSONObject(GBridgeManager.call("sdk", "requestSDKInit", "{}", "2"));
        assertEquals(0, async.getInt("code"));
        assertFalse(async.has("data"));
        hostInit.status = IInitialAbilityProvider.STATUS_INIT_SUCCESS;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, messages.size());
        assertEquals(GBridgeManager.METHOD_CALLBACK, messages.get(0).methodName);
        JSONObject callback = new JSONObject(messages.get(0).message);
        assertEquals("2", callback.getString("callbackId"));
        assertEquals(0, callback.getJSONObject("data").getInt("code"));
    }

    @Test
    public void unknownNamesAndBadParametersAreRefused() throws Exception {
        BridgeModules.register(new UnityApplicationProvider(RuntimeEnvironment.getApplication()), new HostInit());

        assertEquals(GBridgeManager.ERROR_UNKNOWN_TUNNEL,
                new JSONObject(GBridgeManager.call("nope", "loadAd", "{}", "1")).getInt("code"));
        assertEquals(GBridgeManager.ERROR_UNKNOWN_CALL,
                new JSONObject(GBridgeManager.call("rewardVideo", "noSuchCall", "{}", "1")).getInt("code"));
        JSONObject badTimeout = new JSONObject(GBridgeManager.call("sdk", "fetchDeviceInfo", "{\"timeout\":\"soon\"}", "1"));
        assertEquals(GBridgeManager.ERROR_BAD_PARAMETER, badTimeout.getInt("code"));
        assertTrue(badTimeout.getString("message").contains("timeout"));
        assertEquals(GBridgeManager.ERROR_BAD_PARAMETER,
                new JSONObject(GBridgeManager.call("rewardVideo", "setAdParam", "{\"param\":[1]}", "1")).getInt("code"));
        assertEquals(GBridgeManager.ERROR_BAD_PARAMETER,
                new JSONObject(GBridgeManager.call("monitor", "startSpan", "not json", "1")).getInt("code"));
    }
}
