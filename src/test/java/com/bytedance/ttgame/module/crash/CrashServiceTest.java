package com.bytedance.ttgame.module.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.crash.api.ICrashService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CrashServiceTest {

    @Test
    public void aGameExceptionIsReportedWithWhatTheGameAttachedAndItsUploadIsTold() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ModuleManager.INSTANCE.setAppContext(app);
        SdkConfig config = new SdkConfig();
        config.appId = "4321";
        config.gameId = "game-7";
        config.gpmId = "gpm-3";
        SdkCoreData.getInstance().init(app, config, null);
        ICrashService crash = ModuleManager.INSTANCE.getService(ICrashService.class);
        crash.init(app);
        crash.addCustomParams(Map.of("level", "12"));
        crash.addSceneTag("boss_fight");
        crash.addTags(Map.of("server", "s1"));
        CountDownLatch uploaded = new CountDownLatch(1);
        AtomicReference<String> type = new AtomicReference<>();
        AtomicReference<String> upload = new AtomicReference<>();
        crash.setCrashUploadCallback((crashType, uploadInfo) -> {
            type.set(crashType);
            upload.set(uploadInfo);
            uploaded.countDown();
        });

        crash.reportCrash("LuaError", "attempt to index nil", "main.lua:42", Map.of("filter", "f1"), Map.of("custom", "c1"));

        assertTrue(uploaded.await(10, TimeUnit.SECONDS));
        assertEquals("GAME", type.get());
        JSONObject report = new JSONObject(upload.get());
        assertEquals("4321", report.getJSONObject("header").getString("aid"));
        JSONObject data = report.getJSONObject("data");
        assertEquals("LuaError", data.getString("name"));
        assertEquals("attempt to index nil", data.getString("reason"));
        assertEquals("c1", data.getJSONObject("custom").getString("custom"));
        JSONObject userData = data.getJSONObject("user_data");
        assertEquals("12", userData.getString("level"));
        assertEquals("boss_fight", userData.getString("scene"));
        assertEquals("s1", userData.getString("server"));
        assertEquals("game-7", userData.getString("game_id"));
        assertEquals("gpm-3", userData.getString("gpm_id"));
    }
}
