package com.bytedance.ttgame.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.account.impl.PassportServer;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeResult;
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import com.bytedance.ttgame.sdk.module.ui.NBDialog;
import com.bytedance.ttgame.sdk.module.ui.NBDialogManagerKt;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** The toutiao account module's calls (ITTAccountService), without its screens and with them. */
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
        calls.put("tt_login_panel", (activity, out, done) -> {
            account(activity).openLoginPanel(activity, answer(out, done, "login panel"));
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            LoginActivity panel = Robolectric.buildActivity(LoginActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            waitFor(() -> shown(panel.findViewById(R.id.cb_agree_protocol)));
            out.accept("the panel shows; the player agrees to the protocol and picks the visitor login");
            panel.findViewById(R.id.cb_agree_protocol).performClick();
            ViewGroup ways = panel.findViewById(R.id.ll_login_wrap);
            for (int i = 0; i < ways.getChildCount(); i++) {
                if ("游客登录".contentEquals(((TextView) ways.getChildAt(i)).getText())) {
                    ways.getChildAt(i).performClick();
                }
            }
        });
        calls.put("tt_user_center", (activity, out, done) -> {
            account(activity).openUserCenterWithOperateType(activity, answer(out, done, "user center"));
            waitFor(() -> userCenter() != null);
            RecyclerView rows = userCenter();
            if (rows == null) {
                return;
            }
            rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
            List<CharSequence> titles = new ArrayList<>();
            for (int i = 0; i < rows.getChildCount(); i++) {
                titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText());
            }
            out.accept("the user center shows " + titles + "; the player closes it");
            NBDialogManagerKt.clearAllDialog();
            done.run();
        });
    }

    private static boolean shown(View view) {
        return view != null && view.isShown();
    }

    /** The user center's list, once its page shows. */
    private static RecyclerView userCenter() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof NBDialog && dialog.isShowing() && dialog.findViewById(R.id.rv_user_center) != null) {
                return dialog.findViewById(R.id.rv_user_center);
            }
        }
        return null;
    }

    /** Lets the screens run, their clock 50 ms a step, until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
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
