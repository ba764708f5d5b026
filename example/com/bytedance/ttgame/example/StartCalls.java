package com.bytedance.ttgame.example;

import android.app.Application;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.rocketapi.IRocketCnMiniApi;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;
import com.bytedance.ttgame.testserver.TestServer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's start as a game makes it: the first phase from attachBaseContext, then init. The game's
 * config is its assets (example/assets: config.json, url_config.json); its server is the local
 * stand-in, started here on a free port, whose address the game gives with setSDKConfig before the
 * start, in place of the address its url_config.json names.
 */
final class StartCalls {
    static TestServer server;

    private StartCalls() {
    }

    /** Called from GameApplication.attachBaseContext. */
    static void attach(Application application) {
        server = new TestServer();
        try {
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException("the example's server did not start", e);
        }
        Map<String, Object> urls = new HashMap<>();
        urls.put("gsdk_server_url", server.baseUrl());
        urls.put("bsdk_server_url", server.baseUrl());
        urls.put("realtime_event_report_url", server.baseUrl() + "gsdk/realtime/events");
        urls.put("pay_host", server.baseUrl());
        IRocketCnMiniApi mini = mini();
        mini.setSDKConfig(urls);
        mini.initAfterAttachBaseContext(application);
    }

    static void register(Map<String, ExampleCalls.Call> calls) {
        calls.put("init", (activity, out, done) -> mini().init(activity.getApplication(), new InitCallback() {
            @Override
            public void onSuccess(InitResult result) {
                out.accept("InitResult " + result);
                done.run();
            }

            @Override
            public void onFailed(GSDKError error) {
                out.accept("init failed " + error.getCode() + " " + error.getMessage());
                done.run();
            }
        }));
        calls.put("identity", (activity, out, done) -> {
            SdkConfig config = mini().getSDKConfig();
            out.accept("device id " + mini().getDeviceID());
            out.accept("app id " + config.appId + ", channel " + config.channel + ", package " + config.packageName);
            done.run();
        });
    }

    private static IRocketCnMiniApi mini() {
        return ModuleManager.INSTANCE.getService(IRocketCnMiniApi.class);
    }
}
