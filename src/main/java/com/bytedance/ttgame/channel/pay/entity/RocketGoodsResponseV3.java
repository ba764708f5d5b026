package com.bytedance.ttgame.channel.pay.entity;

import com.bytedance.ttgame.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/** The encrypted goods route's answer: the goods come encrypted (CryptUtils.decodeAndDecrypt). */
public class RocketGoodsResponseV3 extends BaseResponse {
    @SerializedName("encrypt_message")
    private String encryptMessage;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return message;
    }

    public String getEncryptMessage() {
        return encryptMessage;
    }
}
