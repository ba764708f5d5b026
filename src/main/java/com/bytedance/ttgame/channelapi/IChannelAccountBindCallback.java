package com.bytedance.ttgame.channelapi;

/** Answers the channel's account-binding panels. */
public interface IChannelAccountBindCallback {
    void onResult(int code, String data);
}
