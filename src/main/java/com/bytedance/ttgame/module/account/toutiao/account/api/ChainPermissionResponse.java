package com.bytedance.ttgame.module.account.toutiao.account.api;

import com.bytedance.ttgame.base.BaseResponse;

/** The server's answer to whether the user granted the Douyin friend-chain permission. */
public class ChainPermissionResponse extends BaseResponse {
}
