package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;

/** The result of releasing a guest account: whether the player must log out. */
public class ReleaseResult {
    public GSDKError gsdkError;
    public boolean needLogout;
}
