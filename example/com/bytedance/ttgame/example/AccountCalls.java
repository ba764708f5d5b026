package com.bytedance.ttgame.example;

import android.app.Application;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.core.applog.ApplogUtils;
import com.bytedance.ttgame.core.coredata.SdkCoreData;
import com.bytedance.ttgame.core.net.TTNetUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.account.link.ILinkService;
import com.bytedance.ttgame.rocketapi.RocketCn;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAccountService;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService;
import com.bytedance.ttgame.testserver.AccountModuleRoutes;
import com.bytedance.ttgame.testserver.TestServer;
import com.bytedance.ttnet.TTNetInit;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import gsdk.impl.core.DEFAULT.ApiProcessHookImpl;
import gsdk.impl.core.DEFAULT.ChannelInfo;

/**
 * The account calls: login with the channel's (UC) UI, the account state, a login code, the
 * Douyin link, the user center, logout. The SDK's server is the local stand-in, which the url
 * config points at.
 */
final class AccountCalls {
    private static TestServer server;

    private AccountCalls() {
    }

    static void register(Map<String, ExampleCalls.Call> calls) {
        calls.put("account.login", (activity, out, done) -> {
            IAccountService account = account(activity, out);
            if (account == null) {
                done.run();
                return;
            }
            account.login(activity, callback(out, "login", result -> done.run()));
        });
        calls.put("account.state", (activity, out, done) -> {
            IAccountService account = account(activity, out);
            if (account != null) {
                LatestUserInfo latest = account.getLatestUserInfoSync();
                out.accept("isLogin: " + account.isLogin() + ", open id: "
                        + (latest.gameUserInfo == null ? null : latest.gameUserInfo.sdkOpenId));
            }
            done.run();
        });
        calls.put("account.loginCode", (activity, out, done) -> {
            IAccountService account = account(activity, out);
            if (account == null) {
                done.run();
                return;
            }
            String code = AccountModuleRoutes.issueLoginCode(server, account.getSdkOpenId(activity));
            account.setLoginCode(code, callback(out, "login code " + code, result -> {
                out.accept("token: " + result.token);
                done.run();
            }));
        });
        calls.put("account.links", (activity, out, done) -> {
            if (account(activity, out) == null) {
                done.run();
                return;
            }
            ILinkService links = ModuleManager.INSTANCE.getService(ILinkService.class);
            links.linkAuth(activity, links.getDefaultScopeInfo(), linked -> {
                out.accept("link Douyin: " + linked.gsdkError + ", links: " + size(linked.linkInfo));
                links.linkRelease(false, released -> {
                    out.accept("unlink Douyin: " + released.gsdkError + ", links: " + size(released.linkInfo));
                    done.run();
                });
            });
        });
        calls.put("account.userCenter", (activity, out, done) -> {
            if (account(activity, out) == null) {
                done.run();
                return;
            }
            IUserCenterService userCenter = ModuleManager.INSTANCE.getService(IUserCenterService.class);
            out.accept("showUserCenter: " + userCenter.showUserCenter(activity, false, callback(out, "user center", r -> { })));
            userCenter.releaseGuest(callback(out, "releaseGuest", r -> done.run()));
        });
        calls.put("account.logout", (activity, out, done) -> {
            IAccountService account = account(activity, out);
            if (account == null) {
                done.run();
                return;
            }
            account.logout(activity, callback(out, "logout", result -> {
                out.accept("isLogin: " + account.isLogin());
                done.run();
            }));
        });
    }

    /**
     * The account service, started once with the UC channel's config against the server stand-in;
     * null while the SDK's facade (BaseCnChannel), which the channel adapter needs, is not in the
     * build.
     */
    private static IAccountService account(GameActivity activity, Consumer<String> out) throws Exception {
        if (RocketCn.getInstance() == null) {
            out.accept("the SDK's facade (BaseCnChannel) is not in this build yet; the channel adapter cannot start");
            return null;
        }
        IAccountService account = ModuleManager.INSTANCE.getService(IAccountService.class);
        if (server == null) {
            server = new TestServer().start();
            Application app = activity.getApplication();
            ModuleManager.INSTANCE.setAppContext(app);
            SdkConfig config = new SdkConfig();
            config.appId = "4321";
            config.channel = "aligames";
            config.channelOp = "aligames";
            config.rawConfig = new JSONObject();
            Map<String, Object> channelConfig = new HashMap<>();
            channelConfig.put("game_id", "1001");
            channelConfig.put("aweme_platform_id", "2001");
            channelConfig.put("aweme_platform_key", "awk2001");
            SdkCoreData.getInstance().init(app, config, channelConfig);
            ApplogUtils.init(app, config);
            TTNetUtil.init(app, "46000", config);
            TTNetInit.tryInitTTNet(app, app, new ApiProcessHookImpl(), null, null, true);
            HashMap<String, Object> urls = new HashMap<>();
            urls.put("gsdk_server_url", server.baseUrl());
            ChannelInfo.mergeUrlConfig(urls, null);
            ModuleManager.INSTANCE.getService(IRetrofitService.class).initHost(config);
            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).init(app);
            account.init(app, callback(out, "init", code -> { }));
        }
        return account;
    }

    private static int size(java.util.List<?> list) {
        return list == null ? 0 : list.size();
    }

    private static <T> IAccountCallback<T> callback(Consumer<String> out, String what, Consumer<T> then) {
        return new IAccountCallback<T>() {
            @Override
            public void onSuccess(T result) {
                out.accept(what + " succeeded: " + describe(result));
                then.accept(result);
            }

            @Override
            public void onFailed(T result) {
                out.accept(what + " failed: " + describe(result));
                then.accept(result);
            }
        };
    }

    /** The answer's gsdkError (and user, for a login), as the game would read them. */
    private static String describe(Object result) {
        if (result instanceof UserInfoResult) {
            return ((UserInfoResult) result).gsdkError + " " + ((UserInfoResult) result).data;
        }
        try {
            return String.valueOf(result.getClass().getField("gsdkError").get(result));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return String.valueOf(result);
        }
    }
}
