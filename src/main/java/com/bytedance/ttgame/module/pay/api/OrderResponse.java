package com.bytedance.ttgame.module.pay.api;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to an order creation: code 0 with payInfo, the Base64 JSON of the order
 * (out_order_no, total_amount, currency, exts) that the channel pays.
 */
public class OrderResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String msg;
    @SerializedName("pay_info")
    private String payInfo;

    public int getCode() {
        return code;
    }

    public OrderResponse setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public OrderResponse setMessage(String message) {
        this.msg = message;
        return this;
    }

    public String getPayInfo() {
        return payInfo;
    }

    @Override
    public String toString() {
        return "OrderResponse{code=" + code + ", msg='" + msg + "'}";
    }
}
