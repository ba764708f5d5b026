package com.bytedance.ttgame.module.rewardvideo.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.framework.gbridge.GBridgeManager;
import com.bytedance.ttgame.framework.gbridge.plugin.UnityApplicationProvider;
import com.bytedance.ttgame.library.boot_manager.SubModuleContext;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.advertisement.Task;
import com.bytedance.ttgame.module.main.bridge.BridgeModules;
import com.bytedance.ttgame.module.main.bridge.common.InitialAbilityProvider;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.sirius.nga.ad.NGAdManager;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoModuleTest {

    @Test
    public void unityLoadsAndShowsARewardVideoThroughTheBridgeAndHearsEachStatus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ModuleManager.INSTANCE.setAppContext(app);
        SdkCoreData.getInstance().init(app, null, Map.of("app_id", "ad-app", "ad_placement_id", "place-2"));
        NGAdManager.setPlacementReward("place-2", "gem", 5f);
        UnityPlayer.currentActivity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        List<JSONObject> events = new ArrayList<>();
        UnityPlayer.setMessageListener(message -> {
            try {
                events.add(new JSONObject(message.message));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        new Task(new SubModuleContext(app, null)).init();
        BridgeModules.register(new UnityApplicationProvider(app), new InitialAbilityProvider(app));

        GBridgeManager.call("rewardVideo", "setAdParam", "{\"param\":{\"userId\":\"p1\",\"customData\":\"c\"}}", "1");
        GBridgeManager.call("rewardVideo", "loadAd", "{}", "2");
        shadowOf(Looper.getMainLooper()).idle();
        GBridgeManager.call("rewardVideo", "showAd", "{}", "3");
        shadowOf(Looper.getMainLooper()).idle();

        List<String> seen = new ArrayList<>();
        for (JSONObject event : events) {
            JSONObject data = event.getJSONObject("data");
            seen.add(event.getString("event") + " " + (data.has("status") ? data.getInt("status") : data.getInt("code")));
        }
        assertEquals(List.of("loadAd 0", "showAd 3", "showAd 7", "showAd 4", "showAd 1"), seen);
        assertEquals("gem", events.get(3).getJSONObject("data").getJSONObject("data").getString("rewardName"));
    }
}
