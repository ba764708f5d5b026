/*
 * Runs the login screen as a full-screen activity. It picks the navigation graph's start page at
 * runtime: the main page when already logged in, otherwise an automatic login when the stored flag
 * is set, otherwise saved history accounts or a priority-ordered one-click route. Every login
 * outcome is written into the LoginViewModel2 result LiveData. The observer registered in onCreate
 * clears the loading state, then either posts a LoginStatusEvent on the default EventBus and
 * finishes, or handles the converted error code. navGraph and navController exist only when the
 * nav host fragment is found. onDestroy releases the cancel dialog, a static countdown timer and a
 * third-party authorize service.
 */
package com.bytedance.ttgame.sdk.module.account.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.log.GLogPathData;
import com.bytedance.ttgame.main.internal.log.IGLogService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.passport.IBdTuringService;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.module.gameprotect.api.ISecureService;
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper;
import com.bytedance.ttgame.sdk.module.account.api.LoginStatusEvent;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;
import com.bytedance.ttgame.sdk.module.account.login.ui.fragment.DyOneClickLoginFragment;
import com.bytedance.ttgame.sdk.module.account.login.ui.fragment.LoginMainFragment;
import com.bytedance.ttgame.sdk.module.account.login.ui.fragment.LoginWithPwdFragment;
import com.bytedance.ttgame.sdk.module.account.login.ui.fragment.OneClickLoginFragment;
import com.bytedance.ttgame.sdk.module.account.login.ui.fragment.ResetPasswordFragment;
import com.bytedance.ttgame.sdk.module.account.login.ui.fragment.SharkCheckPhoneCode;
import com.bytedance.ttgame.sdk.module.account.login.ui.fragment.SharkCheckPhonePwdFragment;
import com.bytedance.ttgame.sdk.module.account.login.ui.fragment.SwitchAccountFragment;
import com.bytedance.ttgame.sdk.module.account.login.ui.fragment.VerifyFragment;
import com.bytedance.ttgame.sdk.module.account.login.utils.LoginPanelManager;
import com.bytedance.ttgame.sdk.module.account.platform.api.AccountConstants;
import com.bytedance.ttgame.sdk.module.account.platform.api.DyAbType;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.ui.BaseDialogCancelable;
import com.bytedance.ttgame.sdk.module.ui.CnBaseActivity;
import com.google.gson.Gson;

