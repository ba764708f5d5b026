package com.bytedance.ttgame.channel.pay.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.ttgame.channel.pay.entity.RocketGoodsResponse;
import com.bytedance.ttgame.channel.pay.entity.RocketGoodsResponseV3;
import com.bytedance.ttgame.channel.pay.entity.RocketGoodsWebResponse;

import java.util.Map;

/** The goods routes: a channel's own path on the pay host, the encrypted one and the plain one. */
public interface IQueryProductApi {
    @GET
    Call<RocketGoodsWebResponse> queryActivityGoods(@Url String path, @QueryMap Map<String, String> params);

    @POST("gsdk/pay/goods/v3")
    Call<RocketGoodsResponseV3> queryActivityGoods(@Body TypedOutput encryptedParams);

    @GET("gsdk/pay/goods")
    Call<RocketGoodsResponse> queryActivityGoods(@QueryMap Map<String, String> params);
}
