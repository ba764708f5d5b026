package com.bytedance.ttgame.module.cloud;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.GET;

/** The SDK server's cloud settings for this game, answered as {"code", "message", "data": {...}}. */
public interface CloudApi {
    @GET("/gsdk/cloud/config")
    Call<String> fetchCloudConfig(@AddCommonParam boolean addCommonParams);
}
