package com.bytedance.ttgame.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.channel.PermissionController;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.abtest.api.IABTestService;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService;
import com.bytedance.ttgame.module.compliance.api.protocol.pojo.ProtocolAddressData;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameService;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.IRealVerifyListener;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameResult;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameUserInfoResult;
import com.bytedance.ttgame.module.location.api.ILocationService;
import com.bytedance.ttgame.module.location.api.callback.LbsCallback;
import com.bytedance.ttgame.module.webview.api.IWebViewService;
import com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener;
import com.bytedance.ttgame.testserver.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Consumer;

import gsdk.impl.main.DEFAULT.BootTaskLauncher;
import gsdk.impl.webview.DEFAULT.WebPageActivity;

/**
 * The compliance calls: real name, protocol addresses, permissions, web pages, location, A/B
 * values. The SDK's server is the game's local stand-in (StartCalls).
 */
final class ComplianceCalls {
    private ComplianceCalls() {
    }

    static void register(Map<String, ExampleCalls.Call> calls) {
        calls.put("realNameVerify", (activity, out, done) -> {
            server(activity);
            IRealNameService realName = ModuleManager.INSTANCE.getService(IRealNameService.class);
            realName.secondRealNameVerify(activity, "110101199003077774", "", printer(out, "empty name", () ->
                    realName.secondRealNameVerify(activity, "110101199003077774", "张三", printer(out, "name and ID", () -> {
                        out.accept("isVerify: " + realName.isVerify());
                        realName.isVerifyV2(activity, new IRealVerifyListener() {
                            @Override
                            public void onSuccess(boolean isVerified) {
                                out.accept("isVerifyV2: " + isVerified);
                                realName.checkRealNameResult(activity, new ICallback<RealNameResult>() {
                                    @Override
                                    public void onSuccess(RealNameResult result) {
                                        out.accept("checkRealNameResult: verified, age " + result.age);
                                        done.run();
                                    }

                                    @Override
                                    public void onFailed(RealNameResult result) {
                                        out.accept("checkRealNameResult: " + result.gsdkError);
                                        done.run();
                                    }
                                });
                            }

                            @Override
                            public void onFailed(int code, String message) {
                                out.accept("isVerifyV2 failed: " + code + " " + message);
                                done.run();
                            }
                        });
                    }))));
        });
        calls.put("realNamePage", (activity, out, done) -> {
            server(activity);
            ICloudService cloud = ModuleManager.INSTANCE.getService(ICloudService.class);
            cloud.loadCloudInfo(new com.bytedance.ttgame.module.cloud.api.ICloudServiceCallback() {
                @Override
                public void onSuccess(Object data) {
                    ModuleManager.INSTANCE.getService(IRealNameService.class).realNameVerify(activity, 1,
                            printer(out, "page closed", done));
                    ActivityController<WebPageActivity> page = openStarted(activity, WebPageActivity.class);
                    out.accept("page: " + shadowOf(page.get().getWebView()).getLastLoadedUrl() + "; the player leaves it");
                    page.pause().stop().destroy();
                }

                @Override
                public void onFailed(Object data) {
                    out.accept("cloud settings not loaded");
                    done.run();
                }
            });
        });
        calls.put("protocolAddress", (activity, out, done) -> {
            server(activity);
            ModuleManager.INSTANCE.getService(IProtocolService.class).protocolAddress(activity, new ICallback<ProtocolAddressData>() {
                @Override
                public void onSuccess(ProtocolAddressData data) {
                    out.accept("user agreement " + data.userAgreementUrl + ", privacy policy " + data.privacyPolicy);
                    done.run();
                }

                @Override
                public void onFailed(ProtocolAddressData data) {
                    out.accept("failed: " + data);
                    done.run();
                }
            });
        });
        calls.put("protocolPanel", (activity, out, done) -> {
            server(activity);
            ICloudService cloud = ModuleManager.INSTANCE.getService(ICloudService.class);
            cloud.loadCloudInfo();
            while (!cloud.isRequestSuccess()) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            IProtocolService protocol = ModuleManager.INSTANCE.getService(IProtocolService.class);
            out.accept("update pending: " + protocol.checkProtocolVersion());
            activity.getIntent().putExtra("protocol_from", 1).putExtra("opt_type", 1);
            protocol.openProtocolPanel(activity, () -> {
                out.accept("panel closed by the player");
                done.run();
            });
            ActivityController<WebPageActivity> page = openStarted(activity, WebPageActivity.class);
            out.accept("panel shows " + shadowOf(page.get().getWebView()).getLastLoadedUrl() + "; the player closes it");
            page.pause().stop().destroy();
        });
        calls.put("requestPermission", (activity, out, done) -> {
            ModuleManager.INSTANCE.setAppContext(activity.getApplication());
            PermissionController.checkPermission(activity, new String[]{Manifest.permission.CAMERA}, new IPermissionReqListener() {
                @Override
                public void onPermissionRequest(boolean isAllGranted, String[] permissions, int[] grantResults) {
                    out.accept("all granted " + isAllGranted + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
                    done.run();
                }

                @Override
                public void onPrivacyResult(boolean agreed, boolean isFirst) {
                }
            });
            ActivityController<?> screen = openStarted(activity, com.bytedance.ttgame.channel.activity.PermissionHandleActivity.class);
            out.accept("asked the system: " + Arrays.toString(shadowOf(screen.get()).getLastRequestedPermission().requestedPermissions)
                    + "; the player declines and leaves");
            screen.get().onRequestPermissionsResult(shadowOf(screen.get()).getLastRequestedPermission().requestCode,
                    new String[]{Manifest.permission.CAMERA}, new int[]{-1});
            screen.pause().stop().destroy();
        });
        calls.put("webPage", (activity, out, done) -> {
            ModuleManager.INSTANCE.setAppContext(activity.getApplication());
            ModuleManager.INSTANCE.getService(IWebViewService.class).showWebViewWithCallback(activity, "帮助",
                    "https://help.games.example/faq", new android.os.Bundle(), () -> {
                        out.accept("page left");
                        done.run();
                    });
            ActivityController<WebPageActivity> page = openStarted(activity, WebPageActivity.class);
            out.accept("page shows " + shadowOf(page.get().getWebView()).getLastLoadedUrl());
            page.pause().stop().destroy();
        });
        calls.put("location", (activity, out, done) -> {
            server(activity);
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            ILocationService location = ModuleManager.INSTANCE.getService(ILocationService.class);
            location.requestAndUpdateCurrentLocation(activity, lbs(out, "current location", () ->
                    location.reportPoiData(activity, "poi-1", "咖啡馆", null, lbs(out, "reported", () ->
                            location.getNearPoiData(activity, "咖啡", 39.9, 116.4, 2000, null, lbs(out, "near", done))))));
            android.location.Location fix = new android.location.Location(LocationManager.PASSIVE_PROVIDER);
            fix.setLatitude(39.9);
            fix.setLongitude(116.4);
            fix.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(LocationManager.PASSIVE_PROVIDER, fix);
        });
        calls.put("abTest", (activity, out, done) -> {
            TestServer testServer = server(activity);
            testServer.state().table("experiments").put("more_logintype_show", new String[]{"1"});
            IABTestService abTest = ModuleManager.INSTANCE.getService(IABTestService.class);
            abTest.registerExperiment("more_logintype_show", "更多登录方式", "", "0");
            out.accept("before the settings: " + abTest.getExperimentValue("more_logintype_show"));
            long asked = abRequests(testServer);
            BootTaskLauncher.INSTANCE.startSubModule("abtest", activity, new SdkConfig());
            new Thread(() -> {
                while (abRequests(testServer) == asked) {
                    Thread.yield();
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ignored) {
                }
                out.accept("after the settings: " + abTest.getExperimentValue("more_logintype_show"));
                done.run();
            }).start();
        });
    }

    /** The game's local stand-in server (StartCalls), with the app context the SDK's start gives its modules. */
    private static TestServer server(GameActivity activity) {
        ModuleManager.INSTANCE.setAppContext(activity.getApplication());
        return StartCalls.server;
    }

    private static long abRequests(TestServer server) {
        return server.receivedRequests().stream().filter(r -> r.path().equals("/gsdk/settings/ab")).count();
    }

    /** The screen the SDK started from the game's activity, as the system would show it. */
    private static <T extends android.app.Activity> ActivityController<T> openStarted(GameActivity activity, Class<T> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static IRealNameCallback<RealNameUserInfoResult> printer(Consumer<String> out, String what, Runnable then) {
        return new IRealNameCallback<RealNameUserInfoResult>() {
            @Override
            public void onSuccess(RealNameUserInfoResult result) {
                out.accept(what + ": verified (" + result.gsdkError.getCode() + ")");
                then.run();
            }

            @Override
            public void onFailed(RealNameUserInfoResult result) {
                out.accept(what + ": refused " + result.gsdkError.getCode() + " " + result.gsdkError.getMessage()
                        + " (server " + result.gsdkError.getExtraErrorCode() + ")");
                then.run();
            }
        };
    }

    private static <T> LbsCallback<T> lbs(Consumer<String> out, String what, Runnable then) {
        return new LbsCallback<T>() {
            @Override
            public void onSuccess(T result) {
                out.accept(what + ": " + result);
                then.run();
            }

            @Override
            public void onFailed(GSDKError error) {
                out.accept(what + " failed: " + error.getCode() + " " + error.getMessage());
                then.run();
            }
        };
    }
}
