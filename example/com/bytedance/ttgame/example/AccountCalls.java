package com.bytedance.ttgame.example;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.link.ILinkService;
import com.bytedance.ttgame.rocketapi.RocketCn;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.rocketapi.account.IAccountService;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfo;
import com.bytedance.ttgame.rocketapi.account.UserInfoResult;
import com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService;
import com.bytedance.ttgame.testserver.AccountModuleRoutes;

import java.util.Map;
import java.util.function.Consumer;

/**
 * The account calls: login with the channel's (UC) UI, the account state, a login code, the
 * Douyin link, the user center, logout. The SDK's server is the game's local stand-in (StartCalls).
 */
final class AccountCalls {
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
            String code = AccountModuleRoutes.issueLoginCode(StartCalls.server, account.getSdkOpenId(activity));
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
            out.accept("showUserCenter: " + userCenter.showUserCenter(activity, false, callback(out, "user center", r -> { }))
                    + ", screen started: " + org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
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
     * The account service, which the SDK's start (StartCalls) has started; null while the SDK's
     * facade (BaseCnChannel), which the channel adapter needs, is not in the build.
     */
    private static IAccountService account(GameActivity activity, Consumer<String> out) throws Exception {
        if (RocketCn.getInstance() == null) {
            out.accept("the SDK's facade (BaseCnChannel) is not in this build yet; the channel adapter cannot start");
            return null;
        }
        return ModuleManager.INSTANCE.getService(IAccountService.class);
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
