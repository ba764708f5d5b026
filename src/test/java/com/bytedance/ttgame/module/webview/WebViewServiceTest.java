package com.bytedance.ttgame.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.module.webview.api.IWebViewService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import gsdk.impl.webview.DEFAULT.BridgeWhiteList;
import gsdk.impl.webview.DEFAULT.WebPageActivity;

@RunWith(RobolectricTestRunner.class)
public class WebViewServiceTest {
    private IGameSdkConfigService config;

    @Before
    public void setUp() {
        ModuleManager.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        config = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
        config.setIsLogoff(false);
        BridgeWhiteList.whiteList = Collections.singletonList(".games.example");
    }

    @Test
    public void theLogOffPageLogsOffThroughTheBridgeAndItsOpenerHearsTheExit() {
        AtomicBoolean exited = new AtomicBoolean();
        Bundle extras = new Bundle();
        extras.putInt("orientation", 0);
        ActivityController<WebPageActivity> page = open("https://help.games.example/logoff", extras, () -> exited.set(true));
        assertEquals("https://help.games.example/logoff", shadowOf(page.get().getWebView()).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, page.get().getRequestedOrientation());

        JSONObject answer = call(page, "logout");
        assertEquals(1, answer.optInt("code"));
        assertTrue(config.isLogoff());
        assertFalse(exited.get());
        page.pause().stop().destroy();
        assertTrue(exited.get());
    }

    @Test
    public void aPageOutsideTheAllowListGetsNoBridge() {
        ActivityController<WebPageActivity> page = open("https://elsewhere.example/x", new Bundle(), () -> { });
        JSONObject answer = call(page, "logout");
        assertEquals(-1, answer.optInt("code"));
        assertFalse(config.isLogoff());
        assertEquals("error_msg", ModuleManager.INSTANCE.getService(IWebViewService.class)
                .handleWebSyncAction(null, 1, "noSuchCommand", Collections.emptyMap()).keySet().iterator().next());
    }

    @Test
    public void anAllowListEntryCoversOnlyItsOwnSchemeAndPath() {
        BridgeWhiteList.whiteList = java.util.Arrays.asList("gamepay://", "https://help.games.example/pay");
        assertTrue(BridgeWhiteList.isSafeScheme("gamepay", "gamepay://open"));
        assertTrue(BridgeWhiteList.isSafeScheme(null, "https://help.games.example/pay?id=1"));
        assertFalse(BridgeWhiteList.isSafeScheme("game", "game://open"));
        assertFalse(BridgeWhiteList.isSafeScheme(null, "https://help.games.example/payday"));
    }

    @Test
    public void pagesRegisterAndReadExperimentsThroughTheAbCommands() {
        open("https://help.games.example/ab", new Bundle(), () -> { });
        IWebViewService service = ModuleManager.INSTANCE.getService(IWebViewService.class);
        java.util.Map<String, Object> experiment = new java.util.HashMap<>();
        experiment.put("key", "page_color");
        experiment.put("value", "blue");
        experiment.put("owner", "web");
        experiment.put("desc", "colour of the help page");
        assertTrue(service.handleWebSyncAction(null, 1, "registerExperiments", experiment).isEmpty());
        assertEquals("blue", service.handleWebSyncAction(null, 1, "getExperimentValue",
                Collections.singletonMap("key", "page_color")).get("result"));
    }

    private static ActivityController<WebPageActivity> open(String url, Bundle extras, Runnable onExit) {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleManager.INSTANCE.getService(IWebViewService.class).showWebViewWithCallback(game, "账号注销", url, extras, onExit::run);
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(WebPageActivity.class, intent).setup();
    }

    /** What the page gets back from a bridge call, as window.GSDKBridge.onResult receives it. */
    private static JSONObject call(ActivityController<WebPageActivity> page, String method) {
        WebPageActivity.JsBridge bridge = (WebPageActivity.JsBridge) shadowOf(page.get().getWebView()).getJavascriptInterface("GSDKBridge");
        bridge.call(method, "{}", "7");
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(page.get().getWebView()).getLastEvaluatedJavascript();
        try {
            return new JSONObject(script.substring(script.indexOf("\"7\",") + 4, script.length() - 1));
        } catch (Exception e) {
            throw new AssertionError(script, e);
        }
    }
}
