/*
 * Performs the two account requests through Retrofit clients created by IRetrofitService. Each
 * method wraps its API call in a new anonymous NetworkOnlyBoundResource. That object's createCall
 * supplies the Retrofit call, and the LiveData from asLiveData is handed back to the caller. The
 * real-name query reuses the client created when the repository is built, while the device logout
 * creates a new client on every call.
 */
package gsdk.impl.account.toutiao;

import androidx.lifecycle.LiveData;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.net.ApiResponse;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.main.internal.net.NetworkOnlyBoundResource;
import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.LogoutDeviceResponse;
import com.bytedance.ttgame.sdk.module.account.api.AccountApi;
import com.bytedance.ttgame.sdk.module.account.api.RealNameApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class DefaultAccountRepository implements AccountRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created when the repository is built and used only by queryRealNameInfo.
     */
    private IRetrofit retrofit = ModuleManager.INSTANCE.getService(IRetrofitService.class).createAccountBsdkRetrofit();

    @Override
    public LiveData<Resource<RealNameInfoResponse>> queryRealNameInfo(HashMap<String, Object> params) {
        PatchProxyResult outerResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false,
                "7af237deb3d7b052f40609b14a4a3dad");
        if (outerResult != null) {
            return (LiveData) outerResult.result;
        }
        // Every call builds a new resource object, so each caller gets its own LiveData rather
        // than a shared one.
        return new NetworkOnlyBoundResource<RealNameInfoResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            protected LiveData<ApiResponse<RealNameInfoResponse>> createCall() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                        "4b6c07648b480a17c9978a63f171b250");
                if (result != null) {
                    return (LiveData) result.result;
                }
                // The params map is captured and passed to the API unchanged, so any later change
                // the caller makes to the same map before createCall runs is included in the
                // request.
                RealNameApi realNameApi = retrofit.create(RealNameApi.class);
                return realNameApi.queryRealNameInfoForLiveData(true, params);
            }
        }.asLiveData();
    }

    @Override
    public LiveData<Resource<LogoutDeviceResponse>> logoutDevice2(final HashMap<String, Object> params) {
        PatchProxyResult outerResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false,
                "196b3572710293d4e790a380463fe1c4");
        if (outerResult != null) {
            return (LiveData) outerResult.result;
        }
        return new NetworkOnlyBoundResource<LogoutDeviceResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            protected LiveData<ApiResponse<LogoutDeviceResponse>> createCall() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                        "33256c5b05096c11a8cd3f924f39a536");
                if (result != null) {
                    return (LiveData) result.result;
                }
                // This creates its own client rather than using the retrofit field, so each logout
                // request uses a newly created client.
                IRetrofit retrofit = ModuleManager.INSTANCE.getService(IRetrofitService.class).createAccountBsdkRetrofit();
                return retrofit.create(AccountApi.class).logoutDevice(true, params);
            }
        }.asLiveData();

    }
}
