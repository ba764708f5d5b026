/*
 * loadUserInfo removes the given account from the local UserInfoDao and emits that same object. It
 * does this through a NetworkBoundResource whose fetch check is always false, so its Resource
 * reflects only the database step. loadUserInfoResponse hands the account to a new
 * UserInfoRepository, using secondLoginCn2 in CN builds and secondLogin otherwise. The dao and the
 * account network client are resolved from ModuleManager once, in the constructor.
 */
package gsdk.impl.account.toutiao;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.net.ApiResponse;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.main.internal.net.NetworkBoundResource;
import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.database.api.IDatabaseService;
import com.bytedance.ttgame.module.database.api.UserInfoDao;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SwitchAccountRepositoryImpl implements SwitchAccountRepository {
    private UserInfoDao userInfoDao;
    private final IRetrofit retrofit;

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Tag passed to LoginLogger when the database step fails.
     */
    private static final String repositoryTag = "gsdk_account_switch_account_repository";

    public SwitchAccountRepositoryImpl() {
        // Both services must already be registered with ModuleManager when the repository is
        // constructed.
        userInfoDao = ModuleManager.INSTANCE.getService(IDatabaseService.class).getUserInfoDao();
        retrofit = ModuleManager.INSTANCE.getService(IRetrofitService.class).createAccountBsdkRetrofit();
    }

    @Override
    public LiveData<Resource<UserInfoData>> loadUserInfo(UserInfoData userInfo) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{userInfo}, this, quickRedirect, false, "a37aa8918d0cf8d4e5c47595a6cbdbda"); if (patchResult != null) return (LiveData) patchResult.result;
        IMainInternalService mainService = ModuleManager.INSTANCE.getService(IMainInternalService.class);
        return new NetworkBoundResource<UserInfoData, UserInfoData>(
            mainService.getExecutor(0),
            mainService.getExecutor(3)) {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            protected void saveCallResult(@NonNull UserInfoData item) {
                if (PatchProxy.proxy(new Object[]{item}, this, quickRedirect, false, "c716199dcca9cade265a15161dd17591") != null) return;
                // Routed to saveUserInfo, which does nothing here, so no result is stored.
                saveUserInfo(item);
            }

            @Override
            protected boolean shouldFetch(@Nullable UserInfoData data) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, "5691d7223f284ba13a2d45e286779726"); if (patchResult != null) return (Boolean) patchResult.result;
                // Routed to needsFetch, which returns false for every input.
                return needsFetch(data);
            }

            @NonNull
            @Override
            protected LiveData<UserInfoData> loadFromDb() {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, "a97141c8d345eb2d1cb9b87f57d0f3a6"); if (patchResult != null) return (LiveData) patchResult.result;
                final MutableLiveData<UserInfoData> liveData = new MutableLiveData<>();
                // The dao calls run on AsyncTask's shared thread pool. liveData is returned empty
                // at once and filled later with postValue, which may be called from that
                // background thread.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, "58fed525114633b9ca8d13253e73d3f0") != null) return;
                        try {
                            // This is asked before the delete runs. The last-login state is reset
                            // only when it is true and at least one row was removed, so rowNum 0
                            // leaves the state alone even if kvDeleted is true.
                            boolean kvDeleted = AccountDbHelper.isRemovable(userInfoDao, userInfo);
                            // 从数据库删除该账号
                            int rowNum = userInfoDao.deleteAccount(userInfo);
                            if (rowNum > 0 && kvDeleted) {
                                AccountDbHelper.updateLastLoginState(false);
                            }
                            // The posted object is the caller's input, not a row read back, and it
                            // is posted even when no row matched.
                            liveData.postValue(userInfo); //实际返回的是删掉的 UserInfoData
                        } catch (Exception e) {
                            // On an exception, null is posted, so observers still receive a value
                            // for this call.
                            LoginLogger.e(repositoryTag, e);
                            liveData.postValue(null);
                        }
                    }
                });
                return liveData;
            }

            @Override
            protected LiveData<ApiResponse<UserInfoData>> createCall() {
                return null;
            }

            protected void saveUserInfo(@NonNull UserInfoData item) {
                // no-op by default
            }

            protected boolean needsFetch(@Nullable UserInfoData data) {
                // never performs a network request
                return false;
            }
        }.asLiveData();
    }

    @Override
    public LiveData<Resource<UserInfoResponse>> loadUserInfoResponse(UserInfoData userInfoData) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{userInfoData}, this, quickRedirect, false, "a8de3a4d221ea75e0878640f29b6af12"); if (patchResult != null) return (LiveData) patchResult.result;
        if (!FlavorUtilKt.isCnFlavor()) {
            // Each call builds a new UserInfoRepository, and any build that is not CN takes
            // secondLogin.
            return new UserInfoRepository().secondLogin(userInfoData);
        } else {
            return new UserInfoRepository().secondLoginCn2(userInfoData);
        }
    }
}
