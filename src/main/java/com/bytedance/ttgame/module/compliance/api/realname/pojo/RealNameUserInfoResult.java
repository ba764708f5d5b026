package com.bytedance.ttgame.module.compliance.api.realname.pojo;

import com.bytedance.ttgame.base.GSDKError;

/** The result of a real-name verification. */
public class RealNameUserInfoResult {
    public GSDKError gsdkError;
}
