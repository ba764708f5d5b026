package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.rocketapi.account.pojo.AccountBindInfo;

import java.util.List;

/** The login ways bound to the current account. */
public class BindInfoResult {
    public GSDKError gsdkError;
    public List<AccountBindInfo> bindInfos;

    @Override
    public String toString() {
        return "BindInfoResult{gsdkError=" + gsdkError + ", bindInfos=" + bindInfos + "}";
    }
}
