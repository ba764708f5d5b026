package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;

/** Answers a QR-code login: the authorize status, or the error. */
public interface IQRCodeLoginCallback {
    void authorizeSuccess(int status);

    void authorizeFailed(GSDKError error);
}
