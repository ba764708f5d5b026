package com.bytedance.ttgame.core.cache;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;

import java.util.Map;

/** The SDK server's settings route; answers a SettingsResponse as JSON text. */
public interface LuffySettingsApi {
    @GET("gsdk/settings")
    Call<String> fetchSettings(@Query("settings_mode") String mode, @QueryMap Map<String, String> params);
}
