package com.bytedance.ttgame.channel.pay.entity;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.rocketapi.pay.DataWeb;
import com.google.gson.annotations.SerializedName;

/** The answer of a channel's own goods route (channelDetailPath on the pay host). */
public class RocketGoodsWebResponse extends BaseResponse {
    @SerializedName("data")
    private DataWeb rocketGoods;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return message;
    }

    public DataWeb getRocketGoods() {
        return rocketGoods;
    }
}
