package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;

import java.util.Map;

/** Extra information a third-party login platform gives about the logged-in user. */
public class ExtraThirdInfo {
    public GSDKError gsdkError;
    public Map<String, Object> extraInfo;

    @Override
    public String toString() {
        return "ExtraThirdInfo{gsdkError=" + gsdkError + ", extraInfo=" + extraInfo + "}";
    }
}
