package com.bytedance.ttgame.example;

import com.bytedance.sdk.account.impl.PassportServer;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeResult;
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;

import java.util.Map;
import java.util.function.Consumer;

/** The toutiao account module's calls without its screens (ITTAccountService). */
final class TtAccountCalls {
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

    /** The account service, which the SDK's start (StartCalls) has started against the game's server. */
    private static ITTAccountService account(GameActivity activity) {
        return ModuleManager.INSTANCE.getService(ITTAccountService.class);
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

    private TtAccountCalls() {
    }
}
