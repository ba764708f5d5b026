package com.bytedance.ttgame.sdk.module.account.api;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;

/** What an account call answers: the user (on success), the error, and which operation it was. */
public class TTUserInfoResult {
    public TTUserInfo data;
    public GSDKError gsdkError;
    public int operationType;

    @Override
    public String toString() {
        return "TTUserInfoResult{data=" + data + ", gsdkError=" + gsdkError + ", operationType=" + operationType + "}";
    }
}
