package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;

/** The result of a login or account call: the error (code 0 on success) and the user. */
public class UserInfoResult {
    public GSDKError gsdkError;
    public UserInfo data;
    public int operationType;

    @Override
    public String toString() {
        return "UserInfoResult{gsdkError=" + gsdkError + ", data=" + data + ", operationType=" + operationType + "}";
    }
}
