/*
 * Sends a one-way notice to the game server. The notice carries the caller's data string, the SDK
 * open id and, when configured, a channel id. The request is queued asynchronously, and its
 * outcome only reaches the log under the "gsdk_notice" tag, so nothing is returned or reported to
 * the caller.
 */
package gsdk.impl.compliance.realname;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.net.IRetrofit;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.compliance.impl.realname.api.IChannelRealApi;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;

import java.util.HashMap;

public class ChannelRealNameNotifier {

    public void sendNotice(String params) {
        // A new Retrofit client for the server URL is built on every call rather than kept between
        // notices.
        IRetrofit mRetrofit = ModuleManager.INSTANCE.getService(IRetrofitService.class).createNewRetrofit(ChannelConstants.GSDK_SERVER_URL);
        IChannelRealApi realNameApi = mRetrofit.create(IChannelRealApi.class);
        HashMap<String, String> channelParams = new HashMap<>();
        channelParams.put("sdk_open_id", ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUniqueId());
        channelParams.put("data", params);

        // channel_id is added only when both the SDK config and its channel field are non-null;
        // otherwise the request goes out without that key.
        if(ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig() != null && ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().channel != null) {
            channelParams.put("channel_id", ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig()!= null ? ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().getChannelOp() : "bsdk");
        }

        // sendNotice returns as soon as the request is queued, before any reply arrives.
        realNameApi.channelRealNameMsgNotice(true, channelParams).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, SsResponse<String> response) {

                // A response with a null body is not logged at all.
                if (response.body() != null) {
                    ComplianceLogger.info("gsdk_notice", response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                // A failure is only logged by its toString text and is not retried.
                ComplianceLogger.info("gsdk_notice", throwable.toString());
            }
        });

    }
}
