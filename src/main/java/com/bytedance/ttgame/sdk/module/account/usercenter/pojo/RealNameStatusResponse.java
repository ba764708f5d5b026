package com.bytedance.ttgame.sdk.module.account.usercenter.pojo;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.sdk.module.account.login.RealNameStatus;
import com.google.gson.annotations.SerializedName;

/** The server's answer to a real-name status query. */
public class RealNameStatusResponse extends BaseResponse {
    @SerializedName("data")
    public RealNameStatus data;
}
