package com.bytedance.ttgame.channel.account.pojo;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.rocketapi.account.UserInfo;
import com.google.gson.annotations.SerializedName;

/** The SDK server's answer to a verified channel login: the account, and an extra for the channel. */
public class ChannelLoginResponse extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data extends UserInfo {
        /** Handed to the channel's login-success callback as is. */
        @SerializedName("extra")
        public String extra;
    }
}
