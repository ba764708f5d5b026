package com.bytedance.ttgame.channel.pay;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.channel.pay.entity.RocketGoodsResponse;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult;

/**
 * Turns the pay server's and the channel's answers into what the game gets. The server's or the
 * channel's own code stays the code of the error and is also kept as its extra code.
 */
public final class PayInnerTools {

    private PayInnerTools() {
    }

    public static RocketPayResult newPayResult(int code, String message, String orderId) {
        RocketPayResult result = new RocketPayResult();
        result.gsdkError = code == 0 ? new GSDKError(0, message) : new GSDKError(code, message, code, message);
        result.setGameOrderId(orderId);
        return result;
    }

    public static GSDKError convertOrderError(int code, String message) {
        return new GSDKError(code, message, code, message);
    }

    public static RocketGoods convertToGoods(RocketGoodsResponse response) {
        GSDKError error = response.getCode() == 0 ? new GSDKError(0, response.getMsg())
                : new GSDKError(response.getCode(), response.getMsg(), response.getCode(), response.getMsg());
        return new RocketGoods(error, response.getRocketGoods());
    }

    public static RocketGoods convertToGoods(int code, String message, int extraCode, String extraMessage) {
        return new RocketGoods(new GSDKError(code, message, extraCode, extraMessage), null);
    }

    public static String getCryptErrorMessage() {
        return "goods could not be decrypted.";
    }
}
