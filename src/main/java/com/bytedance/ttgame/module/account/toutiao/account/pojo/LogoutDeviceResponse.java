package com.bytedance.ttgame.module.account.toutiao.account.pojo;

import com.bytedance.ttgame.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/** The server's answer to logging a device out. */
public class LogoutDeviceResponse extends BaseResponse {
    @SerializedName("log_id")
    public String logId;
}
