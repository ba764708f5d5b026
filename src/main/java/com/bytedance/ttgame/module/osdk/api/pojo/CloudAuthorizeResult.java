package com.bytedance.ttgame.module.osdk.api.pojo;

import com.bytedance.ttgame.base.GSDKError;

/** The cloud runtime's authorization: an auth code to log in with, or the error. */
public class CloudAuthorizeResult {
    public String authCode;
    public GSDKError gsdkError;
}
