package com.bytedance.ttgame.module.account;

import com.bytedance.ttgame.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/** The SDK server's answer to the channel's login parameters: data is the channel login's extra. */
public class LoginParams extends BaseResponse {
    @SerializedName("data")
    public String data;
}
