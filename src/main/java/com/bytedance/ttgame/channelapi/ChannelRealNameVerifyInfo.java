package com.bytedance.ttgame.channelapi;

/** Whether the channel holds the player's real name as verified. */
public class ChannelRealNameVerifyInfo {
    public boolean isVerify;
}
