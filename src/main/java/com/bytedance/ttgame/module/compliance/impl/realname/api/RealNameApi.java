package com.bytedance.ttgame.module.compliance.impl.realname.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.ttgame.module.compliance.impl.realname.utils.VerifyResponse;

import java.util.HashMap;

/** The SDK server's real-name verification: sdk_open_id, real_name and identity_number. */
public interface RealNameApi {
    @FormUrlEncoded
    @POST("/sdk/account/v3/identity/verify")
    Call<VerifyResponse> realNameVerify(@AddCommonParam boolean addCommonParams, @FieldMap HashMap<String, String> params);
}
