package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;

/** The result of exchanging a login code for the player's token. */
public class ExchangeTokenResponse {
    public GSDKError gsdkError;
    public String token;
}
