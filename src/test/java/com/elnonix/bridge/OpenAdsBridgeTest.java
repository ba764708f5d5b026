package com.elnonix.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenAdsBridgeTest {

    @Test
    public void aUnityGameLoadsAndShowsARewardVideoAndIsRewardedOnce() throws Exception {
        List<UnityPlayer.Message> messages = new ArrayList<>();
        UnityPlayer.setMessageListener(messages::add);
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        TTAdSdk.setCodeReward("code-1", "coins", 30);

        OpenAdsBridge.SetGameObjectName("AdsReceiver");
        OpenAdsBridge.Init(RuntimeEnvironment.getApplication(), "app-1", "Game", false);
        OpenAdsBridge.Start(null);
        shadowOf(Looper.getMainLooper()).idle();
        OpenAdsBridge.LoadRewardVideo("code-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OpenAdsBridge.IsRewardVideoReady());
        OpenAdsBridge.ShowRewardVideo();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> methods = new ArrayList<>();
        for (UnityPlayer.Message message : messages) {
            assertEquals("AdsReceiver", message.gameObject);
            methods.add(message.methodName);
        }
        assertEquals(List.of("OnAdSdkInitSuccess", "OnRewardVideoLoadSuccess", "OnRewardVideoShown",
                "OnRewardVideoReward", "OnRewardVideoClosed"), methods);
        JSONObject reward = new JSONObject(messages.get(3).message);
        assertEquals(30, reward.getInt("rewardAmount"));
        assertEquals("coins", reward.getString("rewardName"));
        assertTrue(reward.getBoolean("isRewardValid"));
        assertFalse(OpenAdsBridge.IsRewardVideoReady());
    }
}
