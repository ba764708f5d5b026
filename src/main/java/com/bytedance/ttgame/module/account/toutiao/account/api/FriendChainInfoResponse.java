package com.bytedance.ttgame.module.account.toutiao.account.api;

import com.bytedance.ttgame.base.BaseResponse;
import com.bytedance.ttgame.base.GSDKError;

/** The user's Douyin friend-chain info, with the converted error for the caller. */
public class FriendChainInfoResponse extends BaseResponse {
    public GSDKError gsdkError;
}
