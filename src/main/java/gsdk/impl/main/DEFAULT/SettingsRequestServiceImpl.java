/*
 * Fetches A/B test settings from the SDK server and converts the response into a d object. a()
 * builds a Retrofit call with the device's unique id and the user creation time. It runs the call
 * synchronously, so it blocks the calling thread until the request finishes. A successful response
 * goes through convertSettings. Any other outcome, including a network exception, returns a d
 * whose a field is false.
 */
package gsdk.impl.main.DEFAULT;

import com.bytedance.news.common.settings.api.c;
import com.bytedance.news.common.settings.api.d;
import com.bytedance.news.common.settings.api.f;
import com.bytedance.retrofit2.Call;
import com.bytedance.ttgame.core.cache.SettingsResponse;
import com.bytedance.ttgame.core.sdkmonitor.ModuleLogger;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.main.internal.sdkmonitor.IModuleLogger;
import com.bytedance.ttgame.module.abtest.impl.api.UpdateSettingsApi;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;

import org.json.JSONObject;

import timber.log.Timber;

public class SettingsRequestServiceImpl implements c {
    private static final IModuleLogger logger = new ModuleLogger("gsdk_abtest_service");

    @Override
    public d a() {
        logger.d("SettingsRequestServiceImpl", "start");
        // Builds a new Retrofit instance for ChannelConstants.GSDK_SERVER_URL on each call; the
        // first fetchSettings argument is always true.
        Call<SettingsResponse> call = ModuleManager.INSTANCE.getService(IRetrofitService.class)
                .createNewRetrofit( ChannelConstants.GSDK_SERVER_URL)
                .create(UpdateSettingsApi.class)
                .fetchSettings(true, ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUniqueId(),
                        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUserCreateTime()); //创建时间
        SettingsResponse settings = null;
        try {
            // A request exception is logged with its cause and message, not rethrown, and leaves
            // settings null.
            settings = call.execute().body();
            Timber.tag("gsdk_abtest_service").i("perfrom request abtest settings success.");
        } catch (Exception exception) {
            logger.e("SettingsRequestServiceImpl", "error:" + exception.getCause() + " " + exception.getLocalizedMessage());
        }
        // Requires both a body and isSuccess(); an HTTP body reporting failure is treated like a
        // network error.
        if (settings != null && settings.isSuccess()) {
            return convertSettings(settings);
        }
        logger.d("SettingsRequestServiceImpl", "failed");
        d result = new d();
        result.a = false;
        return result;
    }

    private d convertSettings(SettingsResponse settingsResponse) {
        // A null response or null data returns null, and a() passes that null straight to its
        // caller.
        if (settingsResponse == null || settingsResponse.getData() == null) {
            return null;
        }

        d settings1 = new d();
        try {
            JSONObject settingJson = null;
            // A missing settings string or vid info string becomes an empty JSONObject, so the f
            // wrapper and field c never receive null.
            if(settingsResponse.getData().getSettings()!=null) {
                settingJson = new JSONObject(settingsResponse.getData().getSettings());
            }else{
                settingJson = new JSONObject();
            }
            settings1.a = settingsResponse.isSuccess();
            settings1.b = new f(settingJson, null);
            JSONObject vids;
            if(settingsResponse.getData().getVidInfos()!=null){
                vids = new JSONObject(settingsResponse.getData().getVidInfos());
            }
            else{
                vids = new JSONObject();
            }
            settings1.c =vids;
            logger.d("SettingsRequestServiceImpl", "settingJson:" + settingJson +" vids:"+vids);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return settings1;
    }
}
