package com.bytedance.ttgame.module.account.toutiao.account.api;

import com.bytedance.ttgame.base.GSDKError;

/** Answer of creating, querying or changing a succession code. */
public class TTSuccessionCodeResult {
    public GSDKError gsdkError;
    public TTSuccessionCodeInfo data;
}
