package com.bytedance.ttgame.module.main.bridge.utils;

import com.bytedance.ttgame.base.GSDKError;

/** An account error as one log line. */
public final class AccountErrorManager {
    private AccountErrorManager() {
    }

    public static String gsdkErrorToStr(GSDKError error) {
        if (error == null) {
            return "gsdkError is null";
        }
        return "code: " + error.getCode() + ", message: " + error.getMessage()
                + ", extraErrorCode: " + error.getExtraErrorCode()
                + ", extraErrorMessage: " + error.getExtraErrorMessage();
    }
}
