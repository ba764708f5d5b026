/*
 * Declares account HTTP requests as a Retrofit-style interface: the retrofit2 library turns each
 * annotated method into a request, so the methods carry no logic. Many operations come in variants
 * that differ only by path prefix: sdk/account, /sdk/account/v3/login for the Cn methods, and
 * v3/account for the Privatization methods. Methods returning LiveData wrap the parsed body in
 * ApiResponse for observers. Methods returning Call send nothing until the caller executes or
 * enqueues them.
 */
package com.bytedance.ttgame.sdk.module.account.api;

import androidx.lifecycle.LiveData;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.main.internal.net.ApiResponse;
import com.bytedance.ttgame.module.account.toutiao.account.api.ChainPermissionResponse;
import com.bytedance.ttgame.module.account.toutiao.account.api.FriendChainInfoResponse;
import com.bytedance.ttgame.module.account.toutiao.account.api.ReleaseGuestResult;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.LogoutDeviceResponse;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.sdk.module.account.pojo.VisitorStatusResponse;

import gsdk.impl.account.toutiao.BindInfoResponse;
import gsdk.impl.account.toutiao.DevicesInfoResponse;
import gsdk.impl.account.toutiao.IsRegisteredResponse;
import gsdk.impl.account.toutiao.SuccessionCodeResponse;

import java.util.HashMap;
import java.util.Map;

public interface AccountApi {

    @FormUrlEncoded
    @POST("sdk/account/visitor_login")
    LiveData<ApiResponse<UserInfoResponse>> visitorLogin(@AddCommonParam boolean appendCommonParams,
                                                         @FieldMap Map<String, Object> params);

