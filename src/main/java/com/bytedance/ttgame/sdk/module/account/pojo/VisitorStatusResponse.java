package com.bytedance.ttgame.sdk.module.account.pojo;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.rocketapi.account.internal.VisitorStatusInfo;
import com.google.gson.annotations.SerializedName;

/** The server's answer to whether this device has a visitor account. */
public class VisitorStatusResponse extends BaseResponse {
    @SerializedName("data")
    public VisitorStatusInfo data;
}
