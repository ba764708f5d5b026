/*
 * Declares Retrofit-style GET requests for identity info and status; every parameter goes into the
 * query string, and the leading slashes resolve the paths from the host root.
 */
package com.bytedance.ttgame.sdk.module.account.api;

import androidx.lifecycle.LiveData;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.ttgame.main.internal.net.ApiResponse;
import com.bytedance.ttgame.sdk.module.account.usercenter.pojo.RealNameStatusResponse;

import gsdk.impl.account.toutiao.RealNameInfoResponse;

import java.util.Map;

public interface RealNameApi {

    @GET("/sdk/account/v3/identity/info")
    Call<RealNameInfoResponse> queryRealNameInfo(@AddCommonParam boolean params, @QueryMap Map<String, Object> queryMap);

    /**
     * Same endpoint as queryRealNameInfo, but delivered as observable LiveData wrapped in
     * ApiResponse.
     */
    @GET("/sdk/account/v3/identity/info")
    LiveData<ApiResponse<RealNameInfoResponse>> queryRealNameInfoForLiveData(@AddCommonParam boolean params, @QueryMap Map<String, Object> queryMap);

    @GET("/sdk/account/v3/identity/query")
    Call<RealNameStatusResponse> queryRealNameStatus(@AddCommonParam boolean params, @QueryMap Map<String, Object> queryMap);

}
