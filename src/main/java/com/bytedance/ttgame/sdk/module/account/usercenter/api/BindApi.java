package com.bytedance.ttgame.sdk.module.account.usercenter.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;

import java.util.HashMap;

import gsdk.impl.account.toutiao.BindInfoResponse;

/** Adds or removes a login way of the current account (multi-bind); answers the new bind list. */
public interface BindApi {
    @FormUrlEncoded
    @POST("sdk/account/v3/login/multi_bind")
    Call<BindInfoResponse> multiBind(@AddCommonParam boolean params, @FieldMap HashMap<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("sdk/account/v3/login/multi_unbind")
    Call<BindInfoResponse> multiUnBind(@AddCommonParam boolean params, @FieldMap HashMap<String, Object> fieldMap);
}
