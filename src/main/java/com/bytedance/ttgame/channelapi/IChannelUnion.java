package com.bytedance.ttgame.channelapi;

/** Device traits a channel reports; defaults as IChannelUnion$_CC says. */
public interface IChannelUnion {
    default boolean isXiaoMiDevice() {
        return IChannelUnion$_CC.$default$isXiaoMiDevice(this);
    }
}
