package com.bytedance.ttgame.sdk.module.account.api;

/**
 * EventBus event carrying a login or user-center result to TTAccountService. The event type says
 * which pending callback it completes (1 login panel, 3 visitor bind, 4 real name, 5 user-center
 * operation, 6 login without UI, 9 user center finished).
 */
public class LoginStatusEvent {
    private final TTUserInfoResult userInfo;
    private final int eventType;

    public LoginStatusEvent(TTUserInfoResult userInfo, int eventType) {
        this.userInfo = userInfo;
        this.eventType = eventType;
    }

    public TTUserInfoResult getUserInfo() {
        return userInfo;
    }

    public int getEventType() {
        return eventType;
    }
}
