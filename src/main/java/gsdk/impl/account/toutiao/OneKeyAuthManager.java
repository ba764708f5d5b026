/*
 * Runs the two steps of one-key phone login through the IThirdAuthorizeService registered as
 * "onekey". prefetchPhoneInfo asks the service for phone info (auth_type "phone_info") and passes
 * the masked phone and network type to a PrefetchListener. loginByAuthToken then asks for a token
 * login (auth_type "auth_token") and passes a UserInfoResponse to an ICallback. Both steps keep
 * the caller's callback in a field of the one shared instance, clear it after the first result,
 * and report every outcome to AccountStatsReporter and AccountLogReporter. release tears the
 * service down and drops all stored callbacks.
 */
package gsdk.impl.account.toutiao;

import android.os.Bundle;

import com.bytedance.sdk.account.api.response.ae;
import com.bytedance.sdk.account.platform.u;
import com.bytedance.sdk.account.platform.base.a_2;
import com.bytedance.sdk.account.platform.base.c;
import com.bytedance.sdk.account.platform.base.i;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.link.ICallback;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;

import java.util.HashMap;

public class OneKeyAuthManager {
    /**
     * Kept so that release can call b() on the pending login callback; every loginByAuthToken call
     * replaces it.
     */
    private u onekeyAuthCallback;
    /**
     * The anonymous prefetch callback reads this field instead of capturing its argument, so only
     * the most recently set listener is notified, at most once.
     */
    private PrefetchListener listener;
    private ICallback<UserInfoResponse> callback;
    /**
     * Looked up once in the constructor. It is null when no "onekey" service is registered, and
     * both requests then report error -105022.
     */
    private IThirdAuthorizeService thirdAuthorizeService;

    private static volatile OneKeyAuthManager instance;

    /**
     * Lazily builds the single shared instance, checking again inside the class lock so threads
     * that pass the first check together create one manager.
     */
    public static OneKeyAuthManager getInstance(){
        if (instance == null){
            synchronized (OneKeyAuthManager.class){
                if (instance == null){
                    instance = new OneKeyAuthManager();
                }

            }
        }

        return instance;
    }

