/*
 * Issues the account service's login-related requests and stores the resulting user record. Every
 * request method wraps an AccountApi call in a NetworkOnlyBoundResource and returns its LiveData.
 * All of them use the one Retrofit client made in the constructor. The call is assembled inside
 * createCall, so the privatization-host check and the login_id and ui_flag config values are read
 * when the resource builds the request, not when the method is called. saveUserInfo stands apart:
 * it hands the record to a background thread that may fill in ttUserId before inserting it through
 * the database service's DAO.
 */
package gsdk.impl.account.toutiao;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.net.ApiResponse;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.main.internal.net.NetworkOnlyBoundResource;
import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.api.IAccountAppLogTransfer;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.database.api.ConnectInfoDataNew;
import com.bytedance.ttgame.module.database.api.IDatabaseService;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.api.AccountApi;
import com.bytedance.ttgame.sdk.module.account.pojo.VisitorStatusResponse;

import java.util.HashMap;

public class LoginRequestHelper implements SwitchAccountHelper {
    /**
     * Tag for the LoginLogger entries written when saving user info fails.
     */
    private final String logTag = "gsdk_account_login_repository";

    /**
     * One account client shared by every request this helper builds; each createCall derives a new
     * AccountApi from it.
     */
    private final IRetrofit retrofit;

    public LoginRequestHelper() {
        IRetrofitService retrofitService = ModuleManager.INSTANCE.getService(IRetrofitService.class);
        this.retrofit = retrofitService.createAccountBsdkRetrofit();
    }

    @Override
    public LiveData<Resource<UserInfoResponse>> login(final HashMap<String, Object> params) {
        return new NetworkOnlyBoundResource<UserInfoResponse>() {
            @Override
            protected LiveData<ApiResponse<UserInfoResponse>> createCall() {
                AccountApi api = retrofit.create(AccountApi.class);
                // Chooses the privatization login endpoint when IRetrofitService reports that the
                // privatization host is in use, otherwise the standard one; the caller's params go
                // to either endpoint unchanged.
                if (ModuleManager.INSTANCE.getService(IRetrofitService.class).useAccountPrivatizationHost()) {
                    return api.loginPrivatization(true, params);
                }
                return api.login(true, params);
            }
        }.asLiveData();
    }

    @Override
    public LiveData<Resource<UserInfoResponse>> loginCn2(final HashMap<String, Object> params) {
        return new NetworkOnlyBoundResource<UserInfoResponse>() {
            @Override
            protected LiveData<ApiResponse<UserInfoResponse>> createCall() {
                AccountApi api = retrofit.create(AccountApi.class);
                // Always uses the CN endpoint, with no privatization-host branch, unlike login.
                return api.loginCn(true, params);
            }
        }.asLiveData();
    }

    /** The current account logged in again with its token, which answers its info as the server has it now. */
    @Override
    public LiveData<Resource<UserInfoResponse>> fetchUserInfo(Boolean refresh) {
        return new UserInfoRepository().secondLoginCn2(AccountManager.getInstance().toUserInfoData(AccountManager.getInstance().getUserInfo()));
    }

    @Override
    public LiveData<Resource<VisitorStatusResponse>> getVisitorStatus() {
        return new NetworkOnlyBoundResource<VisitorStatusResponse>() {
            @Override
            protected LiveData<ApiResponse<VisitorStatusResponse>> createCall() {
                AccountApi api = retrofit.create(AccountApi.class);
                if (ModuleManager.INSTANCE.getService(IRetrofitService.class).useAccountPrivatizationHost()) {
                    return api.visitorStatusPrivatization(true);
                }
                return api.visitorStatus(true);
            }
        }.asLiveData();
    }

    @Override
    public LiveData<Resource<UserInfoResponse>> upgradeVisitor() {
        return new NetworkOnlyBoundResource<UserInfoResponse>() {
            @Override
            protected LiveData<ApiResponse<UserInfoResponse>> createCall() {
                AccountApi api = retrofit.create(AccountApi.class);
                // Builds its own parameters instead of taking them from the caller, and always
                // targets the CN upgrade endpoint.
                HashMap<String, Object> params = new HashMap<>();
                params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
                params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
                return api.visitorUpgradeCn(true, params);
            }
        }.asLiveData();
    }

    @Override
    public LiveData<Resource<UserInfoResponse>> visitorLogin(boolean isCreate) {
        return new NetworkOnlyBoundResource<UserInfoResponse>() {
            @Override
            protected LiveData<ApiResponse<UserInfoResponse>> createCall() {
                HashMap<String, Object> params = new HashMap<>();
                // Visitor logins always send user_type 1, and is_create goes out as an integer:
                // visitorLogin(true) sends 1 and visitorLogin(false) sends 0.
                params.put("user_type", 1);
                params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
                params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
                params.put("is_create", isCreate ? 1 : 0);
                AccountApi api = retrofit.create(AccountApi.class);
                if (ModuleManager.INSTANCE.getService(IRetrofitService.class).useAccountPrivatizationHost()) {
                    return api.visitorLoginPrivatization(true, params);
                }
                return api.visitorLogin(true, params);
            }
        }.asLiveData();
    }

    @Override
    public void saveUserInfo(final UserInfoData userInfo) {
        // Runs on AsyncTask's shared thread pool and returns at once, so callers get no signal of
        // completion or failure and cannot assume the row exists when this method returns.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only in the i18n flavor: takes the puid of the first connect entry whose
                    // user_type equals the record's userType and writes it into ttUserId on the
                    // passed object itself, so the caller's instance changes too; with no match,
                    // or a null list, ttUserId keeps its old value.
                    if (FlavorUtilKt.isI18nFlavor() && userInfo.connect_infos_new != null) {
                        for (ConnectInfoDataNew cidn : userInfo.connect_infos_new) {
                            if (cidn.user_type == userInfo.userType) {
                                userInfo.ttUserId = cidn.puid;
                                break;
                            }
                        }
                    }
                    IDatabaseService databaseService = ModuleManager.INSTANCE.getService(IDatabaseService.class);
                    databaseService.getUserInfoDao().insertUserInfo(userInfo.clone());
                } catch (Exception e) {
                    LoginLogger.e(logTag, e);
                    IAccountAppLogTransfer accountAppLog = ModuleManager.INSTANCE.getService(IAccountAppLogTransfer.class);
                    accountAppLog.catchSQLiteException(Thread.currentThread().getName(), e);
                }
            }
        });
    }
}
