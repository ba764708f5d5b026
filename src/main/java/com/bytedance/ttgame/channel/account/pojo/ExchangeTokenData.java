package com.bytedance.ttgame.channel.account.pojo;

import com.bytedance.ttgame.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/** The SDK server's answer to a login-code exchange. */
public class ExchangeTokenData extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("access_token")
        public String accessToken;
    }
}
