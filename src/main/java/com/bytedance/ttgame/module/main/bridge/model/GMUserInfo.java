package com.bytedance.ttgame.module.main.bridge.model;

/** The player's real-name state as the engine reads it (sent as JSON). */
public class GMUserInfo {
    public boolean isVerified;
    public int age;
    public String antiAddictionTips;
}
