/*
 * Runs the Douyin one-click login and then picks the login screen to open. startQuickLogin checks
 * that the douyin authorize service exists, has its parameters configured and supports quick login
 * for the activity, then starts the request; each outcome is logged and passed to the
 * AuthCallback2. navigateAfterLogin builds on it, choosing the navigation graph's start
 * destination from the quick-login result and the abType value. It falls back to phone one-click
 * login or the main screen.
 */
package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import com.bytedance.ttgame.sdk.module.account.platform.api.DyAbType;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper;

/**
 * 抖音登录辅助类
 */
public class DyLoginHelper {
    /**
     * Graph changes happen only when both navGraph and navController are non-null; otherwise the
     * loading dialog is still hidden but the screen stays as it is.
     */
    public void navigateAfterLogin(LoginActivity activity, final String abType, final NavGraph navGraph, final NavController navController) {
        startQuickLogin(activity, new AuthCallback2() {
            @Override
            public void onResult(boolean isSuccess, GSDKError error) {
                if (isSuccess) {
                    LoadingDialogHelper.dismiss();
                    if (navGraph != null && navController != null) {
                        navGraph.setStartDestination(R.id.dy_oneclick_login);
                        navController.setGraph(navGraph);
                    }
                } else {
                    // 失败
                    if (DyAbType.ONLY_DY_ONE_CLICK.getValue().equals(abType)) {
                        LoadingDialogHelper.dismiss();
                        if (navGraph != null && navController != null) {
                            navGraph.setStartDestination(R.id.main);
                            navController.setGraph(navGraph);
                        }
                    } else if (DyAbType.FIRST_DY_SECOND_PHONE.getValue().equals(abType)) {
                        // The loading dialog stays up until the phone lookup answers, and is
                        // hidden on every outcome of it.
                        new PhoneLoginHelper().prefetchOneKeyInfo(new PhoneOneClickListener() {
                            @Override
                            public void onPhoneNumberResult(boolean isSuccess, String mosaicPhone, String originPhone) {
                                LoadingDialogHelper.dismiss();
                                if (isSuccess) {
                                    Bundle bundle = new Bundle();
                                    // Only mosaicPhone goes into the bundle, under "phone", as the
                                    // arguments of the oneclick_login start destination;
                                    // originPhone is not passed on.
                                    bundle.putString("phone", mosaicPhone);
                                    if (navGraph != null && navController != null) {
                                        navGraph.setStartDestination(R.id.oneclick_login);
                                        navController.setGraph(navGraph, bundle);
                                    }
                                } else {
                                    if (navGraph != null && navController != null) {
                                        navGraph.setStartDestination(R.id.main);
                                        navController.setGraph(navGraph);
                                    }
                                }
                            }

                            @Override
                            public void onPhoneNumberFailed(GSDKError error) {
                                LoadingDialogHelper.dismiss();
                                if (navGraph != null && navController != null) {
                                    navGraph.setStartDestination(R.id.main);
                                    navController.setGraph(navGraph);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    public void startQuickLogin(final Activity activity, final AuthCallback2 callback) {
        // Looks up the authorize service registered under "douyin"; a null result leads to the
        // last branch, logged with code -105022.
        IThirdAuthorizeService dyAuthorizeService = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, "douyin");
        AccountLogReporter.reportCheckDouyinOneClickStart(ExtraInfoProvider.getExtraInfo());
        if (dyAuthorizeService != null) {
            if (dyAuthorizeService.isParamsConfigured()) {
                if (dyAuthorizeService.isSupportQuickLogin(activity)) {
                    // Taken before the request starts, so the reported duration covers the whole
                    // quick login: a start at 1000 ms and a success at 1350 ms reports 350.
                    final long startTime = System.currentTimeMillis();
                    com.bytedance.sdk.account.impl.k.a().a(new com.bytedance.sdk.account.api.callback.h() {
                        public void handleSuccess(com.bytedance.sdk.account.api.response.e response) {
                            // A null response ends here without calling the callback or reporting
                            // anything.
                            if (response != null) {
                                // The callback's success flag comes from the response rather than
                                // a fixed true, and the same value goes to the duration report;
                                // the log entry is marked with 1.
                                callback.onResult(response.aX,
                                        ModuleManager.INSTANCE.getService(IAccountErrorHandleService.class).getSuccess().createGSDKError());
                                AccountStatsReporter.reportQuickLoginDuration(System.currentTimeMillis() - startTime, response.aX);
                                AccountLogReporter.reportCheckDouyinOneClickResult(null, null, ExtraInfoProvider.getExtraInfo(), 1);
                            }
                        }

                        public void handleError(com.bytedance.sdk.account.api.response.e response, int errorCode) {
                            // The callback is always told false, even for a null response; the
                            // stats and the log entry marked 0 are written only when the response
                            // is non-null.
                            callback.onResult(false, ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class)
                                    .convertPassportError(response));
                            if (response != null) {
                                AccountStatsReporter.reportQuickLoginFailure(errorCode, response.j);
                                AccountLogReporter.reportCheckDouyinOneClickResult(String.valueOf(errorCode), response.j,
                                        ExtraInfoProvider.getExtraInfo(), 0);
                            }
                        }

                        // Both overrides below only cast the response to the type the handlers
                        // take and forward it, with the error code in the case of a.
                        @Override
                        public void g(com.bytedance.sdk.account.api.call.b response) {
                            handleSuccess((com.bytedance.sdk.account.api.response.e) response);
                        }

                        @Override
                        public void a(com.bytedance.sdk.account.api.call.b response, int errorCode) {
                            handleError((com.bytedance.sdk.account.api.response.e) response, errorCode);
                        }
                    });
                } else {
                    // The device cannot do quick login; of the failures caught before any request,
                    // only this one also reports failure statistics.
                    AccountLogReporter.reportCheckDouyinOneClickResult(String.valueOf(-105020),
                            "未安装抖音app或抖音app版本过低",
                            ExtraInfoProvider.getExtraInfo(), 0);
                    callback.onResult(false,
                            ModuleManager.INSTANCE.getService(IAccountErrorHandleService.class).getSuccess().createGSDKError());
                    AccountStatsReporter.reportQuickLoginFailure(-105020,
                            "未安装抖音app或抖音app版本过低");
                }
            } else {
                // Logs the same code as the branch above, since String.valueOf(-105020) gives
                // "-105020", but with the param_not_config message and no statistics report.
                AccountLogReporter.reportCheckDouyinOneClickResult("-105020",
                        ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getString(R.string.gsdk_account_param_not_config),
                        ExtraInfoProvider.getExtraInfo(), 0);
                callback.onResult(false,
                        ModuleManager.INSTANCE.getService(IAccountErrorHandleService.class).getSuccess().createGSDKError());
            }
        } else {
            // Like the two branches above, this one tells the callback false and logs result 0
            // without starting a request.
            AccountLogReporter.reportCheckDouyinOneClickResult("-105022",
                    ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getString(R.string.gsdk_account_platform_plugin_not_installed),
                    ExtraInfoProvider.getExtraInfo(), 0);
            callback.onResult(false,
                    ModuleManager.INSTANCE.getService(IAccountErrorHandleService.class).getSuccess().createGSDKError());
        }
    }
}
