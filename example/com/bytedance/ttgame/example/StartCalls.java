package com.bytedance.ttgame.example;

import android.app.Application;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.rocketapi.RocketCn;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;
import com.bytedance.ttgame.testserver.TestServer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The SDK's start as a game makes it, through RocketCn: the first phase from attachBaseContext, then
 * init from onCreate, whose answer the "init" call prints. The game's
 * config is its assets (example/assets: config.json, url_config.json); its server is the local
 * stand-in, started here on a free port, whose address the game gives with setSDKConfig before the
 * start, in place of the address its url_config.json names.
 */
final class StartCalls {
    static TestServer server;
    private static InitResult initResult;
    private static GSDKError initError;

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
        RocketCn.getInstance().setSDKConfig(urls);
        RocketCn.getInstance().initAfterAttachBaseContext(application);
    }

    /** Called from GameApplication.onCreate. */
    static void init(Application application) {
        RocketCn.getInstance().init(application, new InitCallback() {
            @Override
            public void onSuccess(InitResult result) {
                initResult = result;
            }

            @Override
            public void onFailed(GSDKError error) {
                initError = error;
            }
        });
    }

    static void register(Map<String, ExampleCalls.Call> calls) {
        calls.put("init", new ExampleCalls.Call() {
            @Override
            public void run(GameActivity activity, Consumer<String> out, Runnable done) {
                if (initResult == null && initError == null) {
                    activity.getWindow().getDecorView().postDelayed(() -> run(activity, out, done), 50);
                    return;
                }
                out.accept(initResult != null ? "InitResult " + initResult
                        : "init failed " + initError.getCode() + " " + initError.getMessage());
                done.run();
            }
        });
    }
}
