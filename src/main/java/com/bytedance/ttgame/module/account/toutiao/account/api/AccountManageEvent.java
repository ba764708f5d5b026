package com.bytedance.ttgame.module.account.toutiao.account.api;

/** EventBus event carrying an account-management (bind phone) result; type 0 reports, 3 ends. */
public class AccountManageEvent {
    private final AccountManageResult result;
    private final int eventType;

    public AccountManageEvent(AccountManageResult result, int eventType) {
        this.result = result;
        this.eventType = eventType;
    }

    public AccountManageResult getResult() {
        return result;
    }

    public int getEventType() {
        return eventType;
    }
}
