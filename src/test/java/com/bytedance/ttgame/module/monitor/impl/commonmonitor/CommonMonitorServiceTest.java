package com.bytedance.ttgame.module.monitor.impl.commonmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.ttgame.framework.gbridge.GBridgeManager;
import com.bytedance.ttgame.framework.gbridge.plugin.UnityApplicationProvider;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.main.bridge.BridgeModules;
import com.bytedance.ttgame.module.main.bridge.common.InitialAbilityProvider;
import com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService;
import com.bytedance.ttgame.testserver.TestServer;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CommonMonitorServiceTest {

    @Test
    public void eventsTracesAndFileUploadsReachTheMonitorServerOnceTheApmStarted() throws Exception {
        TestServer server = new TestServer().start();
        Application app = RuntimeEnvironment.getApplication();
        ModuleManager.INSTANCE.setAppContext(app);
        ICommonMonitorService monitor = ModuleManager.INSTANCE.getService(ICommonMonitorService.class);
        monitor.initApmMonitor(app, false, name -> { });
        monitor.startApmMonitor(app, 4321, "1.0.0", "bsdk", new JSONObject(), true, false, false, 7L,
                server.baseUrl() + "monitor/appmonitor/v2/settings", server.baseUrl() + "monitor/collect/",
                server.baseUrl() + "monitor/collect/c/exception");

        monitor.monitorEvent("boss_fight", new JSONObject().put("stage", "3"), new JSONObject().put("cost", 12), null);
        BridgeModules.register(new UnityApplicationProvider(app), new InitialAbilityProvider(app));
        GBridgeManager.call("monitor", "startTrace", "{}", "1");
        GBridgeManager.call("monitor", "startSpan", "{\"moduleName\":\"game\",\"taskName\":\"assets\"}", "2");
        GBridgeManager.call("monitor", "endSpan", "{\"moduleName\":\"game\",\"taskName\":\"assets\"}", "3");
        GBridgeManager.call("monitor", "endTrace", "{\"launchTag\":\"cold\",\"endActivityName\":\"Main\",\"maxTimeMs\":60000}", "4");
        File log = File.createTempFile("game", ".log");
        Files.write(log.toPath(), "line".getBytes());
        CountDownLatch uploaded = new CountDownLatch(1);
        List<String> results = new ArrayList<>();
        monitor.uploadFiles(false, "4321", "device-1", "game_log", Collections.singletonList(log.getPath()), "crash_scene",
                new JSONObject(), new ICommonMonitorService.FileUploadCallback() {
                    @Override
                    public void onSuccess() {
                        results.add("success");
                        uploaded.countDown();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        results.add(errMsg);
                        uploaded.countDown();
                    }
                });
        assertTrue(uploaded.await(10, TimeUnit.SECONDS));
        assertEquals(List.of("success"), results);

        Map<String, JsonObject> records = server.state().table("monitor_records");
        long end = System.currentTimeMillis() + 10_000;
        while (records.size() < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        List<String> kinds = new ArrayList<>();
        for (JsonObject record : records.values()) {
            assertEquals(4321, record.get("aid").getAsInt());
            JsonObject data = record.getAsJsonObject("data");
            kinds.add(data.get("kind").getAsString() + (data.has("service") ? " " + data.get("service").getAsString() : ""));
        }
        Collections.sort(kinds);
        assertEquals(List.of("file_upload", "launch_trace", "monitor_event boss_fight"), kinds);
        server.stop();
    }
}