import gsdk.impl.account.toutiao.PhoneOneClickListener;
import gsdk.impl.account.toutiao.LoginRequestHelper;
import gsdk.impl.account.toutiao.DyLoginHelper;
import gsdk.impl.account.toutiao.PhoneLoginHelper;
import gsdk.impl.account.toutiao.ErrorMessageProvider;
import gsdk.impl.account.toutiao.LoginHelper;
import gsdk.impl.account.toutiao.LoginViewModel;
import gsdk.impl.account.toutiao.LoginViewModel2;
import gsdk.impl.account.toutiao.AccountViewModelFactory2;
import gsdk.impl.account.toutiao.AccountLogger;
import gsdk.impl.account.toutiao.AccountLogReporter;
import gsdk.impl.account.toutiao.WebUrlLauncher;
import gsdk.impl.account.toutiao.TouchEventTracker;
import gsdk.impl.account.toutiao.DouyinOneClickExperiment;
import gsdk.impl.account.toutiao.LoginSuccessHelper;
import gsdk.impl.account.toutiao.AccountDbInitializer;
import gsdk.impl.account.toutiao.AccountManager;
import gsdk.impl.account.toutiao.HistoryAccountLoader;
import gsdk.impl.account.toutiao.LoginHelper2;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends CnBaseActivity {
    public static int lastRequestCode = -1;
    /**
     * Tag passed to LoginLogger when startLoginByPriority logs the priority it read.
     */
    private final String logTag = "gsdk_account_login_activity";
    /**
     * Both navigation fields stay null when onCreate finds no nav host fragment; navigateTo and
     * the FIXED_DY branch check for that before use.
     */
    NavController navController;
    NavGraph navGraph;
    /**
     * Created lazily by the first cancel-account dialog and reused after that; onDestroy dismisses
     * it.
     */
    private BaseDialogCancelable cancelDialog;
    private LoginViewModel loginViewModel;
    /**
     * Built in onCreate with AccountViewModelFactory2, so later lookups that pass no factory get
     * this same instance back from the activity's store instead of creating one.
     */
    private LoginViewModel2 loginStatusViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity, held through a weak reference so the registration does not keep
        // it from being collected, as the context the service shows its dialogs in.
        ModuleManager.INSTANCE.getService(IBdTuringService.class).registerDialogContext(new WeakReference<>(this));
        setContentView(R.layout.activity_login);
        // Immersive mode is applied once now and again on every system UI visibility change,
        // because the system can show the bars again after this call.
        hideSystemUi();
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                hideSystemUi();
            }
        });

        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account",
                    new GLogPathData.Builder("login")
                            .setCurrentClass(getClass().getSimpleName())
                            .setCurrentMethod("onCreate")
                            .build()
            );
        }

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
            NavInflater inflater = navController.getNavInflater();
            // Inflated but not yet set on the controller; the controller receives it only after a
            // start destination has been chosen, here or later in an async callback.
            navGraph = inflater.inflate(R.xml.nav_not_login_graph);

            // Logged-in users go straight to the main page and no login request is made.
            if (loginViewModel.isLoggedIn()) {
                navGraph.setStartDestination(R.id.main);
                navController.setGraph(navGraph);
            } else {
                // Automatic login runs only when the stored flag is on; otherwise the saved
                // history accounts decide the first page.
                if (isAutoLoginEnabled()) {
                    autoLogin();
                } else {
                    observeHistoryAccounts();
                }
            }
        } else {
            if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account",
                        new GLogPathData.Builder("login")
                                .setCurrentClass(getClass().getSimpleName())
                                .setCurrentMethod("onCreate")
                                .setCurrentLogic("navHostFragment = null")
                                .build()
                );
            }
        }

        // Built with its factory here; the ViewModelProviders lookups in the callbacks,
        // handleBackPressed and the auto-login path rely on this instance already being in the
        // store.
        loginStatusViewModel =
                ViewModelProviders.of(this,
                        new AccountViewModelFactory2(new LoginRequestHelper())).get(LoginViewModel2.class);
        // Every result, success or failure, first dismisses the loading dialog and clears the
        // logging-in flag, so no branch below can leave them set.
        loginStatusViewModel.getLoginResult().observe(this, status -> {
            LoadingDialogHelper.dismiss();
            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setIsLogining(false);
            if (status == null) {
                if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                    ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account",
                            new GLogPathData.Builder("login")
                                    .setCurrentClass(getClass().getSimpleName())
                                    .setCurrentMethod("onCreate")
                                    .setCurrentLogic("getLoginLiveData, status = null")
                                    .build()
                    );
                }
                return;
            }

            // Success needs both code 0 and a payload; code 0 with null data goes down the error
            // path.
            if (status.code == 0 && status.data != null) {
                UserInfoData data = status.data;
                ModuleManager.INSTANCE.getService(ICoreInternalService.class).appLogUpdateCustomHeaders();
                // The event carries the user info read back from AccountManager after conversion,
                // not the raw UserInfoData in status.data.
                AccountManager.getInstance().setUserInfo(AccountManager.getInstance().convertUserInfo(data));
                final TTUserInfoResult result = new TTUserInfoResult();
                result.data = AccountManager.getInstance().getUserInfo();
                // An error object is attached even on success, carrying code 0 and the server
                // message.
                final GSDKError gsdkError = new GSDKError(status.code, status.message);
                result.gsdkError = gsdkError;
                // Tagged with getLoginSource, which is 1 unless a subclass overrides it.
                final LoginStatusEvent resultEvent = new LoginStatusEvent(result, getLoginSource());
                EventBus.getDefault().post(resultEvent);
                LoginSuccessHelper.onLoginSuccess();
                finish();
            } else {
                if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                    ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account",
                            new GLogPathData.Builder("login")
                                    .setCurrentClass(getClass().getSimpleName())
                                    .setCurrentMethod("onCreate")
                                    .setCurrentLogic("loginViewModel-observer, status: " + new Gson().toJson(status))
                                    .build()
                    );
                }
                // The raw status is converted to a GSDKError so the branches below compare SDK
                // error codes.
                GSDKError error = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertError(status);
                // -101022 opens the cancel-account dialog and keeps the screen open; -102801 posts
                // an event with only the error and finishes; any other code shows the message and
                // stays on the current page.
                if (error.getCode() == -101022) {
                    showCancelAccountDialog(error.getMessage());
                } else if (error.getCode() == -102801) {
                    TTUserInfoResult result = new TTUserInfoResult();
                    result.gsdkError = error;
                    LoginStatusEvent resultEvent = new LoginStatusEvent(result, getLoginSource());
                    EventBus.getDefault().post(resultEvent);
                    finish();
                } else {
                    ErrorMessageProvider.showError(this, error.getCode(), error.getMessage());
                    // 异常时候重置一下id
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setUniqueId("");
                    // The headers are refreshed after the unique id is cleared, so they are
                    // rebuilt from the emptied id.
                    ModuleManager.INSTANCE.getService(IMainInternalService.class).appLogUpdateCustomHeaders();
                }
            }
        });
    }

    /**
     * Sets the window fullscreen flag and the decor view's immersive-sticky flags together; sticky
     * mode lets a swipe show the bars briefly, and the listener in onCreate calls this again on
     * every change.
     */
    public void hideSystemUi() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) |
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE) |
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) |
                (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) |
                (View.SYSTEM_UI_FLAG_FULLSCREEN) |
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
    }

    @Override
    protected String provideScreenOrientation() {
        // Returns the configured orientation string, or an empty string when no SDK config is
        // loaded; the service is looked up twice, once to test and once to read.
        if (ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig() != null) {
            return ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().screenOrientation;
        } else {
            return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to AccountDbInitializer before it is logged, whatever the
        // request or result code.
        AccountDbInitializer.getInstance().onActivityResult(requestCode, resultCode, data);
        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account",
                    new GLogPathData.Builder("login")
                            .setCurrentClass(getClass().getSimpleName())
                            .setCurrentMethod("onActivityResult")
                            .setCurrentLogic("requestCode: " + requestCode + ", resultCode: " + resultCode + ", data: " + data)
                            .build()
            );
        }
    }

    /**
     * 是否开启了自动登陆
     */
    private boolean isAutoLoginEnabled() {
        // Reads the is_auto_login boolean and falls back to false when it was never stored.
        return SpUtil.getSharedPreferences("is_auto_login", getApplicationContext(),
                false);
    }

    private void autoLogin() {
        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account",
                    new GLogPathData.Builder("login")
                            .setCurrentClass(getClass().getSimpleName())
                            .setCurrentMethod("autoLogin")
                            .build()
            );
        }

        // This loading dialog is dismissed later by the result observer or by navigateTo.
        LoadingDialogHelper.show(this);

        // Both callbacks cast their argument to UserInfoResponse, so the helper must deliver that
        // type on success and failure alike or a ClassCastException is thrown.
        LoginHelper2.INSTANCE.loginAutomatically(new ICallback() {
            @Override
            public void onSuccess(Object data) {
                handleLoginSuccess((UserInfoResponse) data);
            }

            @Override
            public void onFailed(Object error) {
                handleLoginFailure((UserInfoResponse) error);
            }

            public void handleLoginSuccess(UserInfoResponse userInfoData) {
                // This resolves the LoginViewModel2 held in this activity's store, the one
                // onCreate builds with its factory. The value therefore reaches the observer
                // registered there.
                ViewModelProviders.of(LoginActivity.this).get(LoginViewModel2.class).getLoginResult().setValue(userInfoData);
            }

            public void handleLoginFailure(UserInfoResponse error) {
                if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                    ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account",
                            new GLogPathData.Builder("login")
                                    .setCurrentClass(getClass().getSimpleName())
                                    .setCurrentMethod("autoLogin")
                                    .setCurrentLogic("LoginWithUIManager, onFailed: " + new Gson().toJson(error))
                                    .build()
                    );
                }

                GSDKError err = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertError(error);
                Bundle bundle = new Bundle();
                // -105030 restarts the priority-based login. -101001 sets
                // need_delete_first_account and then falls through into the default case, so it
                // and every other code open the switch-account page with that bundle.
                switch (err.getCode()) {
                    case -105030:
                        startLoginByPriority();
                        break;
                    case -101001:
                        bundle.putBoolean("need_delete_first_account", true);
                    default:
                        navigateTo(R.id.switch_account, bundle);
                        break;
                }

                // After the routing above, the failure still goes to the result observer, which
                // converts the code again and runs its own branch, for example showing the error
                // message.
                ViewModelProviders.of(LoginActivity.this)
                        .get(LoginViewModel2.class)
                        .getLoginResult()
                        .setValue(error);
            }
        }, false);
    }

    /**
     * Replaces the start destination and resets the controller with the graph, which clears the
     * back stack and opens destinationId with bundle as its arguments. When either navigation
     * object is null nothing happens and the loading dialog stays shown.
     */
    private void navigateTo(int destinationId, Bundle bundle) {
        if (navGraph != null && navController != null) {
            navGraph.setStartDestination(destinationId);
            navController.setGraph(navGraph, bundle);
            LoadingDialogHelper.dismiss();
        }
    }

    private void observeHistoryAccounts() {
        if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
            ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account",
                    new GLogPathData.Builder("login")
                            .setCurrentClass(getClass().getSimpleName())
                            .setCurrentMethod("observeHistoryAccount")
                            .build()
            );
        }

        // Both callbacks cast their argument to List<UserInfoData>, so the loader must pass a
        // list, or null, on failure as well.
        HistoryAccountLoader.INSTANCE.loadHistoryAccounts(new ICallback() {
            @Override
            public void onSuccess(Object data) {
                handleHistoryAccounts((List<UserInfoData>) data);
            }

            @Override
            public void onFailed(Object error) {
                handleHistoryAccountsFailure((List<UserInfoData>) error);
            }

            public void handleHistoryAccounts(List<UserInfoData> userInfoData) {
                if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                    ModuleManager.INSTANCE.getService(IGLogService.class).d("gsdk_account",
                            new GLogPathData.Builder("login")
                                    .setCurrentClass(getClass().getSimpleName())
                                    .setCurrentMethod("observeHistoryAccount")
                                    .setCurrentLogic("getHistoryAccounts - onSuccess, result is empty: " + (userInfoData == null || userInfoData.isEmpty()))
                                    .build()
                    );
                }
                // The logging-in flag is cleared before routing on both the success and the
                // failure path.
                ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setIsLogining(false);
                // A null list and an empty list both mean no saved account and fall back to the
                // priority login; otherwise the switch-account page becomes the start page.
                if (userInfoData == null || userInfoData.isEmpty()) {
                    startLoginByPriority();
                } else {
                    navGraph.setStartDestination(R.id.switch_account);
                    navController.setGraph(navGraph);
                }
            }

            public void handleHistoryAccountsFailure(List<UserInfoData> data) {
                if (ModuleManager.INSTANCE.getService(IGLogService.class) != null) {
                    ModuleManager.INSTANCE.getService(IGLogService.class).e("gsdk_account",
                            new GLogPathData.Builder("login")
                                    .setCurrentClass(getClass().getSimpleName())
                                    .setCurrentMethod("observeHistoryAccount")
                                    .setCurrentLogic("getHistoryAccounts - onFailed, exception: " + data)
                                    .build()
                    );
                }
                ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setIsLogining(false);
                // A failed load is treated like an empty history.
                startLoginByPriority();
            }
        });
    }

    /**
     * Returns true to swallow the back press only when a login panel fragment is shown, the child
     * back stack is empty and the panel can't be closed. In every other case it returns false.
     */
    public boolean handleBackPressed() {
        //导航到子fragment时,遵循fragment栈. 否则,交给activity的默认处理者
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        // With an empty child back stack, the first child fragment is taken as the page on screen.
        List<Fragment> fragmentList = navHostFragment.getChildFragmentManager().getFragments();
        if (fragmentList != null && !fragmentList.isEmpty()) {
            if (navHostFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                return false;
            } else {
                Fragment fragment = fragmentList.get(0);
                // 登录面板页面：面板可关闭时以关闭错误结束登录，否则拦截返回键
                if (fragment != null && (fragment instanceof DyOneClickLoginFragment
                        || fragment instanceof LoginMainFragment
                        || fragment instanceof LoginWithPwdFragment
                        || fragment instanceof OneClickLoginFragment
                        || fragment instanceof ResetPasswordFragment
                        || fragment instanceof SharkCheckPhoneCode
                        || fragment instanceof SharkCheckPhonePwdFragment
                        || fragment instanceof SwitchAccountFragment
                        || fragment instanceof VerifyFragment)) {
                    // A closable panel pushes a close error into the login result. The observer
                    // then reports it like any other failure, and false is still returned.
                    if (LoginPanelManager.isCanBeClosed()) {
                        // The close error is wrapped as a UserInfoResponse so it takes the same
                        // observer path as a server response.
                        final UserInfoResponse status = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).getCloseError().createUserInfoResponse();
                        ViewModelProviders.of(this).get(LoginViewModel2.class).getLoginResult().setValue(status);
                    } else {
                        return true;
                    }
                }
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes to TouchEventTracker before normal dispatch; its result is not
        // consulted, so tracking never consumes an event.
        TouchEventTracker.track(this, event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * 注销账号
     *
     * @param msg 默认提示语
     */
    public void showCancelAccountDialog(String msg) {

        // A null or empty msg falls back to the cancellation tip string.
        if (TextUtils.isEmpty(msg)) {
            msg = getApplicationContext().getResources().getString(R.string.gsdk_account_account_cancellation_tip);
        }
        // One dialog instance is kept per activity, so repeated errors reuse it instead of
        // stacking new dialogs.
        if (cancelDialog == null) {
            cancelDialog = new BaseDialogCancelable(this);
        }
        // The first action reports the delCancel operation and opens the account log-off service
        // URL; the second action is empty.
        cancelDialog.show(msg, getApplicationContext().getResources().getString(R.string.gsdk_account_contact_service), getApplicationContext().getResources().getString(R.string.gsdk_account_cancel), () -> {
            AccountLogReporter.reportPassDelCancelOperate(AccountLogger.delCancel);
            WebUrlLauncher.openUrl(LoginActivity.this, AccountConstants.ACCOUNT_LOG_OFF_SERVICE_URL);
        }, () -> {
            // do nothing
        });
    }

    /**
     * Fixed at 1 for this activity and attached to every LoginStatusEvent posted from here.
     */
    public int getLoginSource() {
        return 1;
    }

    private void startLoginByPriority() {
        // The priority is read once and captured by the delayed task, which compares it with
        // DyAbType values through getValue().equals(s), so a null s matches no case.
        String s = DouyinOneClickExperiment.getLoginPriority();
        LoginLogger.d(logTag, "login priority is:" + s);

        // The dialog is not shown on an activity that is already finishing; each branch below
        // dismisses it directly or through navigateTo when it navigates.
        if (!isFinishing()) {
            LoadingDialogHelper.show(this);
        }

        // 模拟器检测所需的等待时长
        long waitTime = ModuleManager.INSTANCE.getService(ISecureService.class) != null
                ? ModuleManager.INSTANCE.getService(ISecureService.class).emulatorJudgmentWaitTime()
                : 0;

        // waitTime is 0 when no ISecureService is registered, and the task is then only queued,
        // not run inline. new Handler() binds to the looper of the thread calling this method.
        new Handler().postDelayed(() -> {
            // Phone-first priorities prefetch the one-click phone info; a result opens
            // oneclick_login with the priority and the masked number, and isAllowOneClick and
            // token are not passed on.
            if (DyAbType.ONLY_PHONE_ONE_CLICK.getValue().equals(s)
                    || DyAbType.FIRST_PHONE_SECOND_DY.getValue().equals(s)) {
                new PhoneLoginHelper().prefetchOneKeyInfo(new PhoneOneClickListener() {
                    @Override
                    public void onPhoneNumberResult(boolean isAllowOneClick, String obscuredPhoneNumber, String token) {
                        LoadingDialogHelper.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("dy_ab_value", s);
                        bundle.putString("phone", obscuredPhoneNumber);
                        navigateTo(R.id.oneclick_login, bundle);
                    }

                    @Override
                    public void onPhoneNumberFailed(GSDKError error) {
                        // On a failed prefetch, PhoneLoginHelper picks the fallback page from the
                        // same priority value.
                        new PhoneLoginHelper().routeByAbType(LoginActivity.this, s, navGraph, navController);
                    }
                });
            } else if (DyAbType.FIRST_DY_SECOND_PHONE.getValue().equals(s)
                    || DyAbType.ONLY_DY_ONE_CLICK.getValue().equals(s)) {
                // The dy-first priorities hand routing to DyLoginHelper with the same graph and
                // controller.
                new DyLoginHelper().navigateAfterLogin(LoginActivity.this, s, navGraph, navController);
            } else if (DyAbType.FIXED_DY_ONE_CLICK.getValue().equals(s)) {
                // The fixed priority dismisses loading itself because it sets the graph directly
                // instead of going through navigateTo.
                LoadingDialogHelper.dismiss();
                if (navGraph != null && navController != null) {
                    navGraph.setStartDestination(R.id.dy_oneclick_login);
                    navController.setGraph(navGraph);
                }
            } else {
                // Any other value, including null, starts the phone one-click login as if
                // ONLY_PHONE_ONE_CLICK were set.
                new PhoneLoginHelper().startOneKeyLogin(LoginActivity.this, DyAbType.ONLY_PHONE_ONE_CLICK.getValue(), navGraph, navController);
            }
        }, waitTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cancelDialog != null) {
            cancelDialog.dismissLifecycleDialog();
        }
        // The countdown timer is a static field on LoginHelper; it is cancelled and set to null
        // here so it does not outlive this activity.
        if (LoginHelper.countDownTimer != null) {
            LoginHelper.countDownTimer.cancel();
            LoginHelper.countDownTimer = null;
        }
        // The authorize service is looked up by its string key and may be absent, hence the null
        // check.
        IThirdAuthorizeService service = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, "douyin");
        if (service != null) {
            service.onDestroy();
        }
    }

    @Override
    public int getRootResId() {
        // Returns 0 instead of a layout id; this activity sets its layout itself with
        // setContentView in onCreate.
        return 0;
    }
}
