package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;

/** The last logged-in player as kept on the device. */
public class LatestUserInfo {
    public GSDKError gsdkError;
    public GameUserInfo gameUserInfo;

    /** The player's account state as the game sees it. */
    public static class GameUserInfo {
        public int userType;
        public boolean isGuest;
        public boolean isVerified;
        public String sdkOpenId;
    }
}
