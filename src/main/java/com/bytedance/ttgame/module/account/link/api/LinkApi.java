package com.bytedance.ttgame.module.account.link.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;

import gsdk.impl.account.DEFAULT.ApiResponse2;

import java.util.Map;

/** The SDK server's link routes; each answers the user's links after the request. */
public interface LinkApi {
    @GET("gsdk/account/link/query")
    Call<ApiResponse2> queryLinkInfo(@AddCommonParam boolean appendCommonParams, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gsdk/account/link/authorize")
    Call<ApiResponse2> linkAuthorize(@AddCommonParam boolean appendCommonParams, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gsdk/account/link/release")
    Call<ApiResponse2> linkRelease(@AddCommonParam boolean appendCommonParams, @FieldMap Map<String, Object> params);
}