    /**
     * Unlike visitorLogin, this path starts with a slash, so under Retrofit URL resolution it is
     * taken from the host root and ignores any path part of the base URL.
     */
    @FormUrlEncoded
    @POST("/sdk/account/v3/login/visitor_login")
    Call<UserInfoResponse> visitorLoginCn(@AddCommonParam boolean appendCommonParams,
                                          @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v3/account/visitor_login")
    LiveData<ApiResponse<UserInfoResponse>> visitorLoginPrivatization(@AddCommonParam boolean appendCommonParams,
                                                                      @FieldMap Map<String, Object> params);

    /**
     * Same endpoint as loginI18nNoUi, so a change to this endpoint's fields affects both; this
     * variant delivers the result as observable LiveData instead of a Call.
     */
    @FormUrlEncoded
    @POST("sdk/account/login")
    LiveData<ApiResponse<UserInfoResponse>> login(@AddCommonParam boolean appendCommonParams,
                                                         @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/sdk/account/v3/login/login")
    LiveData<ApiResponse<UserInfoResponse>> loginCn(@AddCommonParam boolean appendCommonParams,
                                                               @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v3/account/login")
    LiveData<ApiResponse<UserInfoResponse>> loginPrivatization(@AddCommonParam boolean appendCommonParams,
                                                                      @FieldMap Map<String, Object> params);

    /**
     * Auto-login under sdk/account; the Cn and Privatization methods below send the same
     * auto_login action under their own prefixes.
     */
    @FormUrlEncoded
    @POST("sdk/account/auto_login")
    LiveData<ApiResponse<UserInfoResponse>> secondLoginI18n(@AddCommonParam boolean appendCommonParams,
                                                            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/sdk/account/v3/login/auto_login")
    LiveData<ApiResponse<UserInfoResponse>> secondLoginCn(@AddCommonParam boolean appendCommonParams,
                                                          @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v3/account/auto_login")
    LiveData<ApiResponse<UserInfoResponse>> secondLoginI18nPrivatization(@AddCommonParam boolean appendCommonParams,
                                                                         @FieldMap Map<String, Object> params);

    /**
     * Returns a raw Call, which suits callers that run the request themselves and read
     * UserInfoResponse directly instead of observing an ApiResponse.
     */
    @FormUrlEncoded
    @POST("sdk/account/login")
    Call<UserInfoResponse> loginI18nNoUi(@AddCommonParam boolean appendCommonParams,
                                         @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v3/account/login")
    Call<UserInfoResponse> loginI18nNoUiPrivatization(@AddCommonParam boolean appendCommonParams,
                                                      @FieldMap Map<String, Object> params);

    /**
     * Same logout path as logoutDevice, but the body is parsed into BaseResponse rather than
     * LogoutDeviceResponse.
     */
    @FormUrlEncoded
    @POST("/sdk/account/v3/login/logout")
    Call<BaseResponse> logoutDeviceWithCall(@AddCommonParam boolean appendCommonParams,
                                            @FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/sdk/account/v3/login/logout")
    LiveData<ApiResponse<LogoutDeviceResponse>> logoutDevice(@AddCommonParam boolean appendCommonParams,
                                                             @FieldMap HashMap<String, Object> params);

    /**
     * A GET has no body, so FormUrlEncoded is absent and every map entry goes into the query
     * string instead.
     */
    @GET("/sdk/account/v3/login/device")
    LiveData<ApiResponse<DevicesInfoResponse>> queryDeviceInfo(@AddCommonParam boolean appendCommonParams,
                                                               @QueryMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/sdk/account/v3/login/visitor_upgrade")
    LiveData<ApiResponse<UserInfoResponse>> visitorUpgradeCn(@AddCommonParam boolean appendCommonParams,
                                                             @FieldMap HashMap<String, Object> params);

    @GET("sdk/account/visitor_status")
    LiveData<ApiResponse<VisitorStatusResponse>> visitorStatus(@AddCommonParam boolean params);

    @GET("v3/account/visitor_status")
    LiveData<ApiResponse<VisitorStatusResponse>> visitorStatusPrivatization(@AddCommonParam boolean params);

    @GET("sdk/account/visitor_status")
    Call<VisitorStatusResponse> visitorStatusWithCall(@AddCommonParam boolean params);


    /**
     * Leading-slash path, so it resolves from the host root; createCodePrivatization differs only
     * by the /v3 prefix.
     */
    @FormUrlEncoded
    @POST("/sdk/account/create_code")
    LiveData<ApiResponse<SuccessionCodeResponse>> createCode(@AddCommonParam boolean params,
                                                             @FieldMap Map<String, Object> stringStringMap);

    @FormUrlEncoded
    @POST("/v3/account/create_code")
    LiveData<ApiResponse<SuccessionCodeResponse>> createCodePrivatization(@AddCommonParam boolean params,
                                                                          @FieldMap Map<String, Object> stringStringMap);

    @FormUrlEncoded
    @POST("/sdk/account/change_code")
    LiveData<ApiResponse<SuccessionCodeResponse>> changeCode(@AddCommonParam boolean params,
                                                             @FieldMap Map<String, Object> stringStringMap);

    @FormUrlEncoded
    @POST("/v3/account/change_code")
    LiveData<ApiResponse<SuccessionCodeResponse>> changeCodePrivatization(@AddCommonParam boolean params,
                                                                          @FieldMap Map<String, Object> stringStringMap);

    /**
     * Query-string lookup that pairs with createCode and changeCode; all three parse into
     * SuccessionCodeResponse.
     */
    @GET("/sdk/account/query_code")
    LiveData<ApiResponse<SuccessionCodeResponse>> queryCode(@AddCommonParam boolean params,
                                                            @QueryMap Map<String, Object> queryMap);

    @GET("/v3/account/query_code")
    LiveData<ApiResponse<SuccessionCodeResponse>> queryCodePrivatization(@AddCommonParam boolean params,
                                                                         @QueryMap Map<String, Object> queryMap);

    /**
     * Here v3/login sits under sdk/account with no leading slash, unlike the other v3/login paths,
     * so it resolves against the base URL's path. The query map is typed String to String.
     */
    @GET("sdk/account/v3/login/bindinfo")
    Call<BindInfoResponse> queryBindInfo(@AddCommonParam boolean params, @QueryMap Map<String, String> queryMap);

    /**
     * The field map is typed String to String here, so callers must turn any non-string values
     * into strings first.
     */
    @FormUrlEncoded
    @POST("/sdk/account/v3/login/reset_visitor")
    Call<ReleaseGuestResult> releaseGuestCn(@AddCommonParam boolean params, @FieldMap Map<String, String> queryMap);

    /**
     * The path argument replaces {path}: passing v3 yields v3/account/is_registered, and passing
     * sdk yields sdk/account/is_registered, so one method covers both prefixes.
     */
    @FormUrlEncoded
    @POST("{path}/account/is_registered")
    Call<IsRegisteredResponse> isRegistered(@Path("path")String path, @AddCommonParam boolean params, @FieldMap Map<String, Object> queryMap);

    /**
     * Same {path} substitution as isRegistered; the reply is read only as BaseResponse.
     */
    @FormUrlEncoded
    @POST("{path}/account/sign_up")
    Call<BaseResponse> accountSignUp(@Path("path")String path, @AddCommonParam boolean params, @FieldMap Map<String, Object> queryMap);

    /**
     * This path uses reset_guest, while releaseGuestCn posts to reset_visitor under
     * /sdk/account/v3/login; both parse into ReleaseGuestResult.
     */
    @FormUrlEncoded
    @POST("sdk/account/reset_guest")
    Call<ReleaseGuestResult> releaseGuestI18n(@AddCommonParam boolean params, @FieldMap Map<String, String> queryMap);

    @FormUrlEncoded
    @POST("v3/account/reset_guest")
    Call<ReleaseGuestResult> releaseGuestI18nPrivatization(@AddCommonParam boolean params, @FieldMap Map<String, String> queryMap);

    @FormUrlEncoded
    @POST("sdk/account/code_login")
    LiveData<ApiResponse<UserInfoResponse>> codeLogin(@AddCommonParam boolean appendCommonParams,
                                                 @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v3/account/code_login")
    LiveData<ApiResponse<UserInfoResponse>> codeLoginPrivatization(@AddCommonParam boolean appendCommonParams,
                                                                   @FieldMap Map<String, Object> params);

    /**
     * Lies outside the account paths: relation/auth has no leading slash, so it resolves against
     * the base URL's path.
     */
    @GET("relation/auth/friends")
    Call<FriendChainInfoResponse> showFriendChainInfo(@AddCommonParam boolean params, @QueryMap Map<String, Object> queryMap);


    @GET("relation/auth/permission")
    Call<ChainPermissionResponse> hasFriendChainPermission(@AddCommonParam boolean params, @QueryMap Map<String, Object> queryMap);
}
