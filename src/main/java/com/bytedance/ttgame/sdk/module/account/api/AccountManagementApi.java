/*
 * Declares Retrofit-style requests for binding, unbinding and mobile-number changes. Bind and
 * unbind each come in three forms: a fixed sdk path, a fixed v3 path (the Privatization methods),
 * and a Call method whose prefix the caller supplies. The LiveData forms wrap UserInfoResponse in
 * ApiResponse. The Call forms send nothing until executed or enqueued.
 */
package com.bytedance.ttgame.sdk.module.account.api;

import androidx.lifecycle.LiveData;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.main.internal.net.ApiResponse;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;

import gsdk.impl.account.toutiao.ChangeMobileResponse;

import java.util.HashMap;

public interface AccountManagementApi {

    /**
     * Form POST whose HashMap entries become body fields; the same do_v3 action is reachable
     * through the Privatization and Call variants.
     */
    @FormUrlEncoded
    @POST("sdk/bind/do_v3")
    LiveData<ApiResponse<UserInfoResponse>> bindOrChangeBind(@AddCommonParam boolean appendCommonParams,
                                                             @FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("v3/bind/do_v3")
    LiveData<ApiResponse<UserInfoResponse>> bindOrChangeBindPrivatization(@AddCommonParam boolean appendCommonParams,
                                                                          @FieldMap HashMap<String, Object> params);

    /**
     * The path argument fills {path}: passing sdk targets sdk/bind/do_v3, and passing v3 targets
     * v3/bind/do_v3.
     */
    @FormUrlEncoded
    @POST("{path}/bind/do_v3")
    Call<UserInfoResponse> bindOrChangeBindCall(@Path("path") String path, @AddCommonParam boolean appendCommonParams,
                                             @FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("sdk/bind/unbind")
    LiveData<ApiResponse<UserInfoResponse>> unBind(@AddCommonParam boolean appendCommonParams,
                                                   @FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("v3/bind/unbind")
    LiveData<ApiResponse<UserInfoResponse>> unBindPrivatization(@AddCommonParam boolean appendCommonParams,
                                                                @FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("{path}/bind/unbind")
    Call<UserInfoResponse> unBindCall(@Path("path") String path, @AddCommonParam boolean appendCommonParams,
                                                   @FieldMap HashMap<String, Object> params);

    /**
     * Both mobile requests return Call and take a form field map; the reply types differ,
     * ChangeMobileResponse here and BaseResponse for setMobilePassword.
     */
    @FormUrlEncoded
    @POST("sdk/mobile/change_v2")
    Call<ChangeMobileResponse> changeMobile(@AddCommonParam boolean sdkParams, @FieldMap HashMap<String, Object> commonParam);

    @FormUrlEncoded
    @POST("sdk/mobile/password")
    Call<BaseResponse> setMobilePassword(@AddCommonParam boolean sdkParams, @FieldMap HashMap<String, Object> paramsMap);

}
