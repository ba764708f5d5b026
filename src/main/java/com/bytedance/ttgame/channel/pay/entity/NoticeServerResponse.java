package com.bytedance.ttgame.channel.pay.entity;

import com.bytedance.ttgame.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/** The notice server's answer to an order notice: whether the notice must be sent again. */
public class NoticeServerResponse extends BaseResponse {
    @SerializedName("data")
    public NoticeData data;

    public static class NoticeData {
        @SerializedName("need_re_notify")
        public boolean need_re_notify;
    }
}
