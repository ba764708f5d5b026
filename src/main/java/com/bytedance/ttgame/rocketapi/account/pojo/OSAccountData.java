package com.bytedance.ttgame.rocketapi.account.pojo;

import com.bytedance.ttgame.base.GSDKError;

import java.util.List;

/** The accounts that share the current user's puid across the games of one developer. */
public class OSAccountData {
    public GSDKError gsdkError;
    public List<SwitchData> accounts;
}
