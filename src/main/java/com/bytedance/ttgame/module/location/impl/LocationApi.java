package com.bytedance.ttgame.module.location.impl;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;

import java.util.Map;

/** The SDK server's location routes, each answered as {"code", "message", "data"}. */
public interface LocationApi {
    @GET("/gsdk/location/ip")
    Call<String> locateByIp(@AddCommonParam boolean addCommonParams);

    @FormUrlEncoded
    @POST("/gsdk/location/poi/report")
    Call<String> reportPoi(@AddCommonParam boolean addCommonParams, @FieldMap Map<String, String> params);

    @GET("/gsdk/location/poi/near")
    Call<String> nearPois(@AddCommonParam boolean addCommonParams, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/gsdk/location/poi/delete")
    Call<String> deletePoi(@AddCommonParam boolean addCommonParams, @FieldMap Map<String, String> params);
}
