package com.bytedance.ttgame.channel.account.pojo;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.rocketapi.account.pojo.SwitchData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The SDK server's list of the accounts that share the current user's puid. */
public class SamePuidAccountsResponse extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("accounts")
        public List<SwitchData> accounts;
    }
}
