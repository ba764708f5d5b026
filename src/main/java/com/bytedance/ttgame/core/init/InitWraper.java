package com.bytedance.ttgame.core.init;

/**
 * What parts of the SDK's init have succeeded so far.
 */
public class InitWraper {
    public boolean isDidInitSuccess;
    public boolean isChannelInitSuccess;
}
