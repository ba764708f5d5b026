package com.bytedance.ttgame.core.init;

import com.bytedance.ttgame.rocketapi.callback.InitResult;

public class InitResultUtils {
    /** A successful init result (code 0) carrying the device id. */
    public static InitResult getSucInitResult(String did) {
        InitResult result = new InitResult();
        result.code = 0;
        result.did = did;
        return result;
    }
}
