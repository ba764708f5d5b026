package com.bytedance.ttgame.channelapi;

/** Answers a channel call: code 0 means done, anything else says why not. */
public interface IChannelCallback<T> {
    void onResult(int code, T data);
}
