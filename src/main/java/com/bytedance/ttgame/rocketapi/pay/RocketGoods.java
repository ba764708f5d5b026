package com.bytedance.ttgame.rocketapi.pay;

import com.bytedance.ttgame.base.GSDKError;

/** The result of a goods query: the error (code 0 on success) and the goods. */
public class RocketGoods {
    private GSDKError gsdkError;
    private Data rocketGoods;

    public RocketGoods(GSDKError gsdkError, Data rocketGoods) {
        this.gsdkError = gsdkError;
        this.rocketGoods = rocketGoods;
    }

    public boolean isSuccess() {
        return gsdkError != null && gsdkError.getCode() == 0;
    }

    public GSDKError getGsdkError() {
        return gsdkError;
    }

    public Data getRocketGoods() {
        return rocketGoods;
    }

    @Override
    public String toString() {
        return "RocketGoods{gsdkError=" + gsdkError + ", rocketGoods=" + rocketGoods + "}";
    }
}
