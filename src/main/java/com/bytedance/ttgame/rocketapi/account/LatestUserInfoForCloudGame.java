package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;

/** The user a cloud game should log in as: its type and token, and whether passport supplied it. */
public class LatestUserInfoForCloudGame {
    public GSDKError gsdkError;
    public int userType;
    public String token;
    public boolean isFromPassport;

    @Override
    public String toString() {
        return "LatestUserInfoForCloudGame{gsdkError=" + gsdkError + ", userType=" + userType
                + ", isFromPassport=" + isFromPassport + "}";
    }
}
