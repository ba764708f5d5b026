/*
 * Drives phone verification login. sendCode requests a verification code for a mobile number, then
 * locks the code TextView and runs a 60-second countdown on it. quickLogin submits the number and
 * code and writes the outcome into the loginResult of the LoginViewModel2 scoped to the
 * LoginActivity. sendCode shows a loading dialog only when the activity is a LoginActivity, and
 * the dialog is dismissed again when the request returns. The countdown timer is static, so all
 * helpers share one timer, and starting a new countdown cancels any running one.
 */
package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.util.CountDownTimer;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.module.account.api.GAccountToast;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import com.bytedance.ttgame.sdk.module.account.login.ui.view.VerificationCodeInput;
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper;
import com.bytedance.ttgame.sdk.module.skin.SkinManager;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public class LoginHelper {
    private String pendingNumber;
    private com.bytedance.sdk.account.api.i accountApi;
    private Activity activity;
    private com.bytedance.sdk.account.mobile.thread.call.o mobileCall;

    public interface SendCodeCallback {
        void onSuccess2(String number);

        void onError(GSDKError exception);
    }

    /**
     * When true, each countdown tick also advances the static LoginActivity.lastRequestCode, as
     * long as that value is not negative.
     */
    private boolean loginPageFlag = false;

    public LoginHelper(Activity activity) {
        this.activity = activity;
        accountApi = com.bytedance.sdk.account.impl.d.a();
    }

    public LoginHelper(Activity activity, boolean loginPageFlag) {
        this.activity = activity;
        accountApi = com.bytedance.sdk.account.impl.d.a();
        this.loginPageFlag = loginPageFlag;
    }

    /**
     * Sends with accountSafe false; the countdown and callback behaviour are those of
     * sendCodeInternal.
     */
    public void sendCode(String mobile, TextView codeTextView, int bizType, SendCodeCallback sendCodeCallback) {
        sendCodeInternal(mobile, codeTextView, bizType, false, sendCodeCallback);
    }

    /**
     * Static, so it outlives any helper or activity. startCountdown cancels whatever timer is
     * stored here before replacing it, and onFinish clears it.
     */
    public static CountDownTimer countDownTimer;

    /**
     * Needs a live activity: when the activity is null or finishing, no request is sent, only an
     * error is logged, and sendCodeCallback is never called. sendCodeCallback itself may be null.
     */
    public void sendCodeInternal(final String mobile, final TextView codeTextView, int bizType, boolean accountSafe, SendCodeCallback sendCodeCallback) {
        if (activity == null || activity.isFinishing()) {
            if(ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account", new GLogPathData.Builder("login")
                        .setCurrentClass(getClass().getSimpleName())
                        .setCurrentMethod("sendCode")
                        .setCurrentLogic("activity is null or is finished.")
                        .build());
            }
            return;
        }
        // The loading dialog is limited to LoginActivity, and the matching dismiss calls below use
        // the same check, so other hosts never get a dialog.
        if (activity instanceof LoginActivity) {
            LoadingDialogHelper.show(activity);
        }
        // Both callback methods cast their argument to GSDKError, so the loader has to report a
        // GSDKError on success and on failure.
        HistoryAccountLoader.INSTANCE.sendCodeWithOption(mobile, bizType, accountSafe, new ICallback(){
            @Override
            public void onSuccess(Object result) {
                this.handleSendCodeSuccess((GSDKError) result);
            }

            public void handleSendCodeSuccess(GSDKError response) {
                if (activity instanceof LoginActivity) {
                    LoadingDialogHelper.dismiss();
                }
                codeTextView.setTextColor(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getColor(R.color.gsdk_account_verification_send_code));
                // 60 000 ms in 1 000 ms steps gives about one tick per second. The label counts
                // down from 60 until onFinish makes the view clickable again.
                startCountdown(60 * 1000, 1000, codeTextView);
                if (sendCodeCallback != null) {
                    sendCodeCallback.onSuccess2(mobile);
                }
            }

            @Override
            public void onFailed(Object error) {
                this.handleSendCodeFailure((GSDKError) error);
            }

            public void handleSendCodeFailure(GSDKError exception) {
                if(ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                    ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account", new GLogPathData.Builder("login")
                            .setCurrentClass(getClass().getSimpleName())
                            .setCurrentMethod("sendCode")
                            .setCurrentLogic("onFailed, excepetion: " + new Gson().toJson(exception))
                            .build());
                }
                if (activity instanceof LoginActivity) {
                    LoadingDialogHelper.dismiss();
                }
                // Makes the view clickable again right away, so the user can ask for a new code
                // after a failed send.
                if (codeTextView != null) {
                    codeTextView.setClickable(true);
                    codeTextView.setText(R.string.gsdk_account_get_captcha_again);
                    codeTextView.setTextColor(SkinManager.INSTANCE.getResourceManager().getColor("gsdk_base_theme_color"));
                }
                // exception.getMessage() is called without a null check, so a failure result must
                // not be null.
                GAccountToast.newBuilder(activity, exception.getMessage());

                if (sendCodeCallback != null) {
                    sendCodeCallback.onError(exception);
                }
            }
         });
    }

    /**
     * Blocks clicks on codeTextView until the timer ends. Both the duration and the tick interval
     * are in milliseconds. A null view returns early and leaves any running timer untouched.
     */
    public void startCountdown(long currentTimeInMilliseconds, long offset, TextView codeTextView) {
        if (codeTextView == null) {
            return;
        }
        codeTextView.setClickable(false);
        // The timer keeps only a weak reference, so the view of a destroyed screen can be
        // collected. Once the reference is cleared, ticks still run but update no text.
        WeakReference<TextView> weakView = new WeakReference<>(codeTextView);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(currentTimeInMilliseconds, offset) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is rounded to whole seconds. For example, 59 400 ms left
                // gives 59.4, which rounds to 59, and 58 600 ms gives 58.6, which also rounds to
                // 59.
                String tips = String.format(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_retrieve_after_seconds), Math.round(millisUntilFinished / 1000.0));
                if (weakView.get() != null) {
                    weakView.get().setText(tips);
                }

                // Counts ticks while the flag is set. A negative value stops the increments, and
                // onFinish sets it back to 0.
                if (loginPageFlag && LoginActivity.lastRequestCode >= 0) {
                    LoginActivity.lastRequestCode ++;
                }
            }

            @Override
            public void onFinish() {
                if (weakView.get() != null) {
                    weakView.get().setClickable(true);
                    weakView.get().setText(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.gsdk_account_sent_code_again));
                    weakView.get().setTextColor(SkinManager.INSTANCE.getResourceManager().getColor("gsdk_base_theme_color"));
                    // The reset happens only when the view still exists; if it has been collected,
                    // lastRequestCode keeps its last value.
                    LoginActivity.lastRequestCode = 0;
                }
                // Clears the shared reference, so the next startCountdown has nothing to cancel.
                countDownTimer = null;
            }
        }.start();
    }

    /**
     * Order matters. An empty mobile returns before any dialog is shown. A mobile with non-digit
     * characters, or an empty code, dismisses the dialog and returns. Otherwise buttonView is
     * disabled against repeated taps and the request is sent.
     */
    public void quickLogin(String mobile, String verificationCode, View buttonView, long mobileId) {

        if(ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account", new GLogPathData.Builder("login")
                    .setCurrentClass(getClass().getSimpleName())
                    .setCurrentMethod("quickLogin")
                    .setCurrentLogic("start")
                    .build());
        }
        if (TextUtils.isEmpty(mobile)) {
            if(ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account", new GLogPathData.Builder("login")
                        .setCurrentClass(getClass().getSimpleName())
                        .setCurrentMethod("quickLogin")
                        .setCurrentLogic("number is empty")
                        .build());
            }
            return;
        }
        if (activity != null && !activity.isFinishing() && activity instanceof LoginActivity) {
            LoadingDialogHelper.show(activity);
        }
        // For example, "12 34" fails isDigitsOnly because of the space, even with a valid code.
        if (!TextUtils.isDigitsOnly(mobile) || TextUtils.isEmpty(verificationCode)) {
            if(ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account", new GLogPathData.Builder("login")
                        .setCurrentClass(getClass().getSimpleName())
                        .setCurrentMethod("quickLogin")
                        .setCurrentLogic("number & code are empty")
                        .build());
            }
            // Dismissed here because the dialog may already have been shown just above.
            LoadingDialogHelper.dismiss();
            return;
        }
        if (buttonView != null) {
            buttonView.setEnabled(false);
        }

        // Both outcomes arrive as UserInfoResponse and go to the same loginResult, so observers
        // tell success from failure by the response itself.
        LoginHelper2.INSTANCE.loginWithVerificationCode(activity, mobile, verificationCode, mobileId, new ICallback() {
            @Override
            public void onSuccess(Object result) {
                handleQuickLoginSuccess((UserInfoResponse) result);
            }

            @Override
            public void onFailed(Object error) {
                handleQuickLoginFailure((UserInfoResponse) error);
            }

            public void handleQuickLoginSuccess(UserInfoResponse userProfile) {
                LoadingDialogHelper.dismiss();
                if (buttonView != null) {
                    buttonView.setEnabled(false);
                }
                // If the activity is gone or finishing, the result is dropped. Otherwise it goes
                // to the LoginViewModel2 scoped to that activity, and the activity must be a
                // LoginActivity for the cast.
                if (activity != null && !activity.isFinishing()) {
                    ViewModelProviders.of((LoginActivity) activity)
                            .get(LoginViewModel2.class)
                            .getLoginResult()
                            .setValue(userProfile);
                }
            }

            // Re-enables the button. When the button is a VerificationCodeInput, it also clears
            // the typed code so a new one can be entered.
            public void handleQuickLoginFailure(UserInfoResponse exception) {
                LoadingDialogHelper.dismiss();
                if (buttonView != null) {
                    buttonView.setEnabled(true);
                }
                if (buttonView instanceof VerificationCodeInput) {
                    ((VerificationCodeInput) buttonView).clear();
                }
                if (activity != null && !activity.isFinishing()) {
                    ViewModelProviders.of((LoginActivity) activity)
                            .get(LoginViewModel2.class)
                            .getLoginResult()
                            .setValue(exception);
                }
            }
        });
    }


}
