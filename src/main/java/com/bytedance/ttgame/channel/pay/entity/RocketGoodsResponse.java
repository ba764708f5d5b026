package com.bytedance.ttgame.channel.pay.entity;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.rocketapi.pay.Data;
import com.google.gson.annotations.SerializedName;

/** The goods route's answer: code, message and the goods. */
public class RocketGoodsResponse extends BaseResponse {
    @SerializedName("data")
    private Data rocketGoods;

    public RocketGoodsResponse(int code, String msg, Data rocketGoods) {
        this.code = code;
        this.message = msg;
        this.rocketGoods = rocketGoods;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return message;
    }

    public Data getRocketGoods() {
        return rocketGoods;
    }

    public void setRocketGoods(Data rocketGoods) {
        this.rocketGoods = rocketGoods;
    }

    @Override
    public String toString() {
        return "RocketGoodsResponse{code=" + code + ", message='" + message + "', data=" + rocketGoods + "}";
    }
}
