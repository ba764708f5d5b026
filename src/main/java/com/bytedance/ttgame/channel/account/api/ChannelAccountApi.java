package com.bytedance.ttgame.channel.account.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.ttgame.channel.account.pojo.ChannelLoginResponse;
import com.bytedance.ttgame.channel.account.pojo.ExchangeTokenData;
import com.bytedance.ttgame.channel.account.pojo.SamePuidAccountsResponse;
import com.bytedance.ttgame.base.BaseResponse;

import java.util.Map;

/** The SDK server's account routes behind a channel login (AccountLoader, AccountsWithSamePuidManager). */
public interface ChannelAccountApi {
    /** Verifies a channel login and answers the SDK account it belongs to. */
    @FormUrlEncoded
    @POST("gsdk/account/login")
    Call<ChannelLoginResponse> verifyLogin(@AddCommonParam boolean appendCommonParams, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("gsdk/account/logout")
    Call<BaseResponse> logout(@AddCommonParam boolean appendCommonParams, @FieldMap Map<String, Object> params);

    /** Exchanges a login code for an access token. */
    @FormUrlEncoded
    @POST("gsdk/account/exchange_token")
    Call<ExchangeTokenData> exchangeToken(@AddCommonParam boolean appendCommonParams, @FieldMap Map<String, Object> params);

    /** The accounts sharing the current user's puid. */
    @GET("gsdk/account/same_puid_accounts")
    Call<SamePuidAccountsResponse> samePuidAccounts(@AddCommonParam boolean appendCommonParams, @Query("access_token") String accessToken);
}
