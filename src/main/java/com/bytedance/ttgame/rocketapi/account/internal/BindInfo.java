package com.bytedance.ttgame.rocketapi.account.internal;

/** What a forced rebind moves: the login way (user type) and its authorization. */
public class BindInfo {
    public int userType;
    public String authInfo;
}
