package com.bytedance.ttgame.rocketapi.account.pojo;

/** An account the player can switch to. */
public class SwitchData {
    public long userId;
    public String token;
    public int userType;
}
