/*
 * Submits a user's real name and identity number to the game server and turns the reply into a
 * RealNameUserInfoResult for the caller's callback. verify queues the request on a Retrofit client
 * built once per instance. The callback gets success only when the server reports success. It gets
 * failure for a server error, an empty body or a transport failure. On success the SDK config
 * service is also told that the user is verified.
 */
package gsdk.impl.compliance.realname;

import android.content.Context;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.compliance.api.realname.IRealNameCallback;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameUserInfoResult;
import com.bytedance.ttgame.module.compliance.impl.realname.api.RealNameApi;
import com.bytedance.ttgame.module.compliance.impl.realname.utils.VerifyResponse;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.sdk.module.core.internal.ServerErrorCodeMapping;
import com.google.gson.Gson;

import java.util.HashMap;

public class RealNameVerifier {

    private static final String TAG = "AccountLoader";
    private Gson gson = new Gson();
    /**
     * Built when the verifier is constructed and reused by every verify call on this instance.
     */
    private IRetrofit retrofit = ModuleManager.INSTANCE.getService(IRetrofitService.class).createNewRetrofit(ChannelConstants.GSDK_SERVER_URL);
    private HashMap<String, Object> pendingParams = null;

    /**
     * Returns at once, and the result arrives later through the callback. With a null callback no
     * outcome is reported, and even a successful reply does not set the verified flag.
     */
    public void verify(final Context context, String realName, String idCard, final IRealNameCallback<RealNameUserInfoResult> callback) {
        RealNameApi realNameApi = retrofit.create(RealNameApi.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("sdk_open_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUniqueId());
        params.put("real_name", realName);
        params.put("identity_number", idCard);

        realNameApi.realNameVerify(true, params).enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, SsResponse<VerifyResponse> response) {
                VerifyResponse verifyResponse = response.body();
                if (verifyResponse != null && verifyResponse.isSuccess() && callback != null) {
                    ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).setsIsVerify(true);
                    //实名认证成功
                    RealNameUserInfoResult realNameUserInfoResult = new RealNameUserInfoResult();
                    // On success the error object holds the server's own code and message,
                    // unmapped.
                    GSDKError gsdkError = new GSDKError(verifyResponse.code, verifyResponse.message);
                    realNameUserInfoResult.gsdkError = gsdkError;
                    ComplianceLogger.debug(TAG, "gsdk realNameVerify success");
                    callback.onSuccess(realNameUserInfoResult);
                } else {

                    RealNameUserInfoResult realNameUserInfoResult = new RealNameUserInfoResult();

                    //实名认证信息错误
                    if (verifyResponse != null) {
                        // A failure code is mapped to an SDK code by ServerErrorCodeMapping, while
                        // the raw server code and message are kept as the second pair.
                        GSDKError gsdkError = new GSDKError(ServerErrorCodeMapping.convertServerErrorCode(verifyResponse.code), verifyResponse.message, verifyResponse.code, verifyResponse.message);
                        realNameUserInfoResult.gsdkError = gsdkError;
                    } else {
                        // A response without a parsed body is reported as a network error, the
                        // same as a transport failure.
                        realNameUserInfoResult = networkErrorResult();
                    }

                    if (callback != null) {
                        if (verifyResponse != null) {
                            ComplianceLogger.debug(TAG, "gsdk realNameVerify fail, code = " + verifyResponse.code);
                        }
                        callback.onFailed(realNameUserInfoResult);
                    }
                }
            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable throwable) {
                // Runs for any exception the call reports and always yields the fixed network
                // error result.
                if (callback != null) {
                    ComplianceLogger.debug(TAG, "gsdk realNameVerify fail, network timeout");
                    callback.onFailed(networkErrorResult());
                }
            }
        });
    }

    //网络错误
    private RealNameUserInfoResult networkErrorResult() {
        // Both the empty-body path and the transport-failure path use these fixed codes and this
        // message.
        RealNameUserInfoResult realNameUserInfoResult = new RealNameUserInfoResult();
        realNameUserInfoResult.gsdkError = new GSDKError(
                -103001,
                "网络连接异常，请稍后再试。",
                -3000,
                "网络连接异常，请稍后再试。");
        return realNameUserInfoResult;
    }

    /**
     * True when the channel op is "bsdk" or "bsdkintl". getSdkConfig() must be non-null here,
     * because it is dereferenced without a check.
     */
    private boolean isBsdkChannel(){
        return "bsdk".equals(ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().getChannelOp())
                || "bsdkintl".equals(ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().getChannelOp());
    }

}
