package com.bytedance.ttgame.module.rewardvideo.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.channel.ad.PrivacyConfig;
import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.rewardvideo.api.IRewardVideoService;
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoLoadListener;
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoParam;
import com.bytedance.ttgame.module.rewardvideo.api.RewardVideoStatusListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sirius.nga.ad.NGAdManager;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoServiceTest {

    @Test
    public void theGameInitsLoadsAndShowsARewardVideoAndIsRewarded() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleManager.INSTANCE.setAppContext(app);
        Map<String, Object> channel = new HashMap<>();
        channel.put("app_id", "ad-app");
        channel.put("app_name", "Game");
        channel.put("ad_placement_id", "place-1");
        channel.put("use_custom_config", true);
        SdkCoreData.getInstance().init(app, null, channel);
        NGAdManager.setPlacementReward("place-1", "gold", 20f);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();

        IRewardVideoService service = ModuleManager.INSTANCE.getService(IRewardVideoService.class);
        service.init(new ICallback<GSDKError>() {
            @Override
            public void onSuccess(GSDKError result) {
                events.add("init " + result.getCode());
            }

            @Override
            public void onFailed(GSDKError error) {
                events.add("init failed " + error);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        RewardVideoParam param = new RewardVideoParam();
        param.setUserId("player-1");
        param.setCustomData("level-3");
        service.setRewardVideoAdParam(param);
        service.loadAd(activity, new RewardVideoLoadListener() {
            @Override
            public void onRewardVideoLoadError(GSDKError gsdkError) {
                events.add("load failed " + gsdkError);
            }

            @Override
            public void onRewardVideoLoadSuccess() {
                events.add("loaded");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        service.showAd(activity, new RewardVideoStatusListener() {
            @Override
            public void onRewardAdClosed() {
                events.add("closed");
            }

            @Override
            public void onRewardAdError(GSDKError error) {
                events.add("error " + error);
            }

            @Override
            public void onRewardAdOpened() {
                events.add("opened");
            }

            @Override
            public void onRewarded(Map<String, Object> rewardInfo) {
                events.add("rewarded " + rewardInfo.get("rewardName") + " " + rewardInfo.get("rewardAmount"));
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onVideoPlayStart() {
                events.add("play start");
            }

            @Override
            public void onVideoPlayComplete() {
                events.add("play complete");
            }

            @Override
            public void onAdVideoSkipped() {
                events.add("skipped");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("init 0", "loaded", "opened", "play complete", "rewarded gold 20.0", "closed"), events);
        assertTrue(PrivacyConfig.isHadCustomConfig());
    }
}
