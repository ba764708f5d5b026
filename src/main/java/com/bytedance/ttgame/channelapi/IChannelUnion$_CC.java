/*
 * Static fallback for IChannelUnion whose device check always returns false.
 */
package com.bytedance.ttgame.channelapi;

public final class IChannelUnion$_CC {
    public static boolean $default$isXiaoMiDevice(IChannelUnion _this) {
        return false;
    }
}
