package com.bytedance.ttgame.module.account.toutiao.account.api;

import com.bytedance.ttgame.base.GSDKError;

/** Whether an account name is already registered. */
public class TTIsRegisteredResult {
    public GSDKError gsdkError;
    public boolean isRegistered;
}