    private OneKeyAuthManager(){
        thirdAuthorizeService = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class,
                "onekey");
    }

    /**
     * 预取手机信息
     * @param listener 预取成功失败的回调
     */
    public void prefetchPhoneInfo(OneKeyAuthManager.PrefetchListener listener){
        // The callback captures this start time, so reported durations cover the whole round trip,
        // including any plugin delay.
        long requestStartTime = System.currentTimeMillis();
        this.listener = listener;
        AccountLogReporter.reportOneClickRequestStart();
        a_2 callback = new a_2() {
            @Override
            public void a(Bundle bundle) {
                // Bundle.getString yields null when "security_phone" or "net_type" is absent, and
                // that null is passed to the listener unchanged.
                long successTimestamp = System.currentTimeMillis();
                String phone = bundle.getString("security_phone");
                String netType = bundle.getString("net_type");
                if (OneKeyAuthManager.this.listener != null){
                    OneKeyAuthManager.this.listener.onSuccess(phone, netType);
                    // Clearing the listener makes a prefetch notify at most once, even if the
                    // service calls back again.
                    OneKeyAuthManager.this.listener = null;
                }
                AccountStatsReporter.reportSuccess(successTimestamp - requestStartTime);
                AccountLogReporter.reportOneClickRequestSuccess();

            }

            @Override
            public void a(c authErrorInfo) {
                int platformCode = -1;
                if (authErrorInfo instanceof i){
                    platformCode = ((i) authErrorInfo).n;
                }
                String code = authErrorInfo.c;
                String message = authErrorInfo.d;
                // The error-handling service turns the passport error into a GSDKError, so
                // listeners and logs see the SDK's own error type.
                GSDKError error = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertPassportError(authErrorInfo);
                if (OneKeyAuthManager.this.listener != null){
                    OneKeyAuthManager.this.listener.onError(error);
                    OneKeyAuthManager.this.listener = null;
                }
                AccountStatsReporter.reportFailure(Integer.valueOf(code), message);
                AccountLogReporter.reportOneClickRequestFail(error, System.currentTimeMillis() - requestStartTime);
            }
        };

        // Without the plugin, an error with code -105022 and the plugin-not-installed text goes
        // straight into the same failure callback. Listener, stats and logs therefore behave
        // exactly as for a real failure.
        if (thirdAuthorizeService == null){
            //插件没集成
            c errorInfo = new c();
            errorInfo.c = String.valueOf(-105022);
            errorInfo.d = ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_platform_plugin_not_installed);
            callback.a(errorInfo);
        } else {
            HashMap<String, Object> args = new HashMap<>();
            args.put("auth_type", "phone_info");
            thirdAuthorizeService.sendAuth(null, args, callback);

        }


    }

    /**
     * 开始校验某个手机号获取的token信息， 并且登录
     * @param callback 登陆成功失败的回调
     */
    public void loginByAuthToken(ICallback<UserInfoResponse> callback) {
        // Stored in a field that the anonymous callback and release share; a second call made
        // before the first finishes replaces it.
        this.callback = callback;
        long loginStartedTimestamp = System.currentTimeMillis();
        // The login way for user type 2 is recorded before any request is sent.
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setLoginWay(LoginPlatformUtil.getPlatformNameByUserType(2));
        onekeyAuthCallback = new u(ModuleManager.INSTANCE.getService(IMainInternalService.class).getAppContext()) {
            @Override
            public void a(ae authResponse) {

                // Only a response with a non-null bg produces a UserInfoResponse for the caller;
                // any other response is reported through the failure path.
                if (authResponse != null &&
                        authResponse.bg != null &&
                        authResponse.bg != null){
                    long loginSuccessTimestamp = System.currentTimeMillis();
                    AccountStatsReporter.reportSuccessWithPlatform(loginSuccessTimestamp - loginStartedTimestamp, "onekey");
                    UserInfoData apiUserInfo = AccountManager.getInstance().convertUserInfo(authResponse.bg);

                    UserInfoResponse userInfoResponse = new UserInfoResponse();
                    userInfoResponse.data = apiUserInfo;
                    if (OneKeyAuthManager.this.callback != null){
                        OneKeyAuthManager.this.callback.onResponse(userInfoResponse);
                    }
                    OneKeyAuthManager.this.callback = null;
                    AccountLogReporter.reportOneClickLoginSuccess();
                } else {
                    c errorInfo = new c();
                    errorInfo.c = String.valueOf(-100014);
                    d_(errorInfo);
                }
            }

            @Override
            public void d_(c authErrorInfo) {
                int code = -1;
                if (authErrorInfo instanceof i){
                    code = ((i) authErrorInfo).n;
                }
                String codeStr = authErrorInfo.c;
                String message = authErrorInfo.d;
                // Failure details go to stats with -100014 as the first code and "onekey" as the
                // platform.
                AccountStatsReporter.reportFailureDetail(-100014, Integer.valueOf(codeStr), message, "onekey");
                // The passport error becomes a UserInfoResponse for the caller and a GSDKError for
                // the reports, so failures also arrive through onResponse.
                UserInfoResponse userInfoResponse = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertPassportErrorToUserInfoResponse(authErrorInfo);
                GSDKError error = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertError(userInfoResponse);
                AccountLogReporter.reportOneClickLoginFail(error);
                AccountLogReporter.reportOneClickRequestFail(error, System.currentTimeMillis() - loginStartedTimestamp);
                if (OneKeyAuthManager.this.callback != null){
                    OneKeyAuthManager.this.callback.onResponse(userInfoResponse);
                }
                OneKeyAuthManager.this.callback = null;
            }
        };

        AccountLogReporter.reportOneClickLoginStart();
        if (thirdAuthorizeService != null){
            HashMap<String, Object> args = new HashMap<>();
            args.put("auth_type", "auth_token");
            // Success or failure arrives later on onekeyAuthCallback; this method returns nothing.
            thirdAuthorizeService.sendAuth(null, args, onekeyAuthCallback);
        }else{
            c errorInfo = new c();
            errorInfo.c = String.valueOf(-105022);
            errorInfo.d = ModuleManager.INSTANCE.getAppContext().getString(R.string.gsdk_account_platform_plugin_not_installed);
            onekeyAuthCallback.a(errorInfo);
        }
    }


    public interface PrefetchListener{
        void onSuccess(String maskPhone, String netType);
        void onError(GSDKError error);
    }

    /**
     * Results that arrive after this call reach no listener or callback. The service reference
     * itself is kept, so later requests still use it.
     */
    public void release(){
        if (thirdAuthorizeService != null){
            thirdAuthorizeService.onDestroy();
        }
        if (onekeyAuthCallback != null){
            onekeyAuthCallback.b();
            onekeyAuthCallback = null;
        }
        if (callback != null){
            callback = null;
        }
        if (listener != null){
            listener = null;
        }

    }


}
