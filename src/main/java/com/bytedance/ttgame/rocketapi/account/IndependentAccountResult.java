package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;

/** The result of a panel of the account center (such as binding a phone). */
public class IndependentAccountResult {
    public GSDKError gsdkError;
}
