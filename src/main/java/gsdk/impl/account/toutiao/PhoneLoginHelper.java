/*
 * Drives the phone one-key login screen. startOneKeyLogin prefetches the masked number through
 * prefetchOneKeyInfo, which checks a cloud switch, applies an A/B-chosen carrier timeout to the
 * configurator and then calls OneKeyAuthManager.prefetchPhoneInfo. A successful prefetch opens the
 * one-click page; a failed one falls back to routeByAbType. loginOneKey then runs the token login
 * on a background executor. On success it checks account status through LoginViewModel2, and
 * UserInfoObserver handles that result, saving the user and setting the "is_auto_login"
 * preference. getCarrierName maps the plugin's carrier key to a display name.
 */
package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import com.bytedance.sdk.account.impl.h;
import com.bytedance.sdk.account.platform.api.a_2;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.ICoreInternalService;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.abtest.api.IABTestService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.login.ui.LoginActivity;
import com.bytedance.ttgame.sdk.module.account.platform.api.DyAbType;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.bytedance.ttgame.sdk.module.common.ui.widget.loading.LoadingDialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneLoginHelper {
    private final String tag = "gsdk_account_phone_onekey_login_manager";
    /**
     * Listener of the current prefetch. The switch-off path and the OneKeyAuthManager callbacks
     * each notify it once and then set it to null.
     */
    private PhoneOneClickListener prefetchCallback;


    /**
     * Navigation changes only when both navGraph and navController are given; otherwise a
     * successful prefetch just dismisses the loading dialog.
     */
    public void startOneKeyLogin(LoginActivity context, String abType, NavGraph navGraph, NavController navController){
        prefetchOneKeyInfo(new PhoneOneClickListener() {
            @Override
            public void onPhoneNumberResult(boolean fromPrefetch, String maskPhoneNet, String netType) {
                LoadingDialogHelper.dismiss();
                Bundle bundle = new Bundle();
                // The masked number reaches the one-click page as the "phone" start argument.
                bundle.putString("phone", maskPhoneNet);
                if (navGraph != null && navController != null){
                    navGraph.setStartDestination(R.id.oneclick_login);
                    navController.setGraph(navGraph, bundle);
                }
            }

            @Override
            public void onPhoneNumberFailed(GSDKError error) {
                // Every prefetch failure falls through to the A/B route, including the switch
                // being off or the plugin being absent.
                routeByAbType(context, abType, navGraph, navController);


            }
        });

    }


    /**
     * 登录前预取号码
     */
    public void prefetchOneKeyInfo(PhoneOneClickListener listener) {
        prefetchCallback = listener;
        // Cloud switch gate: when it is off, the listener gets -105999 at once and no carrier
        // request is made.
        boolean isOpenOnekeyLogin = (boolean) ModuleManager.INSTANCE.getService(ICloudService.class).fetchValue("is_open_onekey_login");
        LoginLogger.d(tag, "isOpenOnekeyLogin:" + isOpenOnekeyLogin);
        if (!isOpenOnekeyLogin){
            prefetchCallback.onPhoneNumberFailed(new GSDKError(-105999,
                    ModuleManager.INSTANCE.getAppContext().getResources().getString(R.string.gsdk_account_not_open_onekey_login)));
            prefetchCallback = null;
            return;
        }
        // The timeout is applied only when both the configurator and "one_key_conf" are present;
        // otherwise the prefetch runs with whatever configuration is already in place.
        a_2 configurator = h.b(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
        String onekeyConf = (String) ModuleManager.INSTANCE.getService(ICloudService.class).fetchValue("one_key_conf");
        if (configurator != null && !TextUtils.isEmpty(onekeyConf)){
            String abValue = ModuleManager.INSTANCE.getService(IABTestService.class).getExperimentValue(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext().getResources().getString(R.string.ab_phone_one_click_request_timeout));
            // An empty experiment value falls back to "3", meaning a 3 second timeout.
            if (TextUtils.isEmpty(abValue)){
                abValue = "3";
            }
            try {
                JSONObject config =  new JSONObject(onekeyConf);
                // Only "3" to "7" change the JSON. For example, "5" sets timeout_sec to 5 in each
                // carrier block, while "8" leaves the parsed config unchanged and still passes it
                // to configurator.a.
                switch (abValue){
                    case "3":
                        config = applyTimeoutConfig(3, config);
                        break;
                    case "4":
                        config = applyTimeoutConfig(4, config);
                        break;
                    case "5":
                        config = applyTimeoutConfig(5, config);
                        break;
                    case "6":
                        config = applyTimeoutConfig(6, config);
                        break;
                    case "7":
                        config = applyTimeoutConfig(7, config);
                        break;
                }

                configurator.a(config);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Results come back through the prefetchCallback field, not the listener argument, so the
        // field has to be set first, which the method's first statement does.
        OneKeyAuthManager.getInstance().prefetchPhoneInfo(new OneKeyAuthManager.PrefetchListener() {
            @Override
            public void onSuccess(String maskPhone, String netType) {
                LoginLogger.d(tag, "prefetch on success");
                // Each result is forwarded once, with fromPrefetch true, and the field is then
                // cleared so a repeated callback is ignored.
                if (prefetchCallback != null) {
                    prefetchCallback.onPhoneNumberResult(true, maskPhone, netType);
                }
                prefetchCallback = null;

            }

            @Override
            public void onError(GSDKError error) {
                LoginLogger.d(tag, "prefetch on " + "error: " + error.toString());
                if (prefetchCallback != null) {
                    prefetchCallback.onPhoneNumberFailed(error);
                }
                prefetchCallback = null;

            }

        });
    }

    public void routeByAbType(LoginActivity context, String abType, NavGraph navGraph, NavController navController){
        // FIRST_PHONE_SECOND_DY tries DyLoginHelper quick login next: success opens
        // dy_oneclick_login and failure opens main. ONLY_PHONE_ONE_CLICK goes straight to main,
        // and any other abType runs neither branch.
        if (DyAbType.FIRST_PHONE_SECOND_DY.getValue().equals(abType)){
            DyLoginHelper dyLoginHelper = new DyLoginHelper();
            dyLoginHelper.startQuickLogin(context, new AuthCallback2() {
                @Override
                public void onResult(boolean success, GSDKError error) {
                    LoadingDialogHelper.dismiss();
                    if (success){
                        if (navGraph != null && navController != null){
                            navGraph.setStartDestination(R.id.dy_oneclick_login);
                            navController.setGraph(navGraph);
                        }

                    }else{
                        if (navGraph != null && navController != null){
                            navGraph.setStartDestination(R.id.main);
                            navController.setGraph(navGraph);
                        }
                    }
                }
            });


        }else if (DyAbType.ONLY_PHONE_ONE_CLICK.getValue().equals(abType)){
            LoadingDialogHelper.dismiss();
            if (navGraph != null && navController != null){
                navGraph.setStartDestination(R.id.main);
                navController.setGraph(navGraph);
            }

        }
    }

    /**
     * Writes s as timeout_sec into cm_config, ct_config and cu_config under
     * sdk_key_accountSDK.onekey_login_config. It changes and returns the same object and skips any
     * missing level. On an exception it logs and returns the config as far as it was changed.
     */
    private JSONObject applyTimeoutConfig(int s, JSONObject config){
        try{
            if (config !=null){
                JSONObject accountSdkKey = config.optJSONObject("sdk_key_accountSDK");
                if (accountSdkKey != null){
                    JSONObject oneKeyLoginConfig = accountSdkKey.optJSONObject("onekey_login_config");
                    if (oneKeyLoginConfig != null){
                        JSONObject cmConfig = oneKeyLoginConfig.optJSONObject("cm_config");
                        if (cmConfig != null){
                            cmConfig.put("timeout_sec", s);
                        }
                        JSONObject ctConfig = oneKeyLoginConfig.optJSONObject("ct_config");
                        if (ctConfig != null){
                            ctConfig.put("timeout_sec", s);
                        }
                        JSONObject cuConfig = oneKeyLoginConfig.optJSONObject("cu_config");
                        if (cuConfig != null){
                            cuConfig.put("timeout_sec", s);
                        }

                    }
                }
            }
            return config;
        }catch (Exception e){
            LoginLogger.e(tag, e);
            return config;
        }


    }

    /**
     * Returns "" when the onekey service or its data bundle is missing, or when the carrier key is
     * not one of the three known values.
     */
    public String getCarrierName(){
      IThirdAuthorizeService thirdAuth = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, "onekey");
        String carrier = "";
      if (thirdAuth == null){
          return carrier;
      }


        Bundle bd = thirdAuth.getData();
        String carrierName = "";
        if (bd != null){
            carrier = bd.getString("carrier", "");
        }
        // Maps "mobile", "unicom" and "telecom" to their Chinese carrier names.
        switch (carrier){
            case "mobile":
                carrierName = "移动";
                break;
            case "unicom":
                carrierName = "联通";
                break;
            case "telecom":
                carrierName = "电信";
                break;
        }

        return carrierName;
    }

    /**
     * Handles one account-status result of the one-key login: it detaches itself at the first
     * non-loading status, saves the user on success and reports failures to callback.
     */
    public class UserInfoObserver implements Observer<Resource<UserInfoResponse>> {


        private LoginViewModel2 loginOneKeyBundle;
        private ICallback<UserInfoResponse> callback;
        /**
         * User data from the token login step, combined with the status result on success.
         */
        private UserInfoData userInfo;

        @Override
        public void onChanged(Resource<UserInfoResponse> userInfoResponseResource) {
            handleResource(userInfoResponseResource);
        }

        UserInfoObserver(LoginViewModel2 loginOneKeyBundle, ICallback<UserInfoResponse> callback, UserInfoData userInfoData) {
            this.loginOneKeyBundle = loginOneKeyBundle;
            this.callback = callback;
            this.userInfo = userInfoData;
        }

        public void handleResource(Resource<UserInfoResponse> result) {
            // The observer is registered with observeForever, so this self-removal is the only
            // thing that detaches it. Removing it at any final status means it handles a single
            // outcome.
            if (result.status != Resource.Status.LOADING) {
                loginOneKeyBundle.getStatusResult().removeObserver(this);
            }
            switch (result.status) {
                case LOADING:
                    break;
                case SUCCESS:
                    UserInfoResponse successUserInfoResponse = result.data;

                    // A SUCCESS status can still carry a null or failed body. That case is treated
                    // as a login failure and turns auto login off.
                    if (successUserInfoResponse == null || !successUserInfoResponse.isSuccess()) {

                        SpUtil.setSharedPreferences("is_auto_login", false, ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
                        GSDKError error = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertError(successUserInfoResponse);
                        AccountLogReporter.reportLoginFail(error, "phone_onekey");
                        AccountLogReporter.reportLoginFailureWithLogId(error, result.logId);

                        if (callback != null) {
                            callback.onFailed(successUserInfoResponse);
                        }
                        return;
                    }

                    SpUtil.setSharedPreferences("is_auto_login", true, ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
                    UserInfoData userInfo = successUserInfoResponse.data;
                    // mergeUserInfo combines the token step's data with the server's userInfo
                    // before that object is stored through AccountManager.
                    AccountManager.getInstance().mergeUserInfo(this.userInfo, userInfo);
                    AccountManager.getInstance().saveUserInfo(AccountManager.getInstance().toStoredUserInfo(userInfo));
                    successUserInfoResponse.data = userInfo;

                    if (successUserInfoResponse.data != null) {
                        // The user is saved a second time, through LoginRequestHelper, after the
                        // AccountManager store.
                        new LoginRequestHelper().saveUserInfo(successUserInfoResponse.data);
                    }
                    AccountLogReporter.reportLoginSuccess();

                    if (callback != null) {
                        callback.onSuccess(successUserInfoResponse);
                    }
                    break;
                case ERROR:
                    SpUtil.setSharedPreferences("is_auto_login", false, ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
                    // The network throwable and request URL are turned into a UserInfoResponse, so
                    // callback.onFailed takes the same type as it does for server failures.
                    UserInfoResponse error = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).getNetworkError().createUserInfoResponse(result.throwable, result.requestUrl);
                    GSDKError error1 = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertError(error);
                    AccountLogReporter.reportLoginFail(error1, "phone_onekey");
                    AccountLogReporter.reportLoginFailureWithException(error1, result.throwable, result.requestUrl);
                    if (callback != null) {
                        callback.onFailed(error);
                    }
                    break;
            }
        }
    }

    public  void loginOneKey(final Activity activity, ICallback<UserInfoResponse> callback) {
        ModuleManager.INSTANCE.getService(ICoreInternalService.class).getExecutor(3).submit(() -> {
            // Login type and way are set before the token request so the reports that follow carry
            // them.
            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginType("phone_one_click");
            ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(2));
            // The fast-login report carries the time elapsed since getFirstLoginShowTime.
            AccountLogReporter.reportFastLogin(0, "", true,
                    System.currentTimeMillis() - ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getFirstLoginShowTime(), 0L);
            OneKeyAuthManager.getInstance().loginByAuthToken(new com.bytedance.ttgame.module.account.link.ICallback() {
                public void onResponse(Object data) {
                    this.handleResponse((UserInfoResponse) data);
                }

                public void handleResponse(UserInfoResponse userInfoResponse) {
                    // A failed token login skips the status check, turns auto login off and hands
                    // the failure response to onFailed.
                    if (userInfoResponse.isSuccess()) {
                        AccountLogReporter.reportLoginStart();
                        LoginViewModel2 loginOneKeyBundle = new LoginViewModel2(new LoginRequestHelper());
                        // The observer is attached before checkAccountStatus starts, so the status
                        // result cannot arrive unobserved.
                        loginOneKeyBundle.getStatusResult().observeForever(new UserInfoObserver(loginOneKeyBundle, callback, userInfoResponse.data));
                        loginOneKeyBundle.checkAccountStatus(activity, 1, 2, "phone_onekey");
                    } else {
                        SpUtil.setSharedPreferences("is_auto_login", false, ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext());
                        callback.onFailed(userInfoResponse);
                    }

                }
            });
        });
    }
}
