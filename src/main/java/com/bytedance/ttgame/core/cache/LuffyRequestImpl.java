package com.bytedance.ttgame.core.cache;

import com.bytedance.ttgame.library.luffy.LuffyRequest;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Fetches one kind of settings (SDK or APP) from the SDK server, with the given extra query
 * parameters.
 */
public class LuffyRequestImpl implements LuffyRequest {
    private final SettingsMode mode;
    private final HashMap<String, String> params;

    public LuffyRequestImpl(SettingsMode mode, HashMap<String, String> params) {
        this.mode = mode;
        this.params = params;
    }

    @Override
    public String getName() {
        return mode.value;
    }

    @Override
    public JSONObject fetch() throws Exception {
        IRetrofitService retrofitService = ModuleManager.INSTANCE.getService(IRetrofitService.class);
        if (retrofitService == null) {
            return null;
        }
        String body = retrofitService.createNewRetrofit(ChannelConstants.GSDK_SERVER_URL)
                .create(LuffySettingsApi.class)
                .fetchSettings(mode.value, params)
                .execute()
                .body();
        return body == null ? null : new JSONObject(body);
    }
}
