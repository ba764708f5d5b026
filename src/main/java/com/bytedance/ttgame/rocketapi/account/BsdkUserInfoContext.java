package com.bytedance.ttgame.rocketapi.account;

/** The current user's type and id as a channel that supplies them reports them. */
public abstract class BsdkUserInfoContext {
    public abstract String getUserType();

    public abstract String getUserId();
}
