package com.bytedance.ttgame.module.main.bridge.mapper;

import com.bytedance.ttgame.module.main.bridge.model.GMUserInfo;
import com.bytedance.ttgame.rocketapi.account.ExtraData;

/** The SDK's user data as the engine's model. */
public final class GMUserInfoMapper {
    private GMUserInfoMapper() {
    }

    public static GMUserInfo transform(ExtraData extraData) {
        if (extraData == null) {
            return null;
        }
        GMUserInfo userInfo = new GMUserInfo();
        userInfo.isVerified = extraData.isVerified();
        userInfo.age = extraData.getAge();
        userInfo.antiAddictionTips = extraData.getAnti_addiction_tips();
        return userInfo;
    }
}
