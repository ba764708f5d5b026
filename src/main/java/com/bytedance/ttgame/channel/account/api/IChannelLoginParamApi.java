package com.bytedance.ttgame.channel.account.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.ttgame.module.account.LoginParams;

import java.util.Map;

/** The SDK server turns the channel's login parameters into the extra its login starts with. */
public interface IChannelLoginParamApi {
    @FormUrlEncoded
    @POST("gsdk/account/login_params")
    Call<LoginParams> loginParmas(@AddCommonParam boolean appendCommonParams, @FieldMap Map<String, Object> params);
}
