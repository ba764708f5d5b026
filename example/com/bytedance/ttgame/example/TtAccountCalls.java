package com.bytedance.ttgame.example;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.sdk.account.impl.PassportServer;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.applog.ApplogUtils;
import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.core.net.TTNetUtil;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeResult;
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService;
import com.bytedance.ttgame.sdk.module.account.api.TTAccountConfig;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;
import com.bytedance.ttgame.testserver.TestServer;
import com.bytedance.ttnet.TTNetInit;

import gsdk.impl.core.DEFAULT.ApiProcessHookImpl;
import gsdk.impl.core.DEFAULT.ChannelInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/** The toutiao account module's calls without its screens (ITTAccountService). */
final class TtAccountCalls {
    private static TestServer server;

    static void register(Map<String, ExampleCalls.Call> calls) {
        calls.put("tt_visitor_login", (activity, out, done) -> {
            ITTAccountService account = account(activity);
            account.loginVistor(activity, answer(out, done, "visitor login"));
        });
        calls.put("tt_phone_code_login", (activity, out, done) -> {
            ITTAccountService account = account(activity);
            String phone = "13900000000";
            account.getSMSCode(activity, phone, 24, new ICallback<GSDKError>() {
                @Override
                public void onSuccess(GSDKError sent) {
                    out.accept("code sent to " + phone + ": " + sent);
                    account.loginPhoneWithCode(activity, phone, PassportServer.lastSmsCode(phone), answer(out, done, "phone login"));
                }

                @Override
                public void onFailed(GSDKError error) {
                    out.accept("code not sent: " + error);
                    done.run();
                }
            });
        });
        calls.put("tt_succession_code", (activity, out, done) -> {
            ITTAccountService account = account(activity);
            account.loginVistor(activity, new ICallback<TTUserInfoResult>() {
                @Override
                public void onSuccess(TTUserInfoResult visitor) {
                    account.createSuccessionCode("secret", new ICallback<TTSuccessionCodeResult>() {
                        @Override
                        public void onSuccess(TTSuccessionCodeResult created) {
                            out.accept("succession code of user " + visitor.data.userId + ": " + created.data.code);
                            TTSuccessionCodeInfo info = new TTSuccessionCodeInfo();
                            info.code = created.data.code;
                            info.password = "secret";
                            account.loginNoUIWithSuccessionCode(activity, info, answer(out, done, "login with the code"));
                        }

                        @Override
                        public void onFailed(TTSuccessionCodeResult result) {
                            out.accept("no succession code: " + result.gsdkError);
                            done.run();
                        }
                    });
                }

                @Override
                public void onFailed(TTUserInfoResult result) {
                    out.accept("visitor login failed: " + result.gsdkError);
                    done.run();
                }
            });
        });
    }

    /**
     * The account service, set up once as the SDK's start sets it up (context, config, analytics
     * parameters, network), with the url config pointing at the local stand-in server.
     */
    private static synchronized ITTAccountService account(GameActivity activity) throws Exception {
        ITTAccountService account = ModuleManager.INSTANCE.getService(ITTAccountService.class);
        if (server == null) {
            server = new TestServer().start();
            Application app = activity.getApplication();
            ModuleManager.INSTANCE.setAppContext(app);
            SdkConfig config = new SdkConfig();
            config.appId = "4321";
            config.channel = "example";
            SdkCoreData.getInstance().init(app, config, null);
            ApplogUtils.init(app, config);
            TTNetUtil.init(app, "46000", config);
            TTNetUtil.setAppLogInfoContext(deviceId("example-device"));
            TTNetInit.tryInitTTNet(app, app, new ApiProcessHookImpl(), null, null, true);
            HashMap<String, Object> urls = new HashMap<>();
            urls.put("gsdk_server_url", server.baseUrl());
            ChannelInfo.mergeUrlConfig(urls, null);
            ModuleManager.INSTANCE.getService(IRetrofitService.class).initHost(config);
            account.init(new TTAccountConfig());
        }
        return account;
    }

    private static ICallback<TTUserInfoResult> answer(Consumer<String> out, Runnable done, String what) {
        return new ICallback<TTUserInfoResult>() {
            @Override
            public void onSuccess(TTUserInfoResult result) {
                out.accept(what + ": user " + result.data.userId + " (type " + result.data.userType + ")");
                done.run();
            }

            @Override
            public void onFailed(TTUserInfoResult result) {
                out.accept(what + " failed: " + result.gsdkError);
                done.run();
            }
        };
    }

    /** The analytics library's part of the common parameters: the device id. */
    private static TTNetUtil.AppLogInfoContext deviceId(String id) {
        return new TTNetUtil.AppLogInfoContext() {
            @Override
            public Bundle getCustomHeaders() {
                return null;
            }

            @Override
            public String getAppsFlyerUID(Context context) {
                return null;
            }

            @Override
            public String getAdjustDid() {
                return null;
            }

            @Override
            public String addCommonParams(String url, boolean isApi) {
                return Uri.parse(url).buildUpon().appendQueryParameter("device_id", id).build().toString();
            }
        };
    }

    private TtAccountCalls() {
    }
}
