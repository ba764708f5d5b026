/*
 * Sends account bind, unbind, change-mobile and set-password requests through one account Retrofit
 * instance and reports each outcome. Bind and unbind each come in two forms: a LiveData form that
 * wraps the request in a NetworkOnlyBoundResource, and an async form that enqueues a call and maps
 * the response onto an ICallback. Bind and unbind pick their endpoint by asking IRetrofitService
 * whether the privatization host is in use, while change-mobile and set-password have one endpoint
 * each. Each overridden method and callback first asks PatchProxy whether a redirect handles it
 * and, if so, returns that result without running its own body.
 */
package gsdk.impl.account.toutiao;

import androidx.lifecycle.LiveData;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.net.ApiResponse;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.main.internal.net.NetworkOnlyBoundResource;
import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.sdk.module.account.api.AccountManagementApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class AccountManagementRepository implements AccountRepository2 {
    /**
     * Built once per repository from the shared IRetrofitService; each request method creates its
     * AccountManagementApi proxy from it anew.
     */
    private final IRetrofit retrofit = ModuleManager.INSTANCE.getService(IRetrofitService.class).createAccountBsdkRetrofit();
    private static final String logTag = "AccountManagementRepositort";
    /**
     * When PatchProxy.proxy returns a non-null result for a call checked against this redirect,
     * the method returns that result, or simply returns if void, instead of running its body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public AccountManagementRepository() {
    }

    /**
     * Returns a LiveData of Resource for the bind request; the request itself is built in
     * createCall of an anonymous NetworkOnlyBoundResource, and asLiveData hands back that
     * resource's LiveData.
     */
    @Override
    public LiveData<Resource<UserInfoResponse>> bindAccount(final HashMap<String, Object> input) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, "9d9291d23ce78afc97873a5698a98ab1");
        if (proxyResult != null) {
            return (LiveData) proxyResult.result;
        }
        return new NetworkOnlyBoundResource<UserInfoResponse>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            protected LiveData<ApiResponse<UserInfoResponse>> createCall() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, "8c6c734b6814734cae516f3b7f1b5e8c");
                if (proxyResult != null) {
                    return (LiveData) proxyResult.result;
                }
                final AccountManagementApi accountManagementApi = retrofit.create(AccountManagementApi.class);
                // The caller's map is changed in place: new_error_version is set to 1 before
                // sending, so the same map keeps that entry afterwards; a null map skips this and
                // is sent as null.
                if (input != null) {
                    input.put(AccountKeys.newErrorVersionKey, 1);
                }
                // With the privatization host bindOrChangeBindPrivatization is used, otherwise
                // bindOrChangeBind; both get true and the same map.
                return ModuleManager.INSTANCE.getService(IRetrofitService.class).useAccountPrivatizationHost() ? accountManagementApi.bindOrChangeBindPrivatization(true, input) : accountManagementApi.bindOrChangeBind(true, input);
            }
        }.asLiveData();
    }

    /**
     * Callback form of bindAccount: the call is enqueued, and onSuccess gets the body only when
     * the response is successful, the body is present and its isSuccess() is true; every other
     * outcome ends in onFailed with a UserInfoResponse.
     */
    @Override
    public void bindAccountAsync(HashMap<String, Object> input, final ICallback<UserInfoResponse> callback) {
        if (PatchProxy.proxy(new Object[]{input, callback}, this, patchRedirect, false, "92d7481e8089a5c44a4db5a74a85081e") != null) {
            return;
        }
        final AccountManagementApi accountManagementApi = retrofit.create(AccountManagementApi.class);
        // Same in-place new_error_version=1 entry as bindAccount; then bindOrChangeBindCall is
        // sent with "v3" for the privatization host or "sdk" otherwise.
        if (input != null) {
            input.put(AccountKeys.newErrorVersionKey, 1);
        }
        (ModuleManager.INSTANCE.getService(IRetrofitService.class).useAccountPrivatizationHost() ? accountManagementApi.bindOrChangeBindCall("v3", true, input) : accountManagementApi.bindOrChangeBindCall("sdk", true, input)).enqueue(new Callback<UserInfoResponse>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onResponse(Call<UserInfoResponse> call, SsResponse<UserInfoResponse> response) {
                if (PatchProxy.proxy(new Object[]{call, response}, this, patchRedirect, false, "75ff474fcafa9f2a78a4004108865a72") != null) {
                    return;
                }
                // Any one of these takes the failure path: an unsuccessful response, an empty
                // body, or a body that reports isSuccess() false.
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    UserInfoResponse resp = response.body();
                    // An empty body gets a generic network-error response from
                    // ITTAccountErrorHandleService; a present body is kept as the server sent it
                    // and marked isServerError, separating a server rejection from a transport
                    // problem.
                    if (resp == null) {
                        resp = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).getNetworkError().createUserInfoResponse();
                    } else {
                        resp.isServerError = true;
                    }
                    callback.onFailed(resp);
                    return;
                }
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                if (PatchProxy.proxy(new Object[]{call, t}, this, patchRedirect, false, "19828a249da05b21452a0d8de457ea01") != null) {
                    return;
                }
                // Transport failure with no response at all: the error response is built from the
                // throwable and the request URL.
                callback.onFailed(ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).getNetworkError().createUserInfoResponse(t, call.request().getUrl()));
            }
        });
    }

    /**
     * Same LiveData pattern as bindAccount, except the map is sent as given with no
     * new_error_version entry added.
     */
    @Override
    public LiveData<Resource<UserInfoResponse>> unbindAccount(final HashMap<String, Object> input) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, "12f8c3d1f1610d43239da96cdf98b0c6");
        if (proxyResult != null) {
            return (LiveData) proxyResult.result;
        }
        return new NetworkOnlyBoundResource<UserInfoResponse>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            protected LiveData<ApiResponse<UserInfoResponse>> createCall() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, "7e3857be91463b6eef0373781a8f693b");
                if (proxyResult != null) {
                    return (LiveData) proxyResult.result;
                }
                final AccountManagementApi accountManagementApi = retrofit.create(AccountManagementApi.class);
                // unBindPrivatization with the privatization host, otherwise unBind.
                return ModuleManager.INSTANCE.getService(IRetrofitService.class).useAccountPrivatizationHost() ? accountManagementApi.unBindPrivatization(true, input) : accountManagementApi.unBind(true, input);
            }
        }.asLiveData();
    }

    /**
     * Callback form of unbindAccount with the same success test and failure mapping as
     * bindAccountAsync; the map is not modified, and unBindCall gets "v3" with the privatization
     * host or "sdk" otherwise.
     */
    @Override
    public void unbindAccountAsync(HashMap<String, Object> input, final ICallback<UserInfoResponse> callback) {
        if (PatchProxy.proxy(new Object[]{input, callback}, this, patchRedirect, false, "2dd814abae1924e0d452c5af7e6bd5fe") != null) {
            return;
        }
        final AccountManagementApi accountManagementApi = retrofit.create(AccountManagementApi.class);
        (ModuleManager.INSTANCE.getService(IRetrofitService.class).useAccountPrivatizationHost() ? accountManagementApi.unBindCall("v3", true, input) : accountManagementApi.unBindCall("sdk", true, input)).enqueue(new Callback<UserInfoResponse>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onResponse(Call<UserInfoResponse> call, SsResponse<UserInfoResponse> response) {
                if (PatchProxy.proxy(new Object[]{call, response}, this, patchRedirect, false, "0d912804a403338382b417b5877e6b6a") != null) {
                    return;
                }
                // Same three failure conditions as in bindAccountAsync; a present body is flagged
                // isServerError, and an empty one is replaced by a network-error response.
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    UserInfoResponse resp = response.body();
                    if (resp == null) {
                        resp = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).getNetworkError().createUserInfoResponse();
                    } else {
                        resp.isServerError = true;
                    }
                    callback.onFailed(resp);
                    return;
                }
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                if (PatchProxy.proxy(new Object[]{call, t}, this, patchRedirect, false, "9c1cbf8ceb0c8c13b9dd6fa1b81f4c53") != null) {
                    return;
                }
                // Network failure: the error is built from the throwable and the request URL, as
                // for bind.
                callback.onFailed(ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).getNetworkError().createUserInfoResponse(t, call.request().getUrl()));
            }
        });
    }

    /**
     * Sends changeMobile to its one endpoint whatever the host setting and reports through a
     * ChangeMobileResult whose error field is set in each branch: a success GSDKError plus the
     * response data, a converted server error, or a network error.
     */
    @Override
    public void changeMobile2(HashMap<String, Object> input, final ICallback<ChangeMobileResult> callback) {
        if (PatchProxy.proxy(new Object[]{input, callback}, this, patchRedirect, false, "7a494be6d47193e69bae87a09b7c3c3e") != null) {
            return;
        }
        final AccountManagementApi accountManagementApi = retrofit.create(AccountManagementApi.class);
        accountManagementApi.changeMobile(true, input).enqueue(new Callback<ChangeMobileResponse>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onFailure(Call<ChangeMobileResponse> call, Throwable t) {
                if (PatchProxy.proxy(new Object[]{call, t}, this, patchRedirect, false, "64e448f3c447e4f74aaecbda38e0a26d") != null) {
                    return;
                }
                // Network errors come from IAccountErrorHandleService, while server errors below
                // are converted by ITTAccountErrorHandleService; the result carries only the
                // error, no data.
                GSDKError networkError = ModuleManager.INSTANCE.getService(IAccountErrorHandleService.class).getNetworkError().createGSDKError(t);
                LoginLogger.d("AccountManagementRepositort", "changeMobile onFailure fail:" + networkError.toString());
                ChangeMobileResult result = new ChangeMobileResult();
                result.setError(networkError);
                callback.onFailed(result);
            }

            @Override
            public void onResponse(Call<ChangeMobileResponse> call, SsResponse<ChangeMobileResponse> response) {
                if (PatchProxy.proxy(new Object[]{call, response}, this, patchRedirect, false, "97fa2afa6e3c665a09aca790531b43c9") != null) {
                    return;
                }
                // The body is read once and may be null; it is logged and converted in the failure
                // branch even when null.
                ChangeMobileResponse resp = response.body();
                ChangeMobileResult result = new ChangeMobileResult();
                // Only here is data copied into the result, paired with a success GSDKError so
                // callers read the same error field on both paths.
                if (response.isSuccessful() && resp != null && resp.isSuccess()) {
                    LoginLogger.d("AccountManagementRepositort", "changeMobile onResponse success");
                    result.setData(resp.getData());
                    GSDKError successError = ModuleManager.INSTANCE.getService(IAccountErrorHandleService.class).getSuccess().createGSDKError();
                    result.setError(successError);
                    callback.onSuccess(result);
                    return;
                }
                LoginLogger.d("AccountManagementRepositort", "changeMobile onResponse fail:" + String.valueOf(resp));
                // resp may be null at this point, on an empty body, and is passed to
                // convertServerError as is.
                GSDKError error = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertServerError(resp);
                result.setError(error);
                callback.onFailed(result);
            }
        });
    }

    /**
     * Sends setMobilePassword and reports with a bare GSDKError on both paths: a success error on
     * onSuccess, or a converted server error or network error on onFailed.
     */
    @Override
    public void setMobilePassword2(HashMap<String, Object> input, final ICallback<GSDKError> callback) {
        if (PatchProxy.proxy(new Object[]{input, callback}, this, patchRedirect, false, "e2d7f50d5aff778bac9b89753c09ab8d") != null) {
            return;
        }
        final AccountManagementApi accountManagementApi = retrofit.create(AccountManagementApi.class);
        accountManagementApi.setMobilePassword(true, input).enqueue(new Callback<BaseResponse>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (PatchProxy.proxy(new Object[]{call, t}, this, patchRedirect, false, "aeca0f4e3ff818dedabc8ed0bf88fb48") != null) {
                    return;
                }
                // Transport failure becomes a network GSDKError built from the throwable and is
                // logged before onFailed.
                GSDKError networkError = ModuleManager.INSTANCE.getService(IAccountErrorHandleService.class).getNetworkError().createGSDKError(t);
                LoginLogger.d("AccountManagementRepositort", "setMobilePassword onFailure fail:" + networkError.toString());
                callback.onFailed(networkError);
            }

            @Override
            public void onResponse(Call<BaseResponse> call, SsResponse<BaseResponse> response) {
                if (PatchProxy.proxy(new Object[]{call, response}, this, patchRedirect, false, "2473c6c9baed9cdd20bd947185a5b982") != null) {
                    return;
                }
                BaseResponse resp = response.body();
                // An unsuccessful response, an empty body or isSuccess() false all go to
                // convertServerError, which receives null for an empty body.
                if (!response.isSuccessful() || resp == null || !resp.isSuccess()) {
                    GSDKError error = ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class).convertServerError(resp);
                    LoginLogger.d("AccountManagementRepositort", "setMobilePassword onResponse fail:" + error.toString());
                    callback.onFailed(error);
                    return;
                }
                LoginLogger.d("AccountManagementRepositort", "setMobilePassword onResponse success");
                // Success carries no data, only a success GSDKError for the callback.
                GSDKError successError = ModuleManager.INSTANCE.getService(IAccountErrorHandleService.class).getSuccess().createGSDKError();
                callback.onSuccess(successError);
            }
        });
    }
}
