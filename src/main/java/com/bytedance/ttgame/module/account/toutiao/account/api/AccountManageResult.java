package com.bytedance.ttgame.module.account.toutiao.account.api;

import com.bytedance.ttgame.base.GSDKError;

/** Result of an account-management operation; type is a BindPhoneResultType value. */
public class AccountManageResult {
    public GSDKError gsdkError;
    public int type;

    @Override
    public String toString() {
        return "AccountManageResult{gsdkError=" + gsdkError + ", type=" + type + "}";
    }
}
