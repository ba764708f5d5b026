package com.bytedance.ttgame.example;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.framework.gbridge.GBridgeManager;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.log.LogManager;
import com.bytedance.ttgame.main.module.log.api.ILogService;
import com.bytedance.ttgame.module.crash.api.ICrashService;
import com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService;
import com.bytedance.ttgame.testserver.TestServer;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Monitoring, crash reports and logs; the monitor server is the game's local stand-in (StartCalls). */
final class MonitorCalls {
    private MonitorCalls() {
    }

    /** The game's config as the SDK's start keeps it. */
    private static void start(GameActivity activity) {
        ModuleManager.INSTANCE.setAppContext(activity.getApplication());
        if (SdkCoreData.getInstance().getConfig() == null) {
            SdkConfig config = new SdkConfig();
            config.appId = "4321";
            config.gameId = "example-game";
            SdkCoreData.getInstance().init(activity.getApplication(), config, null);
        }
    }

    static void register(Map<String, ExampleCalls.Call> calls) {
        calls.put("crashReport", (activity, out, done) -> {
            start(activity);
            ICrashService crash = ModuleManager.INSTANCE.getService(ICrashService.class);
            crash.init(activity);
            crash.addCustomParams(Collections.singletonMap("level", "12"));
            crash.addSceneTag("boss_fight");
            crash.setCrashUploadCallback((type, uploadInfo) -> {
                out.accept("uploaded " + type + " " + uploadInfo);
                done.run();
            });
            crash.reportCrash("LuaError", "attempt to index nil", "main.lua:42", null, null);
        });
        calls.put("monitor", (activity, out, done) -> {
            start(activity);
            TestServer server = StartCalls.server;
            ICommonMonitorService monitor = ModuleManager.INSTANCE.getService(ICommonMonitorService.class);
            monitor.initApmMonitor(activity, false, name -> out.accept("load library " + name));
            monitor.startApmMonitor(activity, 4321, "1.0.0", "bsdk", new JSONObject(), true, false, false, 7L,
                    server.baseUrl() + "monitor/appmonitor/v2/settings", server.baseUrl() + "monitor/collect/",
                    server.baseUrl() + "monitor/collect/c/exception");
            out.accept("isMonitorReady = " + monitor.isMonitorReady());
            monitor.monitorEvent("boss_fight", new JSONObject().put("stage", "3"), new JSONObject().put("cost", 12), null);
            BridgeCalls.registerModules(activity);
            GBridgeManager.call("monitor", "startTrace", "{}", "1");
            GBridgeManager.call("monitor", "endTrace", "{\"launchTag\":\"cold\",\"endActivityName\":\"Main\",\"maxTimeMs\":60000}", "2");
            File log = File.createTempFile("game", ".log");
            Files.write(log.toPath(), "a line".getBytes());
            monitor.uploadFiles(false, "4321", "device-1", "game_log", Collections.singletonList(log.getPath()),
                    "example", new JSONObject(), new ICommonMonitorService.FileUploadCallback() {
                        @Override
                        public void onSuccess() {
                            out.accept("file upload: success");
                        }

                        @Override
                        public void onFail(String errMsg) {
                            out.accept("file upload: " + errMsg);
                        }
                    });
            new Thread(() -> {
                Map<String, JsonObject> records = server.state().table("monitor_records");
                long end = System.currentTimeMillis() + 5_000;
                while (records.size() < 3 && System.currentTimeMillis() < end) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                for (JsonObject record : records.values()) {
                    out.accept("monitor server got " + record.getAsJsonObject("data"));
                }
                done.run();
            }).start();
        });
        calls.put("gameLog", (activity, out, done) -> {
            start(activity);
            LogManager.INSTANCE.init(activity);
            ILogService logs = ModuleManager.INSTANCE.getService(ILogService.class);
            out.accept("log -> " + logs.log(ILogService.LogLevel.Warn, "low memory"));
            File extra = File.createTempFile("extra", ".log");
            logs.setExternalLogFilePathList(Collections.singletonList(extra.getPath()));
            List<String> paths = new ArrayList<>();
            logs.addExternalLogFilePathFromPathList(paths);
            out.accept("external log files: " + paths);
            done.run();
        });
    }
}
