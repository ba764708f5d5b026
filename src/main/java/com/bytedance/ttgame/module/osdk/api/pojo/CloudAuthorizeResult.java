package com.bytedance.ttgame.module.osdk.api.pojo;

import com.bytedance.ttgame.base.GSDKError;

/** The cloud runtime's Douyin authorization: its auth code, or the error. */
public class CloudAuthorizeResult {
    public String authCode;
    public GSDKError gsdkError;
}
