/*
 * Sends the re-login requests that reuse a stored user's token, returning them as LiveData
 * resources built on one Retrofit client. secondLogin targets the i18n endpoint, or its
 * privatization variant when IRetrofitService says so, while secondLoginCn2 always targets the CN
 * endpoint. Parameters are read from the UserInfoData and the game SDK config inside createCall,
 * so they reflect the values present when the request is built.
 */
package gsdk.impl.account.toutiao;

import androidx.lifecycle.LiveData;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.net.ApiResponse;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.main.internal.net.NetworkOnlyBoundResource;
import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.database.api.IDatabaseService;
import com.bytedance.ttgame.module.database.api.UserInfoDao;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.api.AccountApi;

import java.util.HashMap;

public class UserInfoRepository implements SwitchAccountSource {
    private final String logTag = "gsdk_account_secondary_login_repository";

    private final IRetrofit retrofit;

    /**
     * Stays null if the database lookup in the constructor threw.
     */
    private UserInfoDao userInfoDao;

    public UserInfoRepository() {
        // A failing database service is only logged, so the repository can still be built; the
        // Retrofit setup below sits outside this try, so a failure there reaches the caller.
        try {
            IDatabaseService loginDatabase = ModuleManager.INSTANCE.getService(IDatabaseService.class);
            userInfoDao = loginDatabase.getUserInfoDao();
        } catch (Exception e) {
            LoginLogger.e(logTag, e);
        }

        IRetrofitService retrofitService = ModuleManager.INSTANCE.getService(IRetrofitService.class);
        retrofit = retrofitService.createAccountBsdkRetrofit();
    }

    @Override
    public LiveData<Resource<UserInfoResponse>> secondLogin(final UserInfoData userInfo) {
        return new NetworkOnlyBoundResource<UserInfoResponse>() {
            @Override
            protected LiveData<ApiResponse<UserInfoResponse>> createCall() {
                // Sends the record's token, user_type and user_id and its is_sc_login and
                // is_cloud_game_login flags, plus login_id, ui_flag and login_type from the config
                // service.
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", userInfo.token);
                params.put("user_type", userInfo.userType);
                params.put("user_id", userInfo.userId);
                params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
                params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
                params.put("is_sc_login", userInfo.isScLogin);
                params.put("is_cloud_game_login", userInfo.isCloudGameLogin);
                params.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
                AccountApi api = retrofit.create(AccountApi.class);
                // The privatization check is made each time a request is built, not cached in this
                // class.
                if (ModuleManager.INSTANCE.getService(IRetrofitService.class).useAccountPrivatizationHost()) {
                    return api.secondLoginI18nPrivatization(true, params);
                }
                return api.secondLoginI18n(true, params);
            }
        }.asLiveData();
    }

    @Override
    public LiveData<Resource<UserInfoResponse>> secondLoginCn2(final UserInfoData userInfo) {
        return new NetworkOnlyBoundResource<UserInfoResponse>() {
            @Override
            protected LiveData<ApiResponse<UserInfoResponse>> createCall() {
                // Sends a smaller set than secondLogin, with no user_type, user_id or is_sc_login,
                // and has no privatization branch.
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", userInfo.token);
                params.put("login_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
                params.put("ui_flag", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
                params.put("is_cloud_game_login", userInfo.isCloudGameLogin);
                params.put("login_type", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginType());
                AccountApi api = retrofit.create(AccountApi.class);
                return api.secondLoginCn(true, params);
            }
        }.asLiveData();
    }


    /**
     * The current user's account info, fresh from the account server: the login with the stored
     * token answers the account as it stands now. platformType names the asking platform and does
     * not change the request.
     */
    public LiveData<Resource<UserInfoResponse>> loadUserInfo(Integer platformType) {
        UserInfoData current = AccountManager.getInstance().toUserInfoData(AccountManager.getInstance().getUserInfo());
        if (current == null) {
            return EmptyResourceFactory.create();
        }
        return secondLoginCn2(current);
    }
}
