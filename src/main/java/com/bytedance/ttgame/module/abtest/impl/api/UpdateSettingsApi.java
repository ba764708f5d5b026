package com.bytedance.ttgame.module.abtest.impl.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.ttgame.core.cache.SettingsResponse;

/** The SDK server's A/B settings for one player: each experiment's value and its vid. */
public interface UpdateSettingsApi {
    @GET("/gsdk/settings/ab")
    Call<SettingsResponse> fetchSettings(@AddCommonParam boolean addCommonParams, @Query("unique_id") String uniqueId,
                                         @Query("user_create_time") String userCreateTime);
}
