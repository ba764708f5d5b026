package com.bytedance.ttgame.module.account.toutiao.account.api;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.base.GSDKError;

/** The server's answer to a guest release, and the converted error handed to the caller. */
public class ReleaseGuestResult extends BaseResponse {
    public GSDKError gsdkError;
}
