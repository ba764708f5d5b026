package com.bytedance.ttgame.module.compliance.api.realname.pojo;

import com.bytedance.ttgame.base.GSDKError;

/** The player's real-name state: verified or not, and the age the ID gives. */
public class RealNameResult {
    public GSDKError gsdkError;
    public boolean isVerified;
    public int age;
}
