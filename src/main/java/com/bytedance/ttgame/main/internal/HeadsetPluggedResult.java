package com.bytedance.ttgame.main.internal;

import com.bytedance.ttgame.base.GSDKError;

/** Whether a headset is plugged in, or why that is unknown. */
public class HeadsetPluggedResult {
    public GSDKError gsdkError;
    public boolean isPlugged;
}
